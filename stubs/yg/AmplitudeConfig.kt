// Stand-in for the analytics SDK's configuration (not served).
package yg

import android.content.Context

class AmplitudeConfig(val apiKey: String, val context: Context)
