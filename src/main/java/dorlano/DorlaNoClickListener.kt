/*
 * Routes the clicks of DorlaNoDialog by the index passed in setupViews, reading and changing the
 * dialog's binding, selectedReasonId and reasonsAdapter. Requests go through
 * adViewModel.launchRequest, and DorlaNoStateHandler handles their results rather than this class.
 */
package dorlano

import android.view.View

import app.ads2.FetchFinishReason
import app.ads2.dorlaNoCoroutine

import co.melnoDex.app.data.remote.FinishReason

import `in`.converted.flyerz.R

// 0, 1: close; 2: reload reasons; 3, 4: switch to a typed reason; else: submit
class DorlaNoClickListener(
    private val index: Int,
    private val owner: DorlaNoDialog
) : View.OnClickListener {

    override fun onClick(v: View) {
        with(owner) {
            when (index) {
                0 -> {
                    this.dismiss()
                }

                1 -> {
                    this.dismiss()
                }

                2 -> {
                    // The result lands in finishReasons, which DorlaNoStateHandler(1) observes.
                    adViewModel.launchRequest({ FetchFinishReason(adViewModel)() }, adViewModel.finishReasons)
                }

                3 -> {
                    // Switching to a typed reason gives the input box the blue border, drops the
                    // picked id and clears every row's isSelected. Before the reasons load the
                    // adapter is null, so only the border and the id change.
                    binding!!.anotherReasonLayout.setBackgroundResource(R.drawable.bg_blue_border_22)
                    selectedReasonId = null
                    reasonsAdapter?.let { adapter ->
                        val currentItems = adapter.items as List<FinishReason>
                        currentItems.forEach { item ->
                            item.isSelected = false
                        }
                        // The flags were changed in place on the adapter's items, so the whole
                        // list is redrawn.
                        adapter.notifyDataSetChanged()
                    }
                }

                4 -> {
                    binding!!.anotherReasonLayout.setBackgroundResource(R.drawable.bg_blue_border_22)
                    selectedReasonId = null
                    reasonsAdapter?.let { adapter ->
                        val currentItems = adapter.items as List<FinishReason>
                        currentItems.forEach { item ->
                            item.isSelected = false
                        }
                        adapter.notifyDataSetChanged()
                    }
                }

                else -> {
                    val id = adDetails?.id ?: ""
                    // Takes the trimmed typed text, or null when it is blank. Input "  late  "
                    // sends "late", and input of only spaces sends null alongside
                    // selectedReasonId.
                    val dorlaNoReason = (binding!!.reasonInput as android.widget.EditText).text?.trim()?.toString()?.takeIf { it.isNotBlank() }
                    // The result lands in dorlaNoResult, which DorlaNoStateHandler(2) observes.
                    adViewModel.launchRequest(
                        dorlaNoCoroutine(adViewModel, id, dorlaNoReason, selectedReasonId),
                        adViewModel.dorlaNoResult
                    )
                }
            }
        }
    }
}
