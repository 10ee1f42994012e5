/*
 * Shows a dialog of actions for a Snapchat ad. The caller sets adDetails and the three callback
 * properties. onCreateView builds a MultiTypeBinding from six looked-up child views. setupViews
 * then shows or hides each action by the ad's status id and attaches a
 * SnapchatSettingsClickListener with actions 0 to 4. Each listener dismisses the dialog before
 * calling its callback.
 */
package app.snapchat.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import co.melnoDex.app.data.remote.snapchat.SnapchatAdDetails
import ui.hide
import ui.show
import app.ui.binding.MultiTypeBinding
import app.ui.base.BaseBindingDialogFragment
import app.ui.base.BaseViewModel
import `in`.converted.flyerz.R

class SnapchatSettingsDialog : BaseBindingDialogFragment() {

	override fun getViewModel() : BaseViewModel? = null

	companion object {
		const val DEFAULT_TAG = 0
	}

	/**
	 * Set in onCreateView and cleared in onDestroyView; every binding!! in setupViews throws if it
	 * runs outside that span.
	 */
	var binding : MultiTypeBinding? = null
	/**
	 * Read only in setupViews; when it is null, no status id matches, so all three actions stay
	 * shown.
	 */
	var adDetails : SnapchatAdDetails? = null

	/**
	 * Uses the same lookup chain as the goal rows: six child views are checked in order.
	 */
	override fun onCreateView(inflater : LayoutInflater, container : ViewGroup?, savedInstanceState : Bundle?) : View? {

		val view = inflater.inflate(R.layout.dialog_details_snapchat_settings, container, false)
		val layout = view as FrameLayout
		// id of the child view that is looked up next, reported if it is missing
		var missingId = R.id.iv_close
		val closeView = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_close)
		if (closeView != null) {
			missingId = R.id.ll_reason
			val reasonLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.ll_reason)
			if (reasonLayout != null) {
				missingId = R.id.tv_end_ad
				val endAdView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_end_ad)
				if (endAdView != null) {
					missingId = R.id.tv_repeat_ad
					val garteTiaView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_repeat_ad)
					if (garteTiaView != null) {
						missingId = R.id.tv_show_ad
						val showAdView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_show_ad)
						if (showAdView != null) {
							missingId = R.id.tv_title
							val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_title)
							if (titleView != null) {
								// The binding is stored both in viewBinding, which this class
								// inherits, and in the local binding field.
								viewBinding = MultiTypeBinding(layout, layout, closeView, reasonLayout, endAdView,
										garteTiaView, showAdView, titleView, 9).also {
									binding = it
								}
								return binding!!.root
							}
						}
					}
				}
			}
		}
		throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Releases the binding so the fragment does not hold on to the destroyed view hierarchy.
		binding = null
	}

	override fun setupViews() {
		// The primary and secondary views (actions 0 and 1) only dismiss the dialog.
		binding!!.primaryView.setOnClickListener(SnapchatSettingsClickListener(this, 0))
		(binding!!.secondaryView as View).setOnClickListener(SnapchatSettingsClickListener(this, 1))

		// the show-ad action is hidden for ads with status "6" or "4"
		val hideShowAdButton = adDetails?.snapchatAd?.status?.id == "6" || adDetails?.snapchatAd?.status?.id == "4"
		// For example, status "6" hides show-ad and end-ad, status "4" hides show-ad and
		// repeat-ad, and any other id, or null, shows all three.
		if (hideShowAdButton) {
			(binding!!.footerHolder as View).hide()
		} else {
			(binding!!.footerHolder as View).show()
		}
		// Only status "6" hides the end-ad action, which is tertiaryView with action 3.
		if (adDetails?.snapchatAd?.status?.id == "6") {
			(binding!!.tertiaryView as View).hide()
		} else {
			(binding!!.tertiaryView as View).show()
		}
		// Status "4" also hides the repeat-ad action, which uses action 4 and onGarteTiaClick.
		if (adDetails?.snapchatAd?.status?.id == "4") {
			binding!!.subtitleView.hide()
		} else {
			binding!!.subtitleView.show()
		}

		(binding!!.footerHolder as View).setOnClickListener(SnapchatSettingsClickListener(this, 2))
		(binding!!.tertiaryView as View).setOnClickListener(SnapchatSettingsClickListener(this, 3))
		// Listeners are attached whatever the visibility; actions 2 to 4 dismiss the dialog and
		// then call the callback that matches.
		binding!!.subtitleView.setOnClickListener(SnapchatSettingsClickListener(this, 4))

	}

	/**
	 * Left empty, since getViewModel returns null and there is no data to observe.
	 */
	override fun observeData() {

	}

	/**
	 * These are optional; when one is null, its action only dismisses the dialog.
	 */
	var onShowAdClick : (() -> Unit)? = null
	var onEndAdClick : (() -> Unit)? = null
	var onGarteTiaClick : (() -> Unit)? = null

}
