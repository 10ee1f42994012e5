/*
 * Action bound to a CreateSnapchatAdActivity and chosen by actionId. Ids 0 and 1 both start image
 * cropping with the view model's websiteUrl and displayUrl, while 2 and any other value call
 * dismissProgress.
 */
package app.welmetix

import co.melnoDex.app.ui.createAd.snapchat.designAd.CreateSnapchatAdActivity

class SnapchatAdActionLambda(val activity: CreateSnapchatAdActivity, val actionId: Int): () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> with(activity) {
                startImageCrop(
                    adViewModel.websiteUrl,
                    adViewModel.displayUrl,
                )
            }
            1 -> with(activity) {
                startImageCrop(
                    adViewModel.websiteUrl,
                    adViewModel.displayUrl,
                )
            }
            2 -> with(activity) {
                dismissProgress()
            }
            else -> with(activity) {
                dismissProgress()
            }
        }
    }

}
