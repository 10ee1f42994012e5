// Stand-in for the messaging SDK's module hooks (not served): it keeps the events it is given.
package us

class HooksManager {
    val events = mutableListOf<qs.b_2>()

    fun a(event: qs.b_2) {
        events.add(event)
    }
}
