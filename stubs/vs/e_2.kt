// Stand-in for the messaging SDK's device store (not served): the identified profile and the device
// token in a SharedPreferences file.
package vs

import android.content.Context
import android.content.SharedPreferences

class e_2(private val context: Context) : d_2 {
    fun o(): SharedPreferences = context.getSharedPreferences("messaging_sdk", Context.MODE_PRIVATE)

    /** The identified profile's id, or null. */
    fun B(): String? = o().getString("identifier", null)
}
