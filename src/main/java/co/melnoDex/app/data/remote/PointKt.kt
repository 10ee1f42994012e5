/*
 * Builds a Point from a SelectedLocation, passing lat, lon, radius, id and area in constructor
 * order.
 */
@file:JvmName("PointKt")

package co.melnoDex.app.data.remote

fun SelectedLocation.toPoint():Point {
    return Point(lat, lon, radius, id, area)
}
