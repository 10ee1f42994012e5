/*
 * Binds pages of CreatedVideo items into rows of created_videos_list_item. onCreateViewHolder
 * inflates a row, looks up its seven child views and fails with the first missing id.
 * onBindViewHolder fills the name and description, wires the click callback and picks the status
 * styling from the status id. CreatedVideoViewHolder receives the views in a MultiTypeBinding and
 * casts them to typed fields through Views. Row identity and change checks come from
 * CreatedVideoDiffCallback.
 */
package app.fenletec

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.MultiTypeBinding
import co.melnoDex.app.data.remote.videoCreation.CreatedVideo
import com.google.android.material.card.MaterialCardView
import `in`.converted.flyerz.R
import ui.loadVideo

class FenleTecAdapter(
    val onItemClick: (CreatedVideo) -> Unit,
) : PagingDataAdapter<CreatedVideo, CreatedVideoViewHolder>(
    CreatedVideoDiffCallback.DIFF_CALLBACK
) {

    override fun onBindViewHolder(holder: CreatedVideoViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet; a default CreatedVideo is
        // bound instead, so the row still renders and a click passes that default object.
        val video =  getItem(position) ?: CreatedVideo()

        with(holder) {
            binding.listView.text = video.name
            binding.subtitleView.text = video.description
            // The listener captures this row's video, so each rebind replaces it with the item now
            // at this position.
            itemView.setOnClickListener { onItemClick(video) }

            // A null status is shown like an unknown id, so recycled holders never keep old status views.
            val status = video.status
            run {
                // Every branch sets all three image visibilities and both status colors, because a
                // holder is reused across rows with different statuses.
                when (status?.id) {
                    1 -> { // PENDING
                        binding.secondaryView.visibility = View.VISIBLE
                        binding.tertiaryView.visibility = View.GONE
                        binding.footerHolder.visibility = View.GONE
                        binding.titleText.text = itemView.resources.getString(R.string.media_creation_status_pending)
                        binding.titleText.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_EC8E00))
                        binding.titleText.backgroundTintList = ContextCompat.getColorStateList(itemView.context,R.color.color_FFFBEB)
                    }

                    // Id 2 gets exactly the same pending text and colors as id 1.
                    2 -> { // INPROGRESS
                        binding.secondaryView.visibility = View.VISIBLE
                        binding.tertiaryView.visibility = View.GONE
                        binding.footerHolder.visibility = View.GONE
                        binding.titleText.text = itemView.resources.getString(R.string.media_creation_status_pending)
                        binding.titleText.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_EC8E00))
                        binding.titleText.backgroundTintList = ContextCompat.getColorStateList(itemView.context,R.color.color_FFFBEB)
                    }

                    3 -> { // SUCCESS
                        binding.secondaryView.visibility = View.GONE
                        binding.tertiaryView.visibility = View.VISIBLE
                        binding.footerHolder.visibility = View.VISIBLE
                        binding.titleText.text = itemView.resources.getString(R.string.media_creation_status_success)
                        // Only a successful video passes its url and the
                        // video_template_plaveholder drawable to loadVideo on the footer image,
                        // which is made visible just above.
                        binding.footerHolder.loadVideo(video.url, R.drawable.video_template_plaveholder)
                        binding.titleText.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_008A49))
                        binding.titleText.backgroundTintList = ContextCompat.getColorStateList(itemView.context,R.color.color_F0FDFA)
                    }

                    else -> { // FAILED or unknown
                        // Ids other than 1, 2 and 3 land here and get the failed text and colors.
                        binding.titleText.text = itemView.resources.getString(R.string.media_creation_status_failed)
                        binding.secondaryView.visibility = View.VISIBLE
                        binding.tertiaryView.visibility = View.GONE
                        binding.footerHolder.visibility = View.GONE
                        binding.titleText.setTextColor(ContextCompat.getColor(itemView.context,R.color.color_EC1354))
                        binding.titleText.backgroundTintList = ContextCompat.getColorStateList(itemView.context,R.color.color_FFF8F9)
                    }
                }
            }

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CreatedVideoViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.created_videos_list_item, parent, false)

        // Looks up every child view; the first one that is missing is reported below
        var missingId = R.id.iv_placeholder
        // missingId is set before each lookup, so when a lookup returns null and return@run leaves
        // the block it still holds the failing id. Example: if iv_play is absent, missingId is
        // R.id.iv_play when the block ends.
        run {
            val ivPlaceholder = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_placeholder) ?: return@run
            missingId = R.id.iv_play
            val ivPlay = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_play) ?: return@run
            missingId = R.id.iv_template
            val ivTemplate = ViewBindings.findChildViewById<ImageView>(itemView, R.id.iv_template) ?: return@run
            missingId = R.id.layout_image
            val layoutImage = ViewBindings.findChildViewById<ConstraintLayout>(itemView, R.id.layout_image) ?: return@run
            missingId = R.id.tv_status
            val tvStatus = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_status) ?: return@run
            missingId = R.id.tv_video_description
            val tvVideoDescription = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_video_description) ?: return@run
            missingId = R.id.tv_video_title
            val tvVideoTitle = ViewBindings.findChildViewById<TextView>(itemView, R.id.tv_video_title) ?: return@run

            // On success this returns from onCreateViewHolder itself and skips the throw below.
            // The root is cast to MaterialCardView, so a layout with a different root type throws
            // ClassCastException.
            return CreatedVideoViewHolder(
                adapter = this,
                binding = MultiTypeBinding(
                    itemView as MaterialCardView,
                    ivPlaceholder,
                    ivPlay,
                    ivTemplate,
                    layoutImage,
                    tvStatus,
                    tvVideoDescription,
                    tvVideoTitle
                )
            )
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}

/** A created-video row; [binding] names the row's views of created_videos_list_item. */
class CreatedVideoViewHolder(val adapter: FenleTecAdapter, binding: MultiTypeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The constructor's MultiTypeBinding is not kept as a property; only this typed wrapper is
     * exposed as binding.
     */
    val binding = Views(binding)

    /**
     * Casts the binding's views to the concrete types that onBindViewHolder uses; a mismatch
     * throws ClassCastException when the holder is built, not later during binding.
     */
    class Views(binding: MultiTypeBinding) {
        val secondaryView = binding.secondaryView as ImageView
        val tertiaryView = binding.tertiaryView as ImageView
        val footerHolder = binding.footerHolder as ImageView
        val titleText: TextView = binding.titleText
        val subtitleView = binding.subtitleView as TextView
        val listView = binding.listView as TextView
    }
}
