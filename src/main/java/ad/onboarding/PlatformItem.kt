package ad.onboarding

/**
 * A platform offered in the onboarding; disabled ones are shown as coming soon.
 */
data class PlatformItem(val id: Int, val titleRes: Int, val iconRes: Int, val enabled: Boolean)
