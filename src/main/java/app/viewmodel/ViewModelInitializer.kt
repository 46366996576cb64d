package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [ViewModelProvider.Factory] Initializer to be used in [InitializerViewModelFactory].
 *
 * @param viewModelClass The model class to initialize
 * @param initializer [CreationExtras] -> [ViewModel]
 */
class ViewModelInitializer<T : ViewModel>(
	val viewModelClass: Class<T>,
	val initializer: CreationExtras.() -> T
)
