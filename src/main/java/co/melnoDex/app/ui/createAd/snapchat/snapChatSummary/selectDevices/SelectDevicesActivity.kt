package co.melnoDex.app.ui.createAd.snapchat.snapChatSummary.selectDevices

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import app.budget.RadioCheckListener
import app.dialog.CreateAdState
import app.selectdevices.SelectDevicesClickListener
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import com.google.android.material.button.MaterialButton
import `in`.converted.flyerz.R
import org.koin.android.ext.android.inject

/**
 * Picks the devices the Snapchat ad runs on (Android, iOS or both) for the ad being made.
 */
class SelectDevicesActivity : BaseActivity() {

    private val adState: CreateAdState by inject()

    /** The ad being made, as the device choice reads it. */
    val viewModel = Selection()

    inner class Selection {
        val adEntity get() = adState.snapChatAdEntity
    }

    override fun getViewModel(): BaseViewModel? = null

    override fun setupViews() {
        setContentView(R.layout.activity_select_devices)
        val group = requireViewById<RadioGroup>(R.id.rg_devices)
        // The buttons are in the order the choice reads them: Android, iOS, both.
        val checked = when (viewModel.adEntity?.selectedDevices) {
            "android" -> R.id.rb_android
            "ios" -> R.id.rb_ios
            else -> R.id.rb_both
        }
        requireViewById<RadioButton>(checked).isChecked = true
        group.setOnCheckedChangeListener(RadioCheckListener(this, 1))
    }

    override fun setupObservers() {
        requireViewById<ImageView>(R.id.iv_back).setOnClickListener(SelectDevicesClickListener(this, 0))
        requireViewById<MaterialButton>(R.id.btn_save).setOnClickListener(SelectDevicesClickListener(this, 1))
    }

    override fun loadData() {
    }

    companion object {
        fun startForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(Intent(activity, SelectDevicesActivity::class.java))
        }
    }
}
