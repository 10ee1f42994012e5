/*
 * Handles draft events for the drafts screen by mode, taking its data untyped and casting it as
 * each mode needs. Opening a draft stores it in the activity's create-ad state and starts the AI
 * suggestions screen. Deleting builds a bottom sheet whose confirm button gets the draft id and
 * the dialog. Loading attaches the adapter, submits the list and toggles the no-data view, and
 * every mode returns Unit.
 */
package selberex

import android.view.LayoutInflater
import android.view.View
import ads.ui.BottomSheetClickListener
import app.budget2.BottomSheetDismissListener
import app.ui.binding.DeleteDraftDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import co.melnoDex.app.data.local.entities.CreateAdEntity
import co.melnoDex.app.ui.createAd.facebook.ai.show.ShowAiSuggestionsActivity
import co.melnoDex.app.ui.main.myAds.selbeRex.SelbeRexActivity
import `in`.converted.flyerz.R
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Mode 0 opens a draft in the AI suggestions screen, mode 1 asks before deleting a draft,
 * any other mode shows the loaded drafts list.
 */
class SelbeRexCallback(
    private val activity: SelbeRexActivity,
    private val mode: Int
) : Lambda<Any>(1), Function1<Any?, Any> {

    override fun invoke(data: Any?): Any {
        when (mode) {

            0 -> {
                val draft = data as CreateAdEntity

                // The draft is stored first, so it is set before the next screen is started.
                activity.createAdStateLazy.value.draft = draft
                ShowAiSuggestionsActivity.start(activity, false)
            }

            1 -> {
                val draft = data as CreateAdEntity
                // A draft without an id is passed on as -1.
                val draftId = draft.id ?: -1L

                val binding = DeleteDraftDialogBinding.inflate(
                    LayoutInflater.from(activity)
                )

                val dialog = BottomSheetDialog(activity, R.style.DialogStyle)
                dialog.setContentView(binding.root)

                binding.btnConfirm.setOnClickListener(
                    BottomSheetClickListener(
                        activity,
                        draftId,
                        dialog,
                        1
                    )
                )

                binding.btnCancel.setOnClickListener(
                    BottomSheetDismissListener(dialog, 13)
                )

                dialog.show()
            }

            else -> {
                // A null list is handled like an empty one: the adapter gets an empty list and the
                // no-data view appears.
                val list = data as List<CreateAdEntity>?

                (activity.binding.fbBtn as androidx.recyclerview.widget.RecyclerView)
                    .apply {
                        // The adapter is set again on every load, and adapterLazy supplies the
                        // same instance each time.
                        adapter = activity.adapterLazy.value
                    }


                activity.adapterLazy.value
                    .apply {
                        submitList(
                            list ?: emptyList()
                        )
                    }


                activity.binding.layoutNoData.apply {
                    clNoData.visibility =
                        if (list.isNullOrEmpty())
                            View.VISIBLE
                        else
                            View.GONE
                }
            }

        }
        return Unit
    }
}
