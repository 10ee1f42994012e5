package errortype

/** The error kind VerifyFacebookErrorBottomSheet shows for a failed Facebook verification. */
object FacebookVerifyError
