// Stand-in for the messaging SDK's queue task data (not served).
package io.customer.sdk.queue.taskdata

data class IdentifyProfileQueueTaskData(val identifier: String, val attributes: Map<String, Any>)

data class DeletePushNotificationQueueTaskData(val profileIdentified: String, val deviceToken: String)
