/*
 * Builds one of two results by action code: a page adapter whose item clicks store the selected
 * page, or the error layout after progress is dismissed.
 */
package app.ui.selectfbpage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AdReferenceBinding
import app.ui.binding.ImageMessageBinding
import app.ui.fbpages.FbPageSelectAdapter
import co.melnoDex.app.ui.main.settings.myaccounts.selectfbpage.SelectFbPageActivity

class SelectFbPageFactory(val activity: SelectFbPageActivity,val action:Int): Function0<Any> {
    override fun invoke(): Any {
        return when(action){
            // The callback gets PAGE_SELECT, so each tapped row is saved on the account as its
            // selected page.
            ADAPTER-> FbPageSelectAdapter(SelectFbPageCallback(activity, PAGE_SELECT), arrayListOf())
            else->{
                activity.dismissProgress()
                activity.binding.apply {
                    (timerText as RecyclerView).visibility = View.GONE
                    (titleText as ImageMessageBinding).rootView.visibility = View.GONE
                    (resendButton as AdReferenceBinding).rootView.visibility = View.VISIBLE
                }
                // Returns Unit so the else branch still gives a value for the Any return type.
                Unit
            }
        }
    }
    companion object{
        private const val PAGE_SELECT = 0
        private const val ADAPTER = 0
    }

}
