/*
 * Handles the screen's buttons on PriveLiaActivity according to action. Action 0 goes back and
 * action 1 asks the view model to fetch categories again. Any other value submits the selected
 * category, either as a page update or as a new channel connection, depending on the account's
 * isUpdatePage flag.
 */
package privelia

import android.view.View
import co.melnoDex.app.data.remote.ConnectChannelRequest
import co.melnoDex.app.ui.main.settings.myaccounts.privelia.PriveLiaActivity
import `in`.converted.flyerz.R

// action 0: back, 1: reload categories, else: save the selected category
class PriveLiaClickListener(
    val activity: PriveLiaActivity, val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> activity.viewModel.fetchCategories()
            else -> {
                val entity = activity.accountEntity.account
                // A null account also ends up here, because the safe call yields null; the error
                // text comes from R.string.at_type.
                if (entity?.selectedCategory == null) {
                    activity.showError(activity.getString(R.string.at_type))
                } else if (entity.isUpdatePage) {
                    entity.run {
                        activity.viewModel.updatePage(
                            selectedCategory?.id, selectedPage?.facebook?.pageId
                        )
                    }
                } else {
                    entity.run {
                        activity.viewModel.connectChannel(
                            ConnectChannelRequest(
                                selectedPage?.facebook?.pageId,
                                facebookAccessToken,
                                selectedCategory?.id, channelId
                            )
                        )
                    }
                }
            }
        }
    }
}
