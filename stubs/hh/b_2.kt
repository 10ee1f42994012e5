// Stand-in for the analytics SDK's Identify (not served): the user properties to set.
package hh

open class b_2 {
    val b = mutableMapOf<String, Any?>()

    fun a(property: String, value: Any?): b_2 {
        b[property] = value
        return this
    }
}
