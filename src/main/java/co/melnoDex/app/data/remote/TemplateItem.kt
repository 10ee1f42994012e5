package co.melnoDex.app.data.remote

import json.JsonKey

/**
 * Only id is non-null; every other template field may be null.
 */
data class TemplateItem(
    @JsonKey("id")
    var id: String,

    @JsonKey("name")
    var name: String?,

    @JsonKey("description")
    var description: String?,

    @JsonKey("commentHint")
    var commentHint: String?,

    @JsonKey("messageHint")
    var messageHint: String?)
