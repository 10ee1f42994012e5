/*
 * Deletes the draft with this id through the DAO and ignores a null id.
 */
package ads.ui

class DraftDeleteAction(
    private val draftId: Long?,
    private val viewModel: SelbeRexViewModel
) {
    operator fun invoke() {
        draftId?.let { viewModel.selbeRexDao.deleteById(it) }
    }
}
