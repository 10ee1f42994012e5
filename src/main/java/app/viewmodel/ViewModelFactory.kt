/*
 * Builds view models from a fixed list of initializers matched by class, and works only through
 * the create overload that receives CreationExtras.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(vararg val initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The last initializer registered for the class wins
        var viewModel: ViewModel? = null
        for (initializer in initializers) {
            if (initializer.clazz == modelClass) {
                // Every initializer whose class matches exactly is invoked, not only the last; a
                // result that is not a ViewModel sets viewModel back to null.
                viewModel = initializer.initializer(extras) as? ViewModel
            }
        }
        if (viewModel != null) {
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }

        throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
