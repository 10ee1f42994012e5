/*
 * Collects the settings for a new auto-reply and saves it. The user picks a template from a list,
 * enters comment and/or message text, chooses all posts or a single post, and presses the submit
 * button. onCreate builds a ScreenBinding from views looked up in a fixed order and registers a
 * result launcher that reloads the templates. loadData observes templatesState to fill the list
 * and reveal the submit button, and hands every saveState value to AddReplyResultHandler. The
 * template chosen through the bindTemplate callback is stored in this activity and read back when
 * the request is built. setupErrorView is a static helper that shows the error layout and retries
 * the save.
 */
package co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.RecyclerView
import autoreply.AutoReplyViewModel as AddReplyViewModel
import autoreply.AutoTemplateSelectListener
import autoreply.AddReplyResultHandler
import autoreply.AddReplyClickListener
import app.dispatch.SwitchedListener
import replystate.ReplyTemplateState
import app.ui.base.BaseActivity
import app.ui.base.BaseViewModel
import app.ui.clicks.ChoiceListAdapter
import co.melnoDex.app.data.remote.TemplateItem
import app.ui.binding.DetailsBinding
import app.ui.binding.ScreenBinding
import `in`.converted.flyerz.R
import app.ui.clicks.ChoiceListAdapter as TemplatesAdapter
import co.melnoDex.app.data.remote.AddAutoReplyRequest
import co.melnoDex.app.data.remote.AutoReplyTemplatesResponse
import co.melnoDex.app.data.remote.BaseResponse
import state.SuccessState
import ui.LiveDataExtensions.observe as dispatchSwitchers
import ui.visible
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult

// The screen's names for the views of the shared binding (its variant 0).
val ScreenBinding.btnAddFirstReply get() = submitButton
private val ScreenBinding.btnSelectPost get() = titleText
private val ScreenBinding.rvPosts get() = listView as RecyclerView
/**
 * searchLayout and etReplyByMsg both resolve to searchInput, and contentLayout and
 * etReplyOnComment both to filterInput, so either name reads and writes the same field.
 */
private val ScreenBinding.searchLayout get() = searchInput as AppCompatEditText
private val ScreenBinding.contentLayout get() = filterInput as AppCompatEditText
val ScreenBinding.clError get() = bottomLayout
val ScreenBinding.etReplyOnComment get() = filterInput as AppCompatEditText
val ScreenBinding.etReplyByMsg get() = searchInput as AppCompatEditText
/**
 * The same contentFrame box that the submit handler casts directly to decide between all posts and
 * a single post.
 */
val ScreenBinding.checkAllPosts get() = contentFrame as CheckBox
/**
 * The tap target that setupErrorView uses to retry the save.
 */
private val ScreenBinding.retryView get() = footerText

class AddReplyActivity : BaseActivity(), AutoTemplateSelectListener {

