/*
 * Holds a single string resource id that is used as a title.
 */
package co.melnoDex.app.data.local.entities

data class Point(val title: Int)
