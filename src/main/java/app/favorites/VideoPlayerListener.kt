package app.favorites

/* Left out: media3 internals (not served); see README
import exceptions.j0_2
import exceptions.m0_2
import exceptions.o0_2
import exceptions.o_2
import exceptions.p1_2
import exceptions.r1_2
import exceptions.t0_2
import exceptions.u1_2
import exceptions.v0_2
import exceptions.w0_2
import exceptions.y0_2
import f5.c_2
*/
import androidx.media3.common.Player
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException
import androidx.media3.common.PlaybackException

/**
 * Every callback here is empty except onPlayerError, which only prints the playback error.
 */
class VideoPlayerListener() :
    Player.Listener {
    /* Left out: media3 Player.Listener callbacks (not served; the stand-in's defaults do nothing); see README
    override fun A(p0: Int) {
    }

    override fun C() {
    }

    override fun D(p0: Boolean) {
    }

    override fun E(list: MutableList<u1_2?>?) {
    }

    override fun F(p0: Int, p1: Boolean) {
    }

    override fun G(
        p0: Int,
        p1: y0_2,
        p2: y0_2
    ) {
    }

    override fun H() {
    }

    override fun J(p0: t0_2) {
    }

    override fun K(p0: Int, p1: Int) {
    }

    override fun L(p0: c_2?) {
    }

    override fun N(p0: u1_2) {
    }

    override fun P(p0: Boolean) {
    }

    override fun a(p0: Int) {
    }

    override fun b(p0: p1_2) {
    }

    override fun c(p0: v0_2) {
    }

    override fun e(p0: Boolean) {
    }

    override fun h(p0: Int, p1: Boolean) {
    }

    override fun i(p0: m_2) {
    }

    override fun j(p0: Int) {
    }

    override fun l(p0: o0_2) {
    }

    override fun m(p0: Boolean) {
    }

    override fun q(p0: m0_2) {
    }

    override fun r(p0: j0_2, p1: Int) {
    }

    override fun s(p0: Int) {
    }

    override fun u(p0: o_2) {
    }

    override fun v(p0: w0_2) {
    }

    override fun w() {
    }

    override fun x(p0: r1_2) {
    }

    */

    override fun onPlayerError( error :PlaybackException )
    {
        // An HttpDataSourceException cause gives an HTTP message. For an InvalidResponseCodeException it includes the code and message, otherwise the nested
        // cause's message or "Unknown". Any other cause, including null, gives the generic text.
        val exception = when( val cause = error.cause ) {
            is HttpDataSourceException -> {
                val t = when( cause ) {
                    is InvalidResponseCodeException -> "HTTP Error: ${cause.responseCode} - ${cause.responseMessage}"
                    else -> "HTTP Error: ${cause.cause?.message ?: "Unknown"}"
                }
                t
            }
            else -> {
                // Handle other errors
                "Unknown error occurred"
            }
        }

        // println writes to standard output only. Nothing is shown to the user or rethrown.
        println( "video player-> $exception" )
    }

}
