/*
 * Orders card brands by ascending renderingOrder; equal values compare as zero.
 */
package com.stripe.android.model

internal class CardBrandComparator : Comparator<CardBrand> {
    override fun compare(
        o1: CardBrand,
        o2: CardBrand
    ): Int {
        return compareValues(o1.renderingOrder, o2.renderingOrder)
    }
}
