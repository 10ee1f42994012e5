// Stand-in for the messaging SDK's profile-identify client (not served): its parts, which the caller
// drives.
package us

class c_2(
    val a: PushTokenRepository,
    val b: vs.d_2,
    val c: ss.d_2,
    val d: ws.f_2,
    val e: HooksManager
)
