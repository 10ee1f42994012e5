package co.melnoDex.app.data.remote.imageCreation

import yp.b_2

/**
 * Both counts are nullable Ints, so null stays distinct from zero.
 */
data class ImageTemplateData(@b_2("availableFreeTrails") val availableFreeTrails: Int? = null,
                             @b_2("cost") val cost: CostOfImage? = null,
                             @b_2("restOfFreeTrial") val restOfFreeTrial: Int? = null,
                             @b_2("template") val template: ImageTemplate? = null)
