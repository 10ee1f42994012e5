/*
 * Wraps a MainActivity and an action id as a no-argument function that runs one activity action
 * when invoked.
 */
package app.events

import co.melnoDex.app.ui.main.MainActivity

class MainActivityAction(val activity: MainActivity, private val actionId:Int):()->Unit{
    override operator  fun invoke(){
        // Id 0 starts ad creation, 1 selects the fourth tab, and any other id reloads user data
        // into userState.
        when(actionId){
            0 ->{
                activity.startAdCreation()
            }
            1->{
                activity.binding.tabLayout.getTabAt(3)?.select()
            }
            else ->{
                val viewModel = activity.viewModel
                viewModel.launchRequest({ viewModel.refreshUser() }, viewModel.userState)
            }
        }
    }
}
