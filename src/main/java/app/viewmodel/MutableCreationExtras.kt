package app.viewmodel

/**
 * Used to create the [CreationExtras.extras] in [ViewModelFactory]
 *
 * @param initialExtras The initial [CreationExtras] to start the [ViewModelFactory] with
 */
class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
	init {
		// Seeds this instance with every entry from initialExtras.
		extras.putAll(initialExtras.extras)
	}

	constructor() : this(EmptyCreationExtras)
}
