package app.ui.callbacks

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Display
import android.view.View
/* Left out: imports of the fragment and media3 internals below; see README
import androidx.fragment.app.d2_2
import androidx.lifecycle.i1_2
*/
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.core.os.CancellationSignal.OnCancelListener
import ads.ui.MyAdsFragment
import co.melnoDex.app.ui.createAd.facebook.ai.show.interests.SelectInterestsActivity
import co.melnoDex.app.ui.createAd.facebook.posts.PostsActivity
import co.melnoDex.app.ui.details.facebookdetails.leadsForms.LeadsFormsActivity
import co.melnoDex.app.ui.main.MainActivity
import co.melnoDex.app.ui.main.myAds.rejectedAds.RejectedAdsActivity
import co.melnoDex.app.ui.main.mywallet.payments.selectPayment.SelectPaymentActivity
import co.melnoDex.app.ui.main.notifications.NotificationsActivity
/* Left out: imports of the media3 internals below; see README
import codec.CodecInfo
import codec.CodecScoreProvider
import codec.CodecUtil
*/
import androidx.core.view.inputmethod.InputContentInfoCompat
import demography.DemographyFragment
import app.cashback.viewmodel.WalletFragment
/* Left out: imports of the media3 and Gson internals below; see README
import drm.DrmEventDispatcher
import extractor.StreamMetadata
import extractor.TimestampConverter
import functions.ValueMapper
*/
import `in`.converted.flyerz.R
import androidx.core.view.ViewCompat
import java.lang.reflect.Type
/* Left out: imports of the media3 internals below; see README
import media.MetadataInfo
import media.PlaybackDeviceInfo
import media.PlaybackParams
import media.PlayerListener
import media.TrackFormat
import media.TrackGroups
import media.VideoDimensions
import mediautil.ListenerEvent
import mediautil.MediaLog
import mediautil.PlaybackConstants
import mediautil.ValueConsumer
*/
import app.dashboard.HomeFragment
/* Left out: imports of the media3 internals below; see README
import player.PlayerEventRelay
*/
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
/* Left out: imports of the Compose, media3 and Gson internals below; see README
import runtime.StateValue
import selection.SelectionItem
import selection.TrackSelectorHost
import serialization.AdapterFactory
import sinks.CueCollector
import subtitle.CueSample
import subtitle.CueSampleWriter
import subtitle.TimedCues
*/
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout.Tab
/* Left out: imports of the media3 internals below; see README
import text.CueGroupInfo
import video.FrameReleaseHelper
*/
import androidx.core.view.ContentInfoCompat

