package app.ui.selectfbpage

import android.view.View
import app.ui.fbpages.FbPageSelectAdapter
import co.melnoDex.app.ui.main.settings.myaccounts.selectfbpage.SelectFbPageActivity

/**
 * Action 0 builds the page adapter; any other action shows the error panel and returns Unit.
 */
class SelectFbPageFactory(val activity: SelectFbPageActivity,val action:Int): Function0<Any> {
    override fun invoke(): Any {
        return when(action){
            // The adapter starts empty and reports taps as page selections through the callback.
            ADAPTER-> FbPageSelectAdapter(SelectFbPageCallback(activity, PAGE_SELECT), arrayListOf())
            else->{
                activity.dismissProgress()
                activity.binding.apply {
                    // The list and empty view are hidden so only the error panel with its retry
                    // button is visible.
                    rvPages.visibility = View.GONE
                    titleText.clNoData.visibility = View.GONE
                    resendButton.clError.visibility = View.VISIBLE
                }
                Unit
            }
        }
    }
    companion object{
        private const val PAGE_SELECT = 0
        private const val ADAPTER = 0
    }

}
