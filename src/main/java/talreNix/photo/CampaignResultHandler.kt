/*
 * Applies list callbacks and request results from the ad design screen to the activity's view
 * model, adapters and views, with kind choosing the job. CampaignAction wires 0 and 1 into the
 * content adapter and 6 and 7 into the title adapter as remove and copy handlers, while kinds 2, 3
 * and 4 consume ResultState values carrying product data, uploaded media and suggested content.
 * The product and suggestion paths hide progress on any non-loading state; the upload path hides
 * it only on success.
 */
package talreNix.photo

import android.widget.ImageView
import app.ui.binding.PostBinding
import co.melnoDex.app.data.remote.BaseResponse
import co.melnoDex.app.data.remote.Media
import co.melnoDex.app.data.remote.conversionPost.CollectedProductData
import co.melnoDex.app.data.remote.conversionPost.SuggestContentData
import co.melnoDex.app.ui.conversionCampaigns.talreNix.DesignCampaignAdActivity
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.google.android.material.textfield.TextInputEditText
import state.ErrorState
import state.ErrorType as ErrorType2
import state.LoadingState
import state.ResultState
import state.SuccessState
import utils.hideKeyboard

class CampaignResultHandler(val activity: DesignCampaignAdActivity, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kinds 0 and 6 take an index, so value must be a Number; removeItem then picks the
            // list by kind.
            0 -> removeItem((value as Number).toInt())
            1 -> activity.copyToClipboard(value as String)
            6 -> removeItem((value as Number).toInt())
            2, 3, 4 -> handleResult(value as ResultState)
            5 -> {
                // A null or false value disables the actions.
                val show = value as Boolean?
                if (show != null && show) {
                    activity.enableActions()
                } else activity.disableActions()
            }
            else -> activity.copyToClipboard(value as String)
        }
    }

    private fun handleResult(result: ResultState) {
        when (kind) {
            2 -> {
                val isLoading = result is LoadingState
                if (!isLoading) activity.dismissProgress()
                if (isLoading) {
                    activity.showProgress()
                } else if (result is SuccessState) {
                    // A missing response or data leaves the title and description blank instead of
                    // failing.
                    val productDataResponse = result.data as BaseResponse<CollectedProductData>?
                    val data = productDataResponse?.data
                    (activity.binding.etDescription as TextInputEditText).setText(data?.description)
                    (activity.binding.postPreview as PostBinding).tvPostTitle.text = data?.title
                    activity.viewModel.brand = data?.description ?: ""
                    activity.viewModel.productName = data?.title ?: ""
                    // Row 0 of titleItems mirrors the fetched title, e.g. ["old", "b"] becomes
                    // ["Shoes", "b"]; the list must already hold a row, or set throws.
                    activity.viewModel.titleItems.set(0, data?.title ?: "")
                    // Clearing before resubmitting the same list object makes the adapter take the
                    // list as new.
                    activity.titleAdapter.submitList(null)
                    activity.titleAdapter.submitList(activity.viewModel.titleItems)
                    val imageURL = data?.image ?: ""
                    val bitmapRequest = Glide.with(activity).asBitmap().load(imageURL)
                    // The bitmap copy goes to ImageSaveTarget kind 0, which writes it to a JPEG
                    // and calls onImageSaved; the two loads below only display the image.
                    bitmapRequest.into(ImageSaveTarget(activity, 0) as Target<Bitmap>)
                    Glide.with(activity).load(imageURL).centerCrop()
                        .into((activity.binding.postPreview as PostBinding).layoutPostHeader as ImageView)
                    Glide.with(activity).load(imageURL).centerCrop()
                        .into(activity.binding.ivProductImage)
                } else if (result is ErrorState) {
                    if (result.type == ErrorType2.NETWORK_ERROR)
                        // Only network errors get a retry, which refetches product data through
                        // CampaignAction kind 1.
                        activity.setRetryAction { CampaignAction(activity, 1)() }
                }
            }
            3 -> {
                if (result is LoadingState) activity.showProgress()
                else if (result is SuccessState) {
                    // media may be null and is stored as is before onMediaUploaded runs.
                    val mediaResponse = result.data as BaseResponse<Media>?
                    val media = mediaResponse?.data
                    activity.dismissProgress()
                    activity.viewModel.mediaItem = media
                    activity.onMediaUploaded()
                } else if (result is ErrorState) {
                    // The retry for a failed upload only hides progress, through CampaignAction
                    // kind 2.
                    val retry = CampaignAction(activity, 2)
                    activity.handleError(result, true) { retry() }
                }
            }
            else -> {
                val isLoading = result is LoadingState
                if (!isLoading) activity.dismissProgress()
                if (isLoading) {
                    activity.showProgress()
                } else if (result is SuccessState) {
                    val titleResponse = result.data as BaseResponse<SuggestContentData>?
                    val data = titleResponse?.data
                    // isProcessing routes a suggestion to the content list; otherwise it goes to
                    // the title list.
                    if (activity.viewModel.isProcessing) {
                        data?.let { s ->
                            activity.viewModel.contentItems.add(s.content!!)
                            activity.contentAdapter.notifyDataSetChanged()
                            activity.hideKeyboard()
                        }
                    } else {
                        data?.let { s ->
                            activity.viewModel.titleItems.add(s.content!!)
                            activity.titleAdapter.notifyDataSetChanged()
                            activity.hideKeyboard()
                        }
                    }
                } else if (result !is ErrorState) return
                activity.binding.rootLayout.requestFocus()
            }
        }
    }

    /**
     * i must be a valid index for the chosen list, or removeAt throws; kind 0 edits contentItems
     * and every other kind edits titleItems.
     */
    private fun removeItem(i: Int) {
        when (kind) {
            0 -> {
                activity.viewModel.contentItems.removeAt(i)
                activity.contentAdapter.notifyDataSetChanged()
            }
            else -> {
                activity.viewModel.titleItems.removeAt(i)
                activity.titleAdapter.notifyDataSetChanged()
            }
        }
    }

}
