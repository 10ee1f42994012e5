// Stand-in for Jetpack Compose UI semantics (androidx.compose.ui.semantics; compose is not served):
// the receiver keeps each property under its name.
package androidx.compose.ui.semantics

interface SemanticsPropertyReceiver {
    operator fun <T> set(key: String, value: T)
}

@JvmInline
value class Role private constructor(private val value: Int) {
    companion object {
        val Image = Role(5)
    }
}

var SemanticsPropertyReceiver.contentDescription: String
    get() = throw UnsupportedOperationException()
    set(value) = set("ContentDescription", value)

var SemanticsPropertyReceiver.role: Role
    get() = throw UnsupportedOperationException()
    set(value) = set("Role", value)

var SemanticsPropertyReceiver.testTag: String
    get() = throw UnsupportedOperationException()
    set(value) = set("TestTag", value)
