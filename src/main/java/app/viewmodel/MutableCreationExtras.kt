package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Used to create the [CreationExtras.extras] in [ViewModelFactory]
 *
 * @param initialExtras The initial [CreationExtras] to start the [ViewModelFactory] with
 */
class MutableCreationExtras(initialExtras: CreationExtras) {
	// Seeds the extras with every entry from initialExtras (CreationExtras has no public
	// constructor, so the extras are held rather than inherited).
	val extras = androidx.lifecycle.viewmodel.MutableCreationExtras(initialExtras)

	constructor() : this(CreationExtras.Empty)
}
