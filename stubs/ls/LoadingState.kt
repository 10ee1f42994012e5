// Stand-in for the messaging SDK's region setting (not served): only the default region.
package ls

enum class LoadingState {
    DEFAULT
}
