/*
 * Shows draft ads as a list, one CreateAdEntity per row, diffed by AdDiffCallback so that only
 * changed rows rebind. onCreateViewHolder inflates the row layout and checks each needed child
 * view in turn, building a DorlaNoDialogBinding only when all of them are found. onBindViewHolder
 * then fills that binding from the entity: an image loaded with Glide, the post message, the goal
 * name, a draft label and a platform icon. Clicks on the row go through DraftAdClickListener to
 * onFacebookAdDraftClicked, and clicks on the cancel button go to onItemDeleteListener.
 */
package ads

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter

import app.ui.binding.DorlaNoDialogBinding

import co.melnoDex.app.data.local.entities.CreateAdEntity

import com.bumptech.glide.Glide

import views.ViewInflater

import `in`.converted.flyerz.R

class FacebookAdDraftAdapter(
    val onFacebookAdDraftClicked: (CreateAdEntity) -> Unit,
    val onItemDeleteListener: (CreateAdEntity) -> Unit
) : ListAdapter<CreateAdEntity, FacebookAdDraftViewHolder>(AdDiffCallback) {

    override fun onBindViewHolder(holder: FacebookAdDraftViewHolder, position: Int) {
        // getItem returns the entity at this position in the current list; the !! turns a null
        // entry into a NullPointerException during binding.
        val item = getItem(position)!!
        val  onAdClick = onFacebookAdDraftClicked
        val onDeleteClick =  onItemDeleteListener
        with(holder.binding) {
            var  path :String? = null
            // A present conversion entity always supplies the path, even when its mediaUrl is
            // null; otherwise the first post attachment is used, or null if any link in that chain
            // is null.
            if (item.conversionEntity != null){
               path = item.conversionEntity!!.mediaUrl
            }else{
                // For normal draft ad
                path = item.post?.attachment?.data?.firstOrNull()
            }
            // Glide ties the load to the row's context and target view, so a recycled row's
            // earlier request is replaced by this one; centerCrop fills the view and trims the
            // overflow.
            Glide.with(holder.itemView.context)
                .load(path)
                .centerCrop()
                .into(errorLayout as ImageView)

            // A missing message or goal shows a dash, so text from a previously bound item is
            // always overwritten.
            subtitleView.text = item.post?.message ?: "-"
            titleView.text = item.goal?.name ?: "-"


            (anotherReasonLayout as TextView).text = holder.itemView.resources.getString(R.string.draft)
            // channelId is a string: for example "2" gives 2, while null or a non-numeric value
            // such as "abc" gives null and falls to the else branch.
            var  platformId :Int? = item.channelId?.toIntOrNull()
            // Only ids 1, 2 and 3 set an icon. A null or other id clears this image view so no
            // icon from a recycled row remains.
            when(platformId){
                1 -> (contentLayout as ImageView).setImageResource(R.drawable.ic_facebook_logo)
                2 -> (contentLayout as ImageView).setImageResource(R.drawable.ic_instagram_logo)
                3 -> (contentLayout as ImageView).setImageResource(R.drawable.ic_instagram_facebook_logo)
                else -> (contentLayout as ImageView).setImageDrawable(null)
            }


            // A new listener is set on every bind, replacing the one from the row's previous item,
            // so a click reports the item now shown.
            constraintRoot.setOnClickListener(
                DraftAdClickListener(
                    onAdClick,
                    item,
                    0
                )
            )

            // The cancel button reports the same item, but to the delete callback.
            cancelButton.setOnClickListener(
                DraftAdClickListener(
                    onDeleteClick,
                    item,
                    1
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FacebookAdDraftViewHolder {
        // The row is inflated without being attached to the parent, because RecyclerView attaches
        // it itself.
        val view = ViewInflater.inflate(parent, R.layout.facebook_ad_draft_list_item, parent, false)
        // id of the view that is looked up; reported if it is missing
        var missingId = R.id.cv_image
        // Each lookup runs only after the previous one succeeded, and missingId is moved on before
        // it; for example, if cv_image and guideline5 exist but iv_arrow does not, missingId stays
        // iv_arrow.
        val cvImage = ViewBindings.findChildViewById(view, R.id.cv_image) as CardView?
        if (cvImage != null) {
            missingId = R.id.guideline5
            val guideline = ViewBindings.findChildViewById(view, R.id.guideline5) as Guideline?
            if (guideline != null) {
                missingId = R.id.iv_arrow
                val ivArrow = ViewBindings.findChildViewById(view, R.id.iv_arrow) as ImageView?
                if (ivArrow != null) {
                    missingId = R.id.iv_delete
                    val ivDelete = ViewBindings.findChildViewById(view, R.id.iv_delete) as ImageView?
                    if (ivDelete != null) {
                        missingId = R.id.iv_image
                        val ivImage = ViewBindings.findChildViewById(view, R.id.iv_image) as ImageView?
                        if (ivImage != null) {
                            missingId = R.id.iv_platform
                            val ivPlatform = ViewBindings.findChildViewById(view, R.id.iv_platform) as ImageView?
                            if (ivPlatform != null) {
                                missingId = R.id.iv_status
                                val ivStatus = ViewBindings.findChildViewById(view, R.id.iv_status) as ImageView?
                                if (ivStatus != null) {
                                    missingId = R.id.ll_goal
                                    val llGoal = ViewBindings.findChildViewById(view, R.id.ll_goal) as LinearLayout?
                                    if (llGoal != null) {
                                        missingId = R.id.tv_goal
                                        val tvGoal = ViewBindings.findChildViewById(view, R.id.tv_goal) as TextView?
                                        if (tvGoal != null) {
                                            missingId = R.id.tv_message
                                            val tvMessage = ViewBindings.findChildViewById(view, R.id.tv_message) as TextView?
                                            if (tvMessage != null) {
                                                missingId = R.id.tv_status
                                                val tvStatus = ViewBindings.findChildViewById(view, R.id.tv_status) as TextView?
                                                if (tvStatus != null) {
                                                    // The root is cast to ConstraintLayout here, so a
                                                    // layout with another root type throws
                                                    // ClassCastException instead of returning a holder.
                                                    val binding = DorlaNoDialogBinding(
                                                        view as ConstraintLayout, cvImage, guideline,
                                                        ivArrow, ivDelete, ivImage, ivPlatform, ivStatus,
                                                        llGoal, tvGoal, tvMessage, tvStatus
                                                    )
                                                    return FacebookAdDraftViewHolder(binding)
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
        // This is reached only when a lookup returned null; getResourceName turns the id into its
        // full resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