/** Callback shared by several screens and player components; [kind] selects the behaviour and [target] is the captured receiver. */
class TaggedCallback(val target: Any?, val kind: Int) :
	ActivityResultCallback<Any?>,
	OnRefreshListener,
	/* Left out: media3 interfaces (not served); see README
	ListenerEvent<Any?>,
	ValueConsumer<Any?>,
	CodecScoreProvider<Any?>,
	TimestampConverter,
	*/
	TabConfigurationStrategy
	/* Left out: interfaces of the media3/Gson and fragment cases below; see README
	ValueMapper<Any?, Any?>,
	OnCancelListener
	*/
{
	// Kind 0 forwards the result to a lambda, kind 24 handles a permission answer, and every other
	// kind treats the result as a payment picker result.
	override fun onActivityResult(value: Any?) {
		when (kind) {
			/* Left out: Compose runtime internals (rememberLauncherForActivityResult state; not served); see README
			// The lambda is read from the state when the result arrives, so a lambda replaced
			// after registration still gets the result.
			0 -> {
				@Suppress("UNCHECKED_CAST")
				((target as StateValue<*>).value as (Any?) -> Any?).invoke(value)
			}
			*/
			24 -> {
				val host = target as HomeFragment
				val isGranted = value as Boolean
				// A granted permission needs no action; only a denial shows an error.
				if (!isGranted) {
					host.showError(host.getString(R.string.notification_permission_denied))
				}
			}
			else -> {
				val activity = target as SelectPaymentActivity
				val result = value as ActivityResult
				val resultCode = result.resultCode
				// Any other result code leaves this screen open with its result unset.
				if (resultCode == Activity.RESULT_OK) {
					val intent = Intent()
					val extras = result.data
					// The picked extras are copied into a fresh intent; with no data the caller
					// still gets RESULT_OK with an empty intent.
					if (extras != null) {
						intent.putExtras(extras)
					}
					// The result must be set before finish so it goes back with the closing
					// activity.
					activity.setResult(resultCode, intent)
					activity.finish()
				}
			}
		}
	}

	/* Left out: media3 internals (DRM dispatcher, subtitle cue writer; not served); see README
	// Kind 11 passes the captured error to the dispatcher, kind 16 encodes and writes a cue
	// sample, and other kinds only collect the cues.
	override fun accept(value: Any?) {
		when (kind) {
			11 -> {
				val error = target as Exception
				(value as DrmEventDispatcher).onSessionError(error)
			}
			16 -> {
				val writer = target as CueSampleWriter
				val timed = value as TimedCues
				val startTimeUs = timed.startTimeUs
				val encoded = i1_2.t(timed.cueList, timed.durationUs)
				val sample = CueSample(startTimeUs, encoded)
				// Every sample is kept in the writer's list, including those not written now.
				writer.samples.add(sample)
				// A seek position of Long.MIN_VALUE + 1 means no seek is pending.
				val seekTimeUs = writer.seekTimeUs
				// the sample is written right away unless it lies before the pending seek position
				if (seekTimeUs == -9223372036854775807L || timed.startTimeUs >= seekTimeUs) {
					writer.writeSample(sample)
				}
			}
			else -> (target as CueCollector).add(value as TimedCues)
		}
	}
	*/

	/* Left out: media3 and Gson internals (track selector, TypeAdapterFactory; not served); see README
	// Kind 0 returns the item unchanged; the casts only check that both arguments have the
	// expected types.
	override fun apply(value: Any?): Any? = when (kind) {
		0 -> {
			target as TrackSelectorHost
			value as SelectionItem
		}
		else -> (target as AdapterFactory).adapterFor(value as Type)
	}
	*/

	/* Left out: media3 internals (FLAC seek-table time scaling; not served); see README
	// The time is multiplied before dividing, so no precision is lost. For example, 1,000,000 µs
	// at 48000 Hz gives 48000, and with 30000 total samples it is clamped to 29999.
	override fun toScaledTime(timeUs: Long): Long {
		val metadata = target as StreamMetadata
		return PlaybackConstants.clamp(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
	}
	*/

	// Most kinds stop the refresh indicator and then reload. Kind 21 reloads before stopping it.
	override fun onRefresh() {
		when (kind) {
			20 -> {
				val activity = target as PostsActivity
				(activity.binding.swipeRefresh as SwipeRefreshLayout).setRefreshing(false)
				activity.getPostsViewModel().refresh()
			}
			21 -> {
				val activity = target as LeadsFormsActivity
				activity.viewModel.loadLeads()
				activity.binding.swipeRefreshLayout.setRefreshing(false)
			}
			22 -> {
				val fragment = target as DemographyFragment
				fragment.getDemographyViewModel().reload()
			}
			25 -> {
				val fragment = target as MyAdsFragment
				(fragment.binding!!.srMyAds as SwipeRefreshLayout).setRefreshing(false)
				// Once a channel is loaded, only that channel's ads are requested again. Otherwise
				// the whole screen reloads.
				if (fragment.channelLoaded) {
					fragment.adsViewModel.observeCreateAdsByChannel(fragment.channel?.channelId?.toString() ?: "-1")
				} else {
					fragment.refreshData()
				}
			}
			26 -> {
				val activity = target as RejectedAdsActivity
				(activity.binding.subtitleView as SwipeRefreshLayout).setRefreshing(false)
				activity.adapter.refresh()
			}
			27 -> {
				val fragment = target as WalletFragment
				(fragment.viewBinding!!.swipeRefresh as SwipeRefreshLayout).setRefreshing(false)
				fragment.refreshWallet()
			}
			else -> {
				val activity = target as NotificationsActivity
				activity.binding!!.swipeToRefresh.setRefreshing(false)
				activity.viewModel.loadLastNotifications()
				// The list is reset after the reload has been started.
				activity.adapter.refresh()
			}
		}
	}

	/* Left out: media3 internals (MediaCodecUtil score provider; not served); see README
	// Returns 1 only when the codec's MIME type equals the format's type or its alternative type,
	// and the codec supports the format. Otherwise it returns 0.
	override fun matches(value: Any?): Int {
		val format = target as TrackFormat
		val codec = value as CodecInfo
		val mimeType = codec.mimeType
		val sameType = mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecUtil.alternativeMimeType(format))
		return if (!sameType || !codec.isFormatSupported(format, false)) 0 else 1
	}
	*/

	// If the permission request fails, this returns false and the view receives no content.
	fun onCommitContent(info: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
		val view = target as View
		var extras = opts
		// with the read-permission flag set, access is granted before the content is passed on
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags and 1) != 0) {
			try {
				info.requestPermission()
			} catch (e: Exception) {
				Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
				return false
			}
			val contentInfo = info.unwrap() as Parcelable
			// The extras are copied rather than changed, so the caller's bundle keeps its
			// contents.
			extras = if (extras == null) Bundle() else Bundle(extras)
			extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", contentInfo)
		}
		val clipData = ClipData(info.description, ClipData.Item(info.contentUri))
		val contentInfoBuilder = ContentInfoCompat.Builder(clipData, 2)
		val linkUri = info.linkUri
		contentInfoBuilder.setLinkUri(linkUri)
		contentInfoBuilder.setExtras(extras)
		// The commit counts as handled only when performReceiveContent returns null.
		return ViewCompat.performReceiveContent(view, contentInfoBuilder.build()) == null
	}

	// For kind 19, position 0 is the suggested tab and any other position is the history tab.
	// Otherwise the title comes from the array, and a position past its end throws
	// ArrayIndexOutOfBoundsException.
	override fun onConfigureTab(tab: Tab, position: Int) {
		when (kind) {
			19 -> {
				val activity = target as SelectInterestsActivity
				tab.setText(activity.getString(if (position == 0) R.string.suggested_interests else R.string.interests_history))
			}
			else -> {
				val activity = target as MainActivity
				tab.setText(activity.resources.getStringArray(R.array.main_tab_titles)[position])
			}
		}
	}

	/* Left out: media3 internals (VideoFrameReleaseHelper; not served); see README
	// At 60 Hz the vsync duration is 1e9 / 60, or 16,666,666 ns, and the offset is 80% of that, or
	// 13,333,332 ns.
	fun updateRefreshRate(display: Display?) {
		val helper = target as FrameReleaseHelper
		val offsetNs: Long
		if (display != null) {
			val durationNs = (1.0E9 / display.refreshRate).toLong()
			helper.vsyncDurationNs = durationNs
			offsetNs = durationNs * 80L / 100L
		} else {
			MediaLog.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate")
			// both values are marked as unset
			offsetNs = -9223372036854775807L
			helper.vsyncDurationNs = -9223372036854775807L
		}
		helper.vsyncOffsetNs = offsetNs
	}
	*/

	/* Left out: media3 internals (ListenerSet events of ExoPlayerImpl; not served); see README
	// Each kind passes its captured value to the listener given as the argument. The last branch
	// delivers the video size.
	override fun invoke(value: Any?) {
		when (kind) {
			4 -> {
				val metadata = target as MetadataInfo
				(value as PlayerListener).onMetadataChanged(metadata)
			}
			5 -> {
				val tracks = target as TrackGroups
				(value as PlayerListener).onTracksChanged(tracks)
			}
			6 -> {
				val relay = target as PlayerEventRelay
				(value as PlayerListener).onMetadataChanged(relay.player.mediaMetadata)
			}
			7 -> {
				val params = target as PlaybackParams
				(value as PlayerListener).onPlaybackParamsChanged(params)
			}
			8 -> {
				val cues = target as CueGroupInfo
				(value as PlayerListener).onCuesChanged(cues)
			}
			9 -> {
				val deviceInfo = target as PlaybackDeviceInfo
				(value as PlayerListener).onDeviceInfoChanged(deviceInfo)
			}
			else -> {
				val videoSize = target as VideoDimensions
				(value as PlayerListener).onVideoSizeChanged(videoSize)
			}
		}
	}
	*/

	/* Left out: fragment internals (SpecialEffectsController operation cancel; package-private in fragment); see README
	override fun onCancel() {
		(target as d2_2).a()
	}
	*/
}
