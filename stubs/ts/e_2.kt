// Stand-in for the messaging SDK's queue task groups (not served): a task can start a group or wait
// on others.
package ts

abstract class e_2(val groupName: String)

/** The group of tasks for an identified profile. */
class c_2(identifier: String) : e_2("identified_profile_$identifier")

/** The group of tasks for a registered device token. */
class d_2(deviceToken: String) : e_2("registered_push_token_$deviceToken")
