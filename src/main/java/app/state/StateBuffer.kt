/*
 * Holds a CoroutineContext with a fixed-size array of values and matching elements, and an index
 * into them.
 */
package app.state

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class StateBuffer(val context: CoroutineContext, size: Int) {
    val values = Array<Any?>(size) { null }
    var index: Int = 0
    val continuations = Array<ThreadContextElement<Any>?>(size) { null }
}
