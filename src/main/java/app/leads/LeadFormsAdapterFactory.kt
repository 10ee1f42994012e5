/*
 * Builds a lead forms adapter wired to LeadFormDiffCallback.
 */
package app.leads

// Factory
object LeadFormsAdapterFactory : (() -> LeadFormsAdapter) {
    override fun invoke(): LeadFormsAdapter = LeadFormsAdapter(LeadFormDiffCallback)
}
