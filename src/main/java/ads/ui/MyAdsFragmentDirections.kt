/*
 * Builds the navigation directions that leave MyAdsFragment. Each function wraps one action id
 * from the navigation graph in an ActionOnlyNavDirections, so no destination receives arguments.
 */
package ads.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import `in`.converted.flyerz.R

/**
 * The navigation actions leaving MyAdsFragment.
 */
object MyAdsFragmentDirections {
    /**
     * This one leads to the notifications screen. Every function here builds a new object on each
     * call and keeps no state, so callers may call any of them at any time.
     */
    fun actionMyAdsFragmentToNotificationsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAdsFragment_to_notificationsFragment)

    fun actionMyAdsFragmentToSupportFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAdsFragment_to_supportFragment)

    fun actionMyAdsFragmentToFilterFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAdsFragment_to_filterFragment)

    fun actionMyAdsFragmentToAllCategoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAdsFragment_to_allCategoryFragment)

    fun actionMyAdsFragmentToConnectChannelFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAdsFragment_to_connectChannelFragment)

    fun actionMyAdsFragmentToCreateAdsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAdsFragment_to_createAdsFragment)

    fun actionMyAdsFragmentToSelbeRexFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_myAdsFragment_to_selbeRexFragment)
}
