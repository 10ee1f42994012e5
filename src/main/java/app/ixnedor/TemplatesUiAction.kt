package app.ixnedor

/**
 * Actions run on behalf of [IxneDorFragment].
 *
 * @param fragment The fragment the actions work on.
 */
sealed class TemplatesUiAction private constructor(
    protected val fragment: IxneDorFragment
) : () -> Any {

    /**
     * Builds a ChoiceViewHolder that is wired to open image creation for the chosen template id.
     */
    class CreateAdapter(
        fragment: IxneDorFragment
    ) : TemplatesUiAction(fragment) {

        override fun invoke(): IxneDorAdapter {
            return IxneDorAdapter { TemplatesUiCallback.GoToCreateImage(fragment)(it.id ?: 0L) }
        }

    }

    class Retry(
        fragment: IxneDorFragment
    ) : TemplatesUiAction(fragment) {

        /**
         * Retries the adapter's failed page loads.
         */
        override fun invoke() {
            fragment.adapter.retry()
        }

    }


}
