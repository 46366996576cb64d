package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Used to create the [CreationExtras.extras] in [ViewModelFactory]
 *
 * @param initialExtras The initial [CreationExtras] to start the [ViewModelFactory] with
 */
class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
	// Seeds this instance with every entry from initialExtras.
	private val extras = androidx.lifecycle.viewmodel.MutableCreationExtras(initialExtras)

	override fun <T> get(key: Key<T>): T? = extras[key]

	constructor() : this(CreationExtras.Empty)
}
