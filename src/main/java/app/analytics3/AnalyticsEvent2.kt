/*
 * Immutable analytics event with nullable property maps; toString prints all five fields under the
 * shorter label Event.
 */
package app.analytics3

data class AnalyticsEvent2(
    val eventType: String,
    val eventProperties: Map<*, *>?,
    val userProperties: Map<*, *>?,
    val groups: Map<*, *>?,
    val groupProperties: Map<*, *>?,
) {
    override fun toString(): String =
        "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties)"
}
