// Stand-in for the session-replay SDK's error types (com.microsoft.clarity is not served): the ones the app's
// copies of its callbacks report under.
package com.microsoft.clarity.models.telemetry

enum class ErrorType {
    Initialization,
    Masking,
    SettingCustomUserId,
    UpdateClarityCachedConfigsWorker,
    WebViewTracking,
    ClarityJsInjection,
    ClarityJsRestart,
    FramePictureCapture
}
