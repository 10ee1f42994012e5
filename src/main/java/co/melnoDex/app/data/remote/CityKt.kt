/*
 * Builds the label shown for a city from its id, name and whether it is a parent.
 */
@file:JvmName("CityKt")

package co.melnoDex.app.data.remote

import android.content.Context

import `in`.converted.flyerz.R

fun getDisplayName(context: Context, id: String, name: String?,isParent:Boolean): String? {
    var displayName = name
    // This check runs first, so an ALL_ID entry gets only the all-cities text even when isParent
    // is true.
    if (id == City.ALL_ID) {
        displayName = context.getString(R.string.ca_all_cities)
    }
    else if (isParent && displayName != null) {
        // For example, parent "Metro" becomes "Metro ( " + ca_all text + " )"; a null name stays
        // null.
        displayName = "$displayName ( ${context.getString(R.string.ca_all)} )"
    }

    return displayName
}
