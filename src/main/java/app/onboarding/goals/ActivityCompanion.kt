package app.onboarding.goals

/**
 * Companion object of a screen of the creation flow; kind names the screen.
 */
class ActivityCompanion(val kind: Int, val flags: Int)
