// Stand-in for the session-replay SDK (com.microsoft.clarity), which no registry serves: it records nothing.
package com.microsoft.clarity

import android.content.Context

object Clarity {
    @JvmStatic
    fun initialize(context: Context, config: ClarityConfig): Boolean = config.projectId.isNotEmpty()
}
