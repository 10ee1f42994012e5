package co.melnoDex.app.data.remote

import json.JsonField

/**
 * Defaults are "" and 0 rather than null, so a default instance has id 0; status alone defaults to
 * null.
 */
data class VideoTransaction(
    @JsonField("amount")
    val amount: String? ="",

    @JsonField("createdAt")
    val createdAt: String? = "",

    @JsonField("id")
    val id: Int? = 0,

    @JsonField("videoId")
    val videoId: Int? = 0,

    @JsonField("videoUrl")
    val videoUrl: String? ="",

    @JsonField("status")
    val status: DataItem? = null,
)
