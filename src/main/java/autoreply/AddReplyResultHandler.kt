/*
 * Reacts to each ResultState emitted for the add-reply screen: it shows progress while loading and
 * dismisses it on every other state. For templates, a non-empty list fills secondaryListView with
 * a ChoiceListAdapter and preselects the first template, while an empty list or an error shows the
 * error view instead. For saving, success shows a toast and closes the screen, and errors go to
 * the activity's handleError. It returns Unit so it can serve as a one-argument function.
 */
package autoreply

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.actions.SwitchLambda
import app.ui.clicks.ChoiceListAdapter
import co.melnoDex.app.data.remote.AutoReplyTemplatesResponse
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.AddReplyActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.btnAddFirstReply
import `in`.converted.flyerz.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import state.ErrorState
import state.ErrorType as ErrorType2
import state.LoadingState
import state.ResultState
import state.SuccessState

/**
 * Mode 0 handles the loaded reply templates, any other mode handles saving a reply.
 */
class AddReplyResultHandler(
    private val activity: AddReplyActivity,
    private val mode: Int
) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(state: Any?): Any {
        val resultState = state as ResultState?

        when (mode) {
            0 -> {
                when (resultState) {
                    is LoadingState -> activity.showProgress()

                    is SuccessState -> {
                        activity.dismissProgress()
                        val response =
                            resultState.data as BaseResponse<AutoReplyTemplatesResponse>
                        // The templates must be non-null and non-empty; null data, a null list or
                        // zero templates all lead to setupErrorView.
                        if (!response.data?.templates.isNullOrEmpty() && response.data?.templates != null) {
                            activity.binding!!.btnAddFirstReply.visibility = View.VISIBLE
                            (activity.binding!!.secondaryListView as RecyclerView).layoutManager =
                                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                            // Each successful load makes a new adapter and stores it on the
                            // activity, starting from the activity's selectedPosition.
                            activity.helper =
                                ChoiceListAdapter(activity, activity.selectedPosition)
                            (activity.binding!!.secondaryListView as RecyclerView).adapter = activity.helper
                            activity.helper?.submitList(response.data?.templates!!)
                            // The first template is selected by hand: the adapter's selected index
                            // is set to 0, that row is redrawn, and the listener is told to bind
                            // template 0.
                            activity.helper?.let { adap ->
                                val pair = response.data?.templates!!.get(0)
                                val position = 0
                                adap.mSelectedPosition = position
                                adap.notifyItemChanged(position)
                                // The adapter's listener must be an AutoTemplateSelectListener, or
                                // the cast throws.
                                adap.mListener.let { callback ->
                                    val typedListener = callback as AutoTemplateSelectListener
                                    typedListener.let { listener ->
                                        listener.bindTemplate(position, pair)
                                    }
                                }
                            }
                        } else {
                            AddReplyActivity.setupErrorView(activity)
                        }
                    }

                    is ErrorState -> {
                        activity.dismissProgress()
                        AddReplyActivity.setupErrorView(activity)
                        activity.showError(resultState.message)
                        // Only retryable errors get a retry action, and that action repeats
                        // loadTemplates.
                        if (resultState.type == ErrorType2.RETRYABLE) {
                            activity.setRetryAction {
                                activity.viewModel.loadTemplates()
                            }
                        }
                    }

                    else -> activity.dismissProgress()
                }
            }

            else -> {
                when (resultState) {
                    is LoadingState -> activity.showProgress()
                    is SuccessState -> {
                        activity.dismissProgress()
                        Toast.makeText(
                            activity,
                            activity.getString(R.string.replycreated_successfully),
                            Toast.LENGTH_LONG
                        ).show()
                        // The screen closes only after a successful save; an error leaves it open.
                        activity.finish()
                    }

                    is ErrorState -> activity.handleError(
                        resultState,
                        true,
                        { SwitchLambda(27, activity, resultState)() }
                    )

                    else -> activity.dismissProgress()
                }
            }
        }
        return Unit
    }
}
