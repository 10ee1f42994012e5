/*
 * Handles the clicks on the add-reply screen, and mode picks the action: 0 hides the error view
 * and reloads templates, 1 closes the screen, 2 opens the post picker, and any other mode checks
 * the form and sends a new auto reply. The save path reads both reply fields, the all-posts check
 * box, the overlay check box and activity.query. It then passes an AddAutoReplyRequest to the view
 * model, whose saveState reports the outcome.
 */
package autoreply

import android.content.Intent
import android.view.View
import co.melnoDex.app.data.remote.AddAutoReplyRequest
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.AddReplyActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.posts.SelectPostActivity
import `in`.converted.flyerz.R
import app.auth.UiCallback as IntentExtrasLambda
import android.widget.CheckBox
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.checkAllPosts
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.clError
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.etReplyByMsg
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.etReplyOnComment

class AddReplyClickListener(
    private val activity: AddReplyActivity,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                activity.binding!!.clError.visibility = View.GONE
                activity.viewModel.loadTemplates()
            }
            1 -> activity.finish()
            2 -> {
                val launcher = activity.activityResultLauncher
                // None before a post is chosen: the picker then starts with no post selected.
                val post = activity.replyStateLazy.value.items.firstOrNull()
                val intent = Intent(activity, SelectPostActivity::class.java)
                // Before launch, the intent goes to a callback built with the first chosen post
                // and the code 13; the picker's result comes back through activityResultLauncher.
                IntentExtrasLambda(post, 13).invoke(intent)
                launcher.launch(intent)
            }
            else -> if ((activity.binding!!.etReplyOnComment).text.toString().isNotEmpty() || (activity.binding!!.etReplyByMsg).text.toString().isNotEmpty()) {
                // At least one reply text is filled, so a target is needed next: either all posts,
                // or the overlay check box for a single post.
                if ((activity.binding!!.checkAllPosts).isChecked || (activity.binding!!.overlayView as CheckBox).isChecked) {
                    // With only the overlay box checked, a post must have been chosen. For
                    // example, overlay checked with query null shows select_reply_post, while all
                    // posts checked alone goes on even when query is null.
                    if (!(activity.binding!!.overlayView as CheckBox).isChecked || activity.query != null) {
                        val viewModel = activity.viewModel
                        val templateId = activity.template?.id
                        val comment = (activity.binding!!.etReplyOnComment).text.toString()
                            .takeIf { it.isNotEmpty() }
                        val message = (activity.binding!!.etReplyByMsg).text.toString()
                            .takeIf { it.isNotEmpty() }
                        // All posts wins over a chosen post: postId stays null and postType
                        // becomes all, even when query holds a post.
                        val postId = if ((activity.binding!!.checkAllPosts).isChecked) null else activity.query
                        // Example: comment "Thanks" with an empty message gives comment, both
                        // fields filled gives both, and only a message filled gives message.
                        val replyType = if ((activity.binding!!.etReplyOnComment).text.toString().isNotEmpty() && (activity.binding!!.etReplyByMsg).text.toString().isNotEmpty()) "both" else if ((activity.binding!!.etReplyOnComment).text.toString().isNotEmpty()) "comment" else "message"
                        val postType = if ((activity.binding!!.checkAllPosts).isChecked) "all" else "post"
                        viewModel.launchRequest(
                            dataSource = {
                                viewModel.repository.apiCalls.addAutoReply(
                                    AddAutoReplyRequest(
                                        templateId,
                                        comment,
                                        message,
                                        postId,
                                        replyType,
                                        postType
                                    )
                                )
                            },
                            stateHolder = viewModel.saveState
                        )
                    } else {
                        activity.showError(activity.getString(R.string.select_reply_post))
                    }
                } else {
                    activity.showError(activity.getString(R.string.select_reply_post))
                }
            } else {
                // Neither reply field has text, so no reply type can be derived.
                activity.showError(activity.getString(R.string.select_auto_reply_type))
            }
        }
    }
}
