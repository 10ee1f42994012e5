// Stand-in for the messaging SDK's logger (not served): info and debug lines go to the Android log.
package ws

import android.util.Log

class f_2 {
    fun c(message: String) {
        Log.i("MessagingSdk", message)
    }

    fun a(message: String) {
        Log.d("MessagingSdk", message)
    }
}
