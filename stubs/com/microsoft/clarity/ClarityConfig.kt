// Stand-in for the session-replay SDK's configuration (com.microsoft.clarity), which no registry serves.
package com.microsoft.clarity

data class ClarityConfig(val projectId: String)
