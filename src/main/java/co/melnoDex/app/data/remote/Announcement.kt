package co.melnoDex.app.data.remote

import yp.b_2

/**
 * The text defaults to null, so Announcement() builds an empty announcement.
 */
data class Announcement(
    @b_2("announcement")
    val announcement: String? = null
)
