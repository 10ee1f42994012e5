// Stand-in for the analytics SDK's identify event (not served): its type (Q) and user properties (N).
package hh

class c_2 {
    var Q: String? = null
    var N: MutableMap<String, Any?>? = null
}
