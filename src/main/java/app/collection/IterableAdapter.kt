/*
 * Exposes an ObjectCollectionImpl as an Iterable<Any>, handing each iterator() call straight to
 * that collection.
 */
package app.collection

import app.collection.impl.ObjectCollectionImpl

class IterableAdapter (
	source: ObjectCollectionImpl
) : Iterable<Any> {
	val delegate: ObjectCollection = source

	override fun iterator(): Iterator<Any> {
		return delegate.iterator()
	}
}
