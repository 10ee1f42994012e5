package app.phone

/** A set of screen constants picked by [id] and [index]; ReferralActivity keeps set 25, index 0. */
class ChangePasswordConstants(val id: Int, val index: Int)
