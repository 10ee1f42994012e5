/*
 * Handles clicks for several lists and dialogs through one View.OnClickListener. The kind value
 * picks a branch, and that branch casts firstArg, secondArg and thirdArg to the types it expects.
 * Several list branches store the clicked row's position on the adapter and call
 * notifyDataSetChanged, so every row rebinds with the new selection, then invoke the adapter's or
 * holder's callback. The argument order differs from branch to branch, so a listener built with
 * the wrong kind or order fails with a ClassCastException on click.
 */
package app.onboarding.platform

import android.view.View

import co.melnoDex.app.data.remote.City
import co.melnoDex.app.data.remote.PageItem
import co.melnoDex.app.data.remote.Targets
import co.melnoDex.app.data.remote.TemplateItem
import co.melnoDex.app.data.remote.tallaNo.TallaNoTemplate
import co.melnoDex.app.data.remote.videoCreation.Ratio
import co.melnoDex.app.data.remote.videoCreation.SupportedPlatForm
import co.melnoDex.app.ui.conversionCampaigns.conversionCampaignAttributes.CampaignAttributesActivity
import co.melnoDex.app.ui.main.plugins.autoReplyPlugin.add.AddReplyActivity

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import app.tallano.ReviewReasonsAdapter
import app.tallano.TallaNoViewHolder
import ad.onboarding.PlatformItem
import app.ui.clicks.ChoiceListAdapter
import app.actions.DispatchLambda
import app.common.actions.SwitchLambda
import app.budget2.connectPixel
import app.transactions.ui.CancelRefundCall
import app.ui.fbpages.FbPageViewHolder
import app.ui.fbpages.FbPageSelectAdapter
import app.ui.binding.AdReferenceBinding
import app.adapters2.TargetLeafViewHolder as TargetViewHolder
import app.adapters2.TargetTreeAdapter as ActionProvider
import app.adapters2.ItemParentViewHolder as TargetSelectionViewHolder
import app.adapters2.SelectionAdapter
import app.favorites.RatioAdapter
import app.favorites.RatioViewHolder
import app.favorites.PlatformFormViewHolder
import app.favorites.PlatformAdapter as SupportedPlatformAdapter
import app.transactions.ui.TransactionsFragment
import retrofit2.Response
import com.google.android.material.bottomsheet.BottomSheetDialog
import autoreply.AutoTemplateViewHolder
import locations.CityAdapter

import `in`.converted.flyerz.R

/**
 * The three arguments have no types of their own; their meaning depends on kind. Any kind outside
 * 0 to 9 takes the supported-platform branch.
 */
