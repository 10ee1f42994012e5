// Stand-in for the messaging SDK's device-token repository (not served): it keeps the token on the
// device and queues its registration, sending nothing.
package us

class PushTokenRepository(val c: vs.e_2, val d: ss.d_2, val f: ws.f_2) {
    /** Registers [deviceToken] with the identified profile. */
    fun a(deviceToken: String) {
        val profileId = c.B() ?: return
        c.o().edit().putString("device_token", deviceToken).apply()
        d.a(ts.f_2.RegisterDeviceToken, deviceToken, ts.d_2(deviceToken), listOf(ts.c_2(profileId)))
    }
}
