package `in`.converted.flyerz.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import `in`.converted.flyerz.R

/**
 * Binding of account_deleted_fragment: the recovery message and the close button.
 */
class AccountDeletedFragmentBinding private constructor(
    private val rootView: View,
    val tvRecoverMessage: TextView,
    val btnClose: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): AccountDeletedFragmentBinding {
            val view = inflater.inflate(R.layout.account_deleted_fragment, container, attachToRoot)
            return AccountDeletedFragmentBinding(
                view,
                view.findViewById(R.id.tv_recover_message)!!,
                view.findViewById(R.id.btn_close)!!,
            )
        }
    }
}