class PlatformClickListener(
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Clicks on disabled items do nothing. For enabled items the position is stored
                // before notifyDataSetChanged, so the rebind paints the new selection, and the
                // callback gets the item's id, not its position.
                val item = firstArg as PlatformItem
                val adapter = secondArg as PlatformAdapter
                val holder = thirdArg as PlatformViewHolder
                if (item.enabled) {
                    adapter.selectedPosition = holder.bindingAdapterPosition
                    adapter.notifyDataSetChanged()
                    adapter.onItemClick.invoke(item.id)
                }
            }

            1 -> {
                val adReferenceBinding = firstArg as AdReferenceBinding
                val campaign = secondArg as CampaignAttributesActivity
                val dialog = thirdArg as BottomSheetDialog
                // The text field is read through the binding's titleView, and its enclosing layout
                // through subtitleView.
                val tietChangePixel = adReferenceBinding.titleView as TextInputEditText
                val text = tietChangePixel.text
                // Null, empty or whitespace-only text shows the enter-pixel-id error instead.
                // Otherwise the text is trimmed, so "  123 " is sent as "123" to connectPixel, and
                // the request reports through eventChannel.
                if (text != null && !text.isBlank()) {
                    val name = tietChangePixel.text.toString().trim()
                    val viewModel = campaign.viewModel
                    viewModel.launchRequest(viewModel.connectPixel(name), viewModel.eventChannel)
                    // The activity's two lambdas are replaced after the request is launched. Each
                    // is built with its own fixed code, the activity, and either the binding or
                    // the dialog.
                    campaign.dispatchLambda = DispatchLambda(16, campaign, adReferenceBinding)
                    campaign.switchLambda = SwitchLambda(4, dialog, campaign)
                } else {
                    val tilChangePixel = adReferenceBinding.subtitleView as TextInputLayout
                    with(CampaignAttributesActivity) { tilChangePixel.setFieldError(
                        campaign.getString(R.string.enter_pixel_id),
                        true
                    ) }
                }
            }

            2 -> {
                val targets = firstArg as Targets
                val adapter = secondArg as ActionProvider
                val holder = thirdArg as TargetViewHolder
                // The selection flag flips before the callback, so the callback sees the new
                // state. Only this row is redrawn.
                targets.isSelected = !targets.isSelected
                adapter.onTargetClick.invoke(targets)
                adapter.notifyItemChanged(holder.absoluteAdapterPosition)
            }

            3 -> {
                val adapter = firstArg as SelectionAdapter
                val holder = secondArg as TargetSelectionViewHolder
                // onItemClick is cast to a function of position and target. It receives the row's
                // absolute position in the whole adapter.
                val target = thirdArg as Targets
                (adapter.onItemClick as Function2<Int, Targets, Unit>).invoke(
                    holder.absoluteAdapterPosition,
                    target
                )
            }

            4 -> {
                val selectedCity = firstArg as City?
                val adapter = secondArg as CityAdapter
                // The check reads firstArg, but the city passed to onSelect is thirdArg. A null
                // first argument counts as not selected.
                val item = thirdArg as City
                // Only report a city that is not already selected
                if (selectedCity?.isSelected != true) {
                    adapter.onSelect.invoke(item)
                }
            }

            5 -> {
                val adapter = firstArg as ReviewReasonsAdapter
                val holder = secondArg as TallaNoViewHolder
                val item = thirdArg as TallaNoTemplate
                adapter.selectedPosition = holder.bindingAdapterPosition
                adapter.notifyDataSetChanged()
                // An item without an id is reported as -1.
                val id = item.id?.toInt() ?: -1
                adapter.onItemClick.invoke(id)
            }

            6 -> {
                val transactionsFragment = firstArg as TransactionsFragment
                val refundId = secondArg as String
                val dialog = thirdArg as BottomSheetDialog
                val viewModel = transactionsFragment.viewModel
                // A blank refund id skips the cancel request, but the dialog is dismissed in both
                // cases. The call's result goes to cancelEvents.
                if (!refundId.isBlank()) {
                    viewModel.launchRequest({ CancelRefundCall(viewModel, refundId).call() as Response<Any?> }, viewModel.cancelEvents)
                }
                dialog.dismiss()
            }

            7 -> {
                val adapter = firstArg as ChoiceListAdapter
                val holder = secondArg as AutoTemplateViewHolder
                val item = thirdArg as TemplateItem
                adapter.mSelectedPosition = holder.absoluteAdapterPosition
                adapter.notifyDataSetChanged()
                val clickCallBack = holder.clickCallback
                // The selection is updated even when the holder has no callback. When it has one,
                // it is cast to AddReplyActivity and given the position and the template.
                if (clickCallBack != null) {
                    val position = holder.absoluteAdapterPosition
                    (clickCallBack as AddReplyActivity).bindTemplate(position, item)
                }
            }

            8 -> {
                val item = firstArg as PageItem
                val adapter = secondArg as FbPageSelectAdapter
                val holder = thirdArg as FbPageViewHolder
                val facebook = item.facebook
                // Only published pages can be chosen; the chosen one becomes the single checked page
                if (facebook != null && facebook.isPublished == true) {
                    // Pages are matched by pageId alone, so two pages whose ids are both null
                    // compare equal.
                    for (page in adapter.pages as List<PageItem>) {
                        val pageId = page.facebook?.pageId
                        val itemPageId = item.facebook?.pageId
                        val isChecked = pageId == itemPageId
                        page.isChecked = isChecked
                    }
                    holder.onItemSelected.invoke(item)
                    adapter.notifyDataSetChanged()
                }
            }

            9 -> {
                val r = firstArg as Ratio
                val adapter = secondArg as RatioAdapter
                val holder = thirdArg as RatioViewHolder
                // A null active flag counts as inactive. A missing template id or url is passed to
                // onRatioClick as an empty string.
                if (r.active != null && r.active!!) {
                    adapter.selectedPosition = holder.bindingAdapterPosition
                    adapter.notifyDataSetChanged()
                    adapter.onRatioClick.invoke(r.creatomateTemplateId ?: "", r.url ?: "")
                }
            }

            else -> {
                val adapter = firstArg as SupportedPlatformAdapter
                val holder = secondArg as PlatformFormViewHolder
                val item = thirdArg as SupportedPlatForm
                adapter.selectedPosition = holder.bindingAdapterPosition
                adapter.notifyDataSetChanged()
                // A platform without ratios reports an empty list rather than null.
                val l = item.ratios ?: emptyList()
                adapter.onPlatformClick.invoke(l)
            }
        }
    }
}
