/*
 * Acts as a plain (Any?) -> Unit so one class can serve as the reasons list's row callback (index
 * 0) and as the LiveData observer for the reasons (1) or for the finish result (any other index).
 * Handler 1 builds the reasons adapter with a new handler of index 0, so a row tap comes back here
 * and updates the dialog's selection. The finish-result path drives the dialog's progress, logs
 * the finish to three analytics clients, passes the duration to onDurationSelected and dismisses.
 */
package dorlano

import android.view.View

import app.adapters.MultiTypeListAdapter

import app.analytics.EventTracker as AnalyticsClient

import co.melnoDex.app.application.MelnoDexApplication
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.apis.DorlaNoResponse

import com.appsflyer.AppsFlyerLib

import state.ErrorState
import state.LoadingState
import state.ResultState
import state.SuccessState

import `in`.converted.flyerz.R
import com.facebook.appevents.AppEventsLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

// 0: a reason was picked, 1: state of the reasons list, else: state of the finish request
class DorlaNoStateHandler(
    private val index: Int,
    private val owner: DorlaNoDialog
) : (Any?) -> Unit {

    /**
     * Picking reason 7 sets selectedReasonId to 7, empties the typed text and greys the
     * other-reason border, undoing what listener branches 3 and 4 set.
     */
    operator fun invoke(p1: Int) {
        with(owner) {
            selectedReasonId = p1
            (binding!!.reasonInput as android.widget.EditText).setText(null)
            binding!!.anotherReasonLayout.setBackgroundResource(R.drawable.bg_grey_border_22)
        }
    }

    override operator fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // The adapter hands the id over as Any?, so it is cast to Number; any other value
                // throws ClassCastException.
                invoke((p1 as Number).toInt())
            }

            1 -> {
                handleState(p1 as ResultState)
            }

            else -> {
                handleState(p1 as ResultState)
            }
        }
    }

    private fun handleState(res: ResultState) {
        with(owner) {
            when (index) {
                1 -> {
                    // Hidden on every state, so a loading or successful retry does not keep the
                    // old error on screen.
                    binding!!.errorView.clError.visibility = View.GONE
                    when (res) {
                        is LoadingState -> {
                            binding!!.loadingView.root.visibility = View.VISIBLE
                        }

                        is SuccessState -> {
                            val payload = res.data as BaseResponse<*>?
                            val dataList = payload?.data as List<Any>?

                            binding!!.loadingView.root.visibility = View.GONE
                            binding!!.contentLayout.visibility = View.VISIBLE

                            // A new adapter replaces the old one on each success, and an absent
                            // payload list yields an empty list.
                            reasonsAdapter = MultiTypeListAdapter(
                                dataList ?: ArrayList(),
                                DorlaNoStateHandler(0, this),
                                5
                            )

                            (binding!!.reasonsRecycler as androidx.recyclerview.widget.RecyclerView).adapter = reasonsAdapter
                        }

                        is ErrorState -> {
                            val message = res.message
                            binding!!.loadingView.root.visibility = View.GONE
                            val errorView = binding!!.errorView
                            errorView.clError.visibility = View.VISIBLE
                            // A null message falls back to the generic unknown-error text.
                            errorView.tvErrorMessage.text = message ?: getString(R.string.error_unknown)
                        }

                        else -> Unit
                    }
                }

                else -> {
                    when (res) {
                        is LoadingState -> {
                            showProgress()
                        }

                        is SuccessState -> {
                            val basePayload = res.data as BaseResponse<*>?
                            val payload = basePayload?.data as DorlaNoResponse?

                            dismissProgress()
                            val ctx = requireContext()
                            val date = payload?.date
                            // Sends an empty date when the response carries none.
                            AnalyticsClient.getInstance().logEvent(
                                "Finish_Ad",
                                mapOf("Last_ad_finished_date" to (date ?: ""))
                            )
                            MelnoDexApplication.analytics?.let { analytics ->
                                val appsFlyerUid: String? = AppsFlyerLib.getInstance().getAppsFlyerUID(ctx)
                                // A null AppsFlyer UID is sent as the text "null", because
                                // toString on a null String? returns that.
                                analytics.track("Finish_ad", mapOf("AppsFlyer_id" to appsFlyerUid.toString()))
                            }
                            val logger = AppEventsLogger.newLogger(ctx)
                            // Skips the event when CrashShield has flagged this logger, and hands
                            // any thrown error to CrashShield instead of letting it escape.
                            if (!CrashShieldHandler.isObjectCrashing(logger)) {
                                try {
                                    logger.logEvent("finish_ad")
                                } catch (t: Throwable) {
                                    CrashShieldHandler.handleThrowable(t, logger)
                                }
                            }
                            // Duration falls back to 0 when the payload or its duration is
                            // missing.
                            onDurationSelected?.invoke(payload?.duration ?: 0)
                            dismiss()
                        }

                        is ErrorState -> {
                            // Passes the error, together with a lambda that shows
                            // FbLoginIssueSheet, to handleError.
                            handleError(res) { showLoginAlert() }
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}
