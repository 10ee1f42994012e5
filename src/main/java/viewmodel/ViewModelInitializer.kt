package viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import app.ads.create.CreateAdViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Lazy initializer that resolves the owner's Koin view model chosen by index: 9 is the AI
 * suggestions screen's CreateAdViewModel.
 */
class ViewModelInitializer(private val storeOwner: ViewModelStoreOwner, private val index: Int) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        9 -> storeOwner.getViewModel<CreateAdViewModel>()
        else -> throw IllegalArgumentException("No view model for index $index")
    }
}
