package com.microsoft.clarity.models.observers

abstract class BaseWebViewEvent(
    val webViewHashCode: Int,
    var data: String,
    absoluteTimestamp: Long,
    val webViewActivityHashCode: Int,
    val type: Int
) : ObservedEvent(absoluteTimestamp) {
    // Replaces the text between the first character and the first comma with the new timestamp.
    fun setTimestamp(timestamp: Long) {
        // Requires a comma at index 1 or later, else this throws. The first character is kept:
        // "[12,x" with 99 becomes "[99,x".
        data = data.replaceRange(1, data.indexOf(',', 0, false), timestamp.toString())
    }
}
