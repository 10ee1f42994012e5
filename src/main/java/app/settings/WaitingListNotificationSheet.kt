package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
<<<<<<< HEAD
import app.ui.base.BaseDialogFragment
import app.ui.base.BaseViewModel
import `in`.converted.flyerz.R

/**
 * Tells a user who already joined a waiting list that they will be notified once the feature
 * opens for them.
 */
class WaitingListNotificationSheet : BaseDialogFragment() {
=======
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import `in`.converted.flyerz.R

/** Tells a user already on the waiting list that they will be notified; the close icon dismisses it. */
class WaitingListNotificationSheet : BottomSheetDialogFragment() {
>>>>>>> w4-main2

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_waiting_list_notification, container, false)

<<<<<<< HEAD
    override fun getViewModel(): BaseViewModel? = null

    override fun setupViews() {
        requireView().findViewById<View>(R.id.iv_close)?.setOnClickListener { dismiss() }
        requireView().findViewById<View>(R.id.btn_done)?.setOnClickListener { dismiss() }
    }

    override fun observeData() {
=======
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.iv_close)!!.setOnClickListener { dismiss() }
>>>>>>> w4-main2
    }
}