    /**
     * Null until onCreate has found every view; each use dereferences it with !!.
     */
    var binding: ScreenBinding? = null
    /**
     * Created lazily without locking and kept by ViewModelProvider for this activity.
     */
    val viewModel: AddReplyViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[AddReplyViewModel::class.java]
    }
    /**
     * Receives selectedPosition as it stands at first access (-1 before any pick); Int is passed
     * by value, so later changes to the field do not reach this argument.
     */
    val adapter: TemplatesAdapter by lazy { TemplatesAdapter(this, selectedPosition) }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Null until bindTemplate runs; a save without a pick sends template?.id as null.
     */
    var template: TemplateItem? = null
    /**
     * -1 until bindTemplate stores a position.
     */
    var selectedPosition = -1
    /**
     * Sent as the post id whenever the all-posts box is unchecked; while null, a single-post save
     * sends a null post id.
     */
    var query: String? = null
    var helper: ChoiceListAdapter? = null

    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var resultLauncher: ActivityResultLauncher<Intent>

    /** The post picker's launcher: its result is the post the reply is for, kept in the adapter's items. */
    val activityResultLauncher = registerForActivityResult(StartActivityForResult()) { SwitchedListener(this, 1).onActivityResult(it) }
    /**
     * Built on first read from the adapter's items at that moment, and reading it forces the
     * adapter to be created.
     */
    val replyStateLazy = lazy { ReplyTemplateState(adapter.items) }

    /**
     * Only SuccessState values are used; the unchecked cast fails only when a field of the wrong
     * type is touched, and a null response or template list submits null.
     */
    override fun loadData() {
        dispatchSwitchers(this, viewModel.templatesState) { templates ->
            if (templates is SuccessState) {
                @Suppress("UNCHECKED_CAST")
                adapter.submitList((templates.data as BaseResponse<AutoReplyTemplatesResponse>?)?.data?.templates)
                // The submit button stays hidden (see setupViews) until templates load
                // successfully, so it cannot be pressed before then.
                binding!!.btnAddFirstReply.visibility = View.VISIBLE
            }
        }
        dispatchSwitchers(this, viewModel.saveState) {
            // A new handler is built for each saveState value and invoked with that value.
            AddReplyResultHandler(this, 1)(it)
        }
    }

    override fun setupViews() {
        ((binding!!.detailsPanel as DetailsBinding).secondaryView as TextView).text = getString(R.string.add_auto_reply)
        // Hidden here and revealed only by a successful templates load in loadData.
        binding!!.btnAddFirstReply.visibility = View.GONE
        binding!!.rvPosts.adapter = adapter

        // Requests templates as soon as the list adapter is attached.
        viewModel.loadTemplates()
        binding!!.btnSelectPost.visibility = View.VISIBLE
        binding!!.rvPosts.visibility = View.VISIBLE
        (binding!!.contentFrame as CheckBox).isChecked = false
        (binding!!.overlayView as CheckBox).isChecked = true
        // contentFrame starts unchecked, so a save without touching it targets a single post;
        // overlayView starts checked and cannot be toggled by a tap.
        binding!!.overlayView.isClickable = false
    }

    override fun setupObservers() {
        (binding!!.detailsPanel as DetailsBinding).primaryView.setOnClickListener {
            // Closes the screen without saving.
            finish()
        }
        (binding!!.thumbnailView as CheckBox).setOnCheckedChangeListener { _, isChecked ->
            val postsVisibility = if (isChecked) View.VISIBLE else View.GONE
            binding!!.rvPosts.visibility = postsVisibility
            binding!!.btnSelectPost.visibility = postsVisibility
        }
        (binding!!.mediaFrame as CheckBox).setOnCheckedChangeListener { _, isChecked ->
            binding!!.searchLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // Shows the list and opens the post picker; hiding the list is left to the thumbnailView box.
        binding!!.btnSelectPost.setOnClickListener {
            binding!!.rvPosts.visibility = View.VISIBLE
            // The picker's result is handled by the activityResultLauncher callback declared
            // above.
            AddReplyClickListener(this, 2).onClick(it)
        }
        binding!!.btnAddFirstReply.setOnClickListener {
            // Empty fields are sent as null; no post picked for a single post sends a null postId.
            val comment = binding!!.contentLayout.text?.toString()?.takeIf { it.isNotEmpty() }
            // Message text is dropped unless the mediaFrame box is checked, even if the field
            // still holds text.
            val message = binding!!.searchLayout.text?.toString()?.takeIf { it.isNotEmpty() && (binding!!.mediaFrame as CheckBox).isChecked }
            val allPosts = (binding!!.contentFrame as CheckBox).isChecked
            // Example: comment "Thanks" with no message gives type "comment"; both filled gives
            // "both"; neither filled gives "message" with both texts null. allPosts true sends a
            // null post id and scope "all", otherwise query and scope "post".
            viewModel.reply = AddAutoReplyRequest(template?.id, comment, message, if (allPosts) null else query,
                if (comment != null && message != null) "both" else if (comment != null) "comment" else "message",
                if (allPosts) "all" else "post")
            // reply is assigned first, then saveData runs; the retry in setupErrorView calls
            // saveData again without rebuilding this request.
            viewModel.saveData()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated with no parent, so the root is not attached until setContentView.
        val view = layoutInflater.inflate(R.layout.activity_add_reply, null, false)
        // Required views are looked up in turn; the id of the first missing one is reported
        var missingId = R.id.btn_add_first_reply
        // missingId is moved forward before each lookup; if cb_all_posts were absent, the message
        // would name R.id.cb_all_posts.
        val btnAddFirstReply = ViewBindings.findChildViewById(view, R.id.btn_add_first_reply) as AppCompatButton?
        if (btnAddFirstReply != null) {
            missingId = R.id.btn_select_post
            val btnSelectPost = ViewBindings.findChildViewById(view, R.id.btn_select_post) as TextView?
            if (btnSelectPost != null) {
                missingId = R.id.cb_all_posts
                val cbAllPosts = ViewBindings.findChildViewById(view, R.id.cb_all_posts) as CheckBox?
                if (cbAllPosts != null) {
                    missingId = R.id.cb_reply_by_msg
                    val cbReplyByMsg = ViewBindings.findChildViewById(view, R.id.cb_reply_by_msg) as CheckBox?
                    if (cbReplyByMsg != null) {
                        missingId = R.id.cb_reply_on_comment
                        val cbReplyOnComment = ViewBindings.findChildViewById(view, R.id.cb_reply_on_comment) as CheckBox?
                        if (cbReplyOnComment != null) {
                            missingId = R.id.cb_specific_posts
                            val cbSpecificPosts = ViewBindings.findChildViewById(view, R.id.cb_specific_posts) as CheckBox?
                            if (cbSpecificPosts != null) {
                                missingId = R.id.cl_error
                                val clError = ViewBindings.findChildViewById(view, R.id.cl_error) as ConstraintLayout?
                                if (clError != null) {
                                    missingId = R.id.et_reply_by_msg
                                    val etReplyByMsg = ViewBindings.findChildViewById(view, R.id.et_reply_by_msg) as AppCompatEditText?
                                    if (etReplyByMsg != null) {
                                        missingId = R.id.et_reply_on_comment
                                        val etReplyOnComment =
                                            ViewBindings.findChildViewById(view, R.id.et_reply_on_comment) as AppCompatEditText?
                                        if (etReplyOnComment != null) {
                                            missingId = R.id.l_toolbar
                                            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.l_toolbar)
                                            if (toolbarView != null) {
                                                // The toolbar is an included layout, so it is
                                                // wrapped with DetailsBinding.bind.
                                                val toolbar = DetailsBinding.bind(toolbarView)
                                                missingId = R.id.rv_posts
                                                val rvPosts = ViewBindings.findChildViewById(view, R.id.rv_posts) as RecyclerView?
                                                if (rvPosts != null) {
                                                    missingId = R.id.rv_questions
                                                    val rvQuestions = ViewBindings.findChildViewById(view, R.id.rv_questions) as RecyclerView?
                                                    if (rvQuestions != null) {
                                                        missingId = R.id.tv_answer
                                                        val tvAnswer = ViewBindings.findChildViewById(view, R.id.tv_answer) as TextView?
                                                        if (tvAnswer != null) {
                                                            missingId = R.id.tv_error
                                                            val tvError = ViewBindings.findChildViewById(view, R.id.tv_error) as AppCompatTextView?
                                                            if (tvError != null) {
                                                                missingId = R.id.tv_post
                                                                val tvPost = ViewBindings.findChildViewById(view, R.id.tv_post) as TextView?
                                                                if (tvPost != null) {
                                                                    missingId = R.id.tv_question
                                                                    // tv_question is only checked for presence; it is
                                                                    // not passed to the binding.
                                                                    if ((ViewBindings.findChildViewById(view, R.id.tv_question) as TextView?) != null) {
                                                                        missingId = R.id.tv_try_again
                                                                        val tvTryAgain =
                                                                            ViewBindings.findChildViewById(view, R.id.tv_try_again) as AppCompatTextView?
                                                                        if (tvTryAgain != null) {
                                                                            // Unchecked cast: a root that is not a
                                                                            // ConstraintLayout throws ClassCastException here.
                                                                            val root = view as ConstraintLayout
                                                                            binding = ScreenBinding(
                                                                                root, btnAddFirstReply, btnSelectPost,
                                                                                cbAllPosts, cbReplyByMsg, cbReplyOnComment,
                                                                                cbSpecificPosts, clError, etReplyByMsg,
                                                                                etReplyOnComment, toolbar, rvPosts,
                                                                                rvQuestions, tvAnswer, tvError, tvPost,
                                                                                tvTryAgain
                                                                            )
                                                                            setContentView(root)
                                                                            // Any result, whatever its result code, reloads the
                                                                            // templates; registration happens during onCreate,
                                                                            // before the activity starts.
                                                                            resultLauncher = registerForActivityResult(StartActivityForResult()) {
                                                                                viewModel.loadTemplates()
                                                                            }
                                                                            // The binding and content exist before
                                                                            // super.onCreate, so base-class work started from
                                                                            // onCreate can use them.
                                                                            super.onCreate(savedInstanceState)
                                                                            return
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Names the first view in the lookup order that was not found, in "package:type/entry"
        // form.
        val message = "Missing required view with ID: " + view.resources.getResourceName(missingId)
        throw NullPointerException(message)
    }

    /**
     * Stores the pick used by the submit handler and swaps both input hints to the template's own
     * texts.
     */
    override fun bindTemplate(position: Int, item: TemplateItem) {
        selectedPosition = position
        template = item
        // The comment field gets commentHint and the message field gets messageHint; null hints
        // clear them.
        binding!!.contentLayout.hint = item.commentHint
        binding!!.searchLayout.hint = item.messageHint
    }

    companion object {
        @JvmStatic
        fun setupErrorView(activity: AddReplyActivity) {
            activity.binding!!.clError.visible()

            // setOnClickListener replaces any earlier listener, so calling this more than once
            // still leaves a single retry action.
            activity.binding!!.retryView.setOnClickListener {

                activity.viewModel.saveData()
            }
        }
    }
}
