/*
 * Shows a video from a URL held in AboutViewModel and lets the user close the screen, share the
 * video, or download it. newInstance stores the URL and share flag as arguments, onCreate copies
 * them into the view model, onCreateView looks up four views and builds the binding, and
 * onViewCreated attaches click listeners and observers. The videoUrl observer creates and prepares
 * the ExoPlayer, onPause and onResume toggle playWhenReady, and onDestroyView releases the player.
 * Both download paths copy the URL's stream on Dispatchers.IO into a file with the same fixed
 * name, so a new download overwrites the earlier copy in that directory.
 */
package app.about

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.ui.binding.FlexibleLayoutBinding
import `in`.converted.flyerz.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.getViewModel
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.LazyThreadSafetyMode

class VideoPlayerFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the
     * fragment's view exists.
     */
    private var binding: FlexibleLayoutBinding? = null

    /**
     * Stays null until the videoUrl observer first runs, so the safe calls in the lifecycle
     * methods do nothing before then.
     */
    private var player: ExoPlayer? = null

    /**
     * First read in onCreate, and afterwards only from main-thread callbacks, so the
     * unsynchronized lazy mode is enough here.
     */
    private val viewModel: AboutViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<AboutViewModel>() }

    companion object{
        const val REQUEST_CODE = 0

        /**
         * The keys written here must match the ones read in onCreate. Because the Bundle is kept
         * when the fragment is recreated, onCreate applies them again.
         */
        fun newInstance(videoUrl: String, hasShareButton: Boolean) = VideoPlayerFragment().apply {
            arguments = Bundle().apply {
                putString("video_url", videoUrl)
                putBoolean("has_share_button", hasShareButton)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, the view model keeps the values it already has. A missing flag reads
        // as false, which hides the share view.
        arguments?.let { args ->
            args.getString("video_url")?.let { viewModel.videoUrl.value = it }
            viewModel.hasShareButton.value = args.getBoolean("has_share_button")
        }
    }

    /**
     * Each lookup runs only if the one before it found its view, so the first missing view ends
     * the chain while id still names it. For example, a layout without player_view throws with
     * that resource name.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.video_player_fragment, container, false)
        // Holds the id of the view being looked up, for the error message when it is missing
        var id = R.id.iv_close
        val ivClose: ImageView? = ViewBindings.findChildViewById(view, id)
        if (ivClose != null) {
            id = R.id.player_view
            val playerView: PlayerView? = ViewBindings.findChildViewById(view, id)
            if (playerView != null) {
                id = R.id.tv_download
                val tvDownload: TextView? = ViewBindings.findChildViewById(view, id)
                if (tvDownload != null) {
                    id = R.id.tv_share
                    val tvShare: TextView? = ViewBindings.findChildViewById(view, id)
                    if (tvShare != null) {
                        // Views are passed as Any, and onViewCreated casts the binding fields back
                        // to ImageView, TextView or PlayerView before using them.
                        val binding = FlexibleLayoutBinding(view as ConstraintLayout, playerView as Any, tvShare as Any, ivClose as Any, tvDownload as Any, 29).also{
                            this.binding = it
                        }
                        return binding.root
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The player is released and set to null before the binding is dropped, so later pause or
     * resume calls skip it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player?.run {
            playWhenReady = false
            release()
            player = null
        }
        binding = null
    }

    override fun onPause() {
        super.onPause()
        player?.run {
            playWhenReady = false
            playbackState
        }
    }

    override fun onResume() {
        super.onResume()
        player?.run {
            playWhenReady = true
            playbackState
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to force because onCreateView either set binding or threw.
        val binding = binding!!

        (binding.btnFacebookLogin as ImageView).setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        (binding.rvPermissions as TextView).setOnClickListener {
            // An empty URL makes URL() throw MalformedURLException, which is an IOException. Both
            // attempts then return null, and the coroutine ends without sharing anything.
            val url = viewModel.videoUrl.value ?: ""
            lifecycleScope.launch {
                val dir =
                    requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES)

                // On failure the download is tried once more, and if that also fails nothing is shared
                val file: File =
                    withContext(Dispatchers.IO) { downloadToDirectory(dir, url) } ?: run {
                        withContext(Dispatchers.IO) { downloadToDirectory(dir, url) }
                            ?: return@launch
                    }


                // The authority must match a FileProvider declared with the package name plus
                // ".provider", and its paths must cover the movies directory. Otherwise
                // getUriForFile throws.
                val uri: Uri =
                    FileProvider.getUriForFile(requireContext(), "${requireContext().packageName}.provider", file)

                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // The wildcard video type lets the chooser offer any app that accepts video.
                    type = "video/*"
                }
                startActivity(Intent.createChooser(intent, null))
            }
        }
        (binding.tvPermissions as TextView).setOnClickListener {
            Toast.makeText(requireContext(), getString(R.string.download_started), Toast.LENGTH_SHORT).show()
            lifecycleScope.launch {
                val videoUrl = viewModel.videoUrl.value ?: ""
                // The context is captured on the main thread and then passed to the IO block.
                val context = requireContext()
                val downloadedFile = withContext(Dispatchers.IO) {
                    downloadToPublicDirectory(videoUrl, context)
                }
                // A null result means the helper caught an IOException, which shows the generic
                // error text.
                val message = if(downloadedFile != null)
                    R.string.video_downloaded_successfully
                else R.string.error_unknown

                Toast.makeText(requireContext(), getString(message),Toast.LENGTH_SHORT).show()
            }
        }

        // The observer first fires when the view lifecycle reaches STARTED, which comes before
        // onResume. onResume then sets playWhenReady on the prepared player, and playback begins.
        viewModel.videoUrl.observe(viewLifecycleOwner){videoUrl->
            val videoUrl = videoUrl!!

            val context = requireContext()
            // A builder may build only one player
            val player = ExoPlayer.Builder(context).build().also { player = it }
            (binding.fbBtn as PlayerView).player = player
            player.setMediaItem(MediaItem.fromUri(videoUrl))
            player.prepare()
        }
        // Any value other than true, including null, hides the share view.
        viewModel.hasShareButton.observe(viewLifecycleOwner) { hasShareButton ->
            if(hasShareButton == true) (binding.rvPermissions as TextView).visibility = View.VISIBLE
            else (binding.rvPermissions as TextView).visibility = View.GONE
        }
    }

    /**
     * Writes to the shared Downloads folder, then asks the media scanner to index the file without
     * waiting for the scan to finish. It returns null only on IOException, and `use` closes both
     * streams even when the copy fails.
     */
    private fun downloadToPublicDirectory(url: String, context: Context): File? {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val file = File(dir, "my_shared_video.mp4")
        return try {
            URL(url).openStream().use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            MediaScannerConnection.scanFile(context, arrayOf(file.path), null, null)
            file
        } catch (e: IOException) {
            null
        }
    }

    /**
     * Does the same stream copy as downloadToPublicDirectory into the given directory, but without
     * a media scan. A null dir makes File treat the file name as a relative path.
     */
    private fun downloadToDirectory(dir: File?, url: String): File? {
        val file = File(dir, "my_shared_video.mp4")
        return try {
            URL(url).openStream().use { input ->
                file.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            file
        } catch (e: IOException) {
            null
        }
    }
}
