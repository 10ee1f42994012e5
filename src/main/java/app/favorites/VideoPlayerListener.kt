package app.favorites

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
import exceptions.x0
import exceptions.y0_2
import f5.c_2
import i5.w_2
import i5.y_2
import app.bundle.m_2

/**
 * Every callback here is empty except z, which only prints the playback error.
 */
class VideoPlayerListener() :
    x0 {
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

    override fun z( error :m_2 )
    {
        // A w_2 cause gives an HTTP message. For a y_2 it includes d and e, otherwise the nested
        // cause's message or "Unknown". Any other cause, including null, gives the generic text.
        val exception = when( val cause = error.cause ) {
            is w_2 -> {
                val t = when( cause ) {
                    is y_2 -> "HTTP Error: ${cause.d} - ${cause.e}"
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
