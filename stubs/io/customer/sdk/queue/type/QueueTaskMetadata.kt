// Stand-in for the messaging SDK's queue task metadata (not served).
package io.customer.sdk.queue.type

data class QueueTaskMetadata(val taskPersistedId: String)
