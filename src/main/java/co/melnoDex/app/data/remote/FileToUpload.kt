/*
 * Pairs a File with its upload key name and media type.
 */
package co.melnoDex.app.data.remote

import java.io.File

data class FileToUpload(val fileKeyName : String, val file : File, val mediaType : String)
