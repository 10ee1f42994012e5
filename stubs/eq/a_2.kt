// Stand-in for the messaging SDK's entry point (not served): instance() built from the settings
// hs.ContentBinding was initialised with. It identifies profiles on the device and sends nothing.
package eq

import hs.ContentBinding

class a_2 private constructor(val a: SdkGraph) {
    companion object {
        private var instance: a_2? = null

        /** The SDK's instance; like the SDK, it fails when the SDK was not initialised. */
        fun k(): a_2 = instance ?: a_2(
            SdkGraph(
                ContentBinding.instance?.application
                    ?: throw IllegalStateException("messaging SDK is not initialized")
            )
        ).also { instance = it }
    }
}
