package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 *
 * Built in [ViewModelProvider.Factory] that can be used to create
 * more complex [ViewModel] classes.
 *
 * Example use:
 * ```
 * val MODEL_CLASS = class JankStatsViewModel (
 *      private val handle: SavedStateHandle
 * ) : ViewModel()
 *
 * val InitializerFactory = InitializerViewModelFactory(
 *      viewModelInitializer (
 *          MODEL_CLASS
 *      ) {
 *          JankStatsViewModel(this.createSavedStateHandle())
 *      }
 * )
 * ```
 *
 */
class InitializerViewModelFactory(
	vararg val initializers : ViewModelInitializer<*>
) : ViewModelProvider.Factory {

	/**
	 * This always throws: the factory needs CreationExtras, so only the two-argument create works.
	 */
	override fun <T : ViewModel> create(modelClass: Class<T>): T {
		throw UnsupportedOperationException(
			"Factory.create(String) is unsupported.  This Factory requires " +
					"`CreationExtras` to be passed into `create` method."
		)
	}

	override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
		var viewModel: T? = null
		// Every initializer is checked, so if several share a class, the last match wins.
		initializers.forEach {
			@Suppress("UNCHECKED_CAST")
			if (it.viewModelClass == modelClass) {
				viewModel = it.initializer(extras) as? T
			}
		}

		// Having no initializer for the class ends in IllegalArgumentException.
		return viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
	}
}
