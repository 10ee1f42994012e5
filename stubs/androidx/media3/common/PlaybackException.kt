// Stand-in for androidx.media3.common.PlaybackException (media3 is not served): the error a player reports.
package androidx.media3.common

open class PlaybackException(message: String?, cause: Throwable?, val errorCode: Int) : Exception(message, cause)
