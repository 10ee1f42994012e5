// Stand-in for the messaging SDK's queue task types (not served).
package ts

enum class f_2 { IdentifyProfile, RegisterDeviceToken, DeletePushToken }
