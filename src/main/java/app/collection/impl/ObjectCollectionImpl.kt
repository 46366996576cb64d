/*
 * Returns the given list's own iterator without copying, so later changes to that list show
 * through.
 */
package app.collection.impl

import app.collection.ObjectCollection

/**
 * An ObjectCollection over the given items, in their order.
 */
class ObjectCollectionImpl(private val items: List<Any>) : ObjectCollection {
    override fun iterator(): Iterator<Any> = items.iterator()
}
