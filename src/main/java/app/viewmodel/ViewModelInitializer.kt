package app.viewmodel

import androidx.lifecycle.ViewModel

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
