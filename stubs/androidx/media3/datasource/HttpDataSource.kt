// Stand-in for androidx.media3.datasource.HttpDataSource (media3 is not served): its exception types only.
package androidx.media3.datasource

interface HttpDataSource {
    open class HttpDataSourceException(message: String?, cause: Throwable?) : java.io.IOException(message, cause)

    class InvalidResponseCodeException(val responseCode: Int, val responseMessage: String?, cause: Throwable?) :
        HttpDataSourceException("Response code: $responseCode", cause)
}
