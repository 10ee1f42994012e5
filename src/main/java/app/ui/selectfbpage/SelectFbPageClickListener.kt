/*
 * Handles clicks on the page-selection screen by action code. FINISH goes back. FETCH_AGAIN
 * fetches the pages again. Any other code moves on to PriveLiaActivity, but only once a page has
 * been selected.
 */
package app.ui.selectfbpage

import android.view.View
import co.melnoDex.app.ui.main.settings.myaccounts.privelia.PriveLiaActivity
import co.melnoDex.app.ui.main.settings.myaccounts.selectfbpage.SelectFbPageActivity
import `in`.converted.flyerz.R

class SelectFbPageClickListener(val activity: SelectFbPageActivity,val action:Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when(action){
            FINISH->activity.onBackPressedDispatcher.onBackPressed()
            FETCH_AGAIN->{
                activity.fetchPages()
            }
            else->{
                val account = activity.getAccountStore().account
                // selectedPage is set by SelectFbPageCallback when an item is tapped. A missing
                // account also shows the error message.
                if (account?.selectedPage!=null) {
                    PriveLiaActivity.start(activity)
                }else{
                    activity.showError(activity.getString(R.string.select_facebook_page))
                }
            }
        }
    }

    companion object{
        private const val FINISH = 0
        private const val FETCH_AGAIN = 1
    }

}
