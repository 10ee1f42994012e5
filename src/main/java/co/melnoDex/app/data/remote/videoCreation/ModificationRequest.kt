/*
 * Mutable, Java-serializable request entry whose five properties are all required and non-null.
 */
package co.melnoDex.app.data.remote.videoCreation

import java.io.Serializable

data class ModificationRequest(
    var modificationKey: String,
    var modificationValue: String,
    var index: Int,
    var modificationType: String,
    var languageId: Int
) : Serializable
