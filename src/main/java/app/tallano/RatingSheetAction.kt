/*
 * When invoked, code DEFAULT_MODE refetches the review templates into reviewTemplates, and any
 * other code hides the sheet's progress indicator.
 */
package app.tallano

class RatingSheetAction(private val action:Int,private val sheet:RateAdBottomSheet):()->Unit {

    override fun invoke() {
        when(action){
            RateAdBottomSheet.DEFAULT_MODE->{
                val model = sheet.rateAdViewModel
                model.launchRequest({ model.repository.apiCalls.getReviewTemplates() }, model.reviewTemplates)
            }else->{
            sheet.dismissProgress()
            }
        }
    }
}
