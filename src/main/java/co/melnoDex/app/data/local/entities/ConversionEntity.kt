/*
 * Holds mutable text and title lists, a description, media URL and type, and an optional Media;
 * every field defaults to empty or null.
 */
package co.melnoDex.app.data.local.entities

import co.melnoDex.app.data.remote.Media

data class ConversionEntity(
    var mainText: List<String> = emptyList(),

    var mainTitle: List<String> = emptyList(),

    var description: String = "",

    var mediaUrl: String = "",

    var mediaType: String = "",

    var media: Media? = null
)
