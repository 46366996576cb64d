/*
 * A fun interface, so a lambda can serve as one; test receives Any? rather than T.
 */
package app.filter

fun interface Predicate<T : Any?> {
	fun test(obj: Any?) : Boolean
}
