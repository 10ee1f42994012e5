/*
 * Click handler for DorlaNoConfirmDialog whose branch is fixed by the index given at construction.
 * onConfirm is read at click time, so it may be assigned after the listeners are attached.
 */
package dorlano

import android.view.View

// 0 and 1 only close the dialog, else the confirm callback runs first
class DismissClickListener(
    private val index: Int,
    private val owner: DorlaNoConfirmDialog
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

                else -> {
                    onConfirm?.invoke()
                    this.dismiss()
                }
            }
        }
    }
}
