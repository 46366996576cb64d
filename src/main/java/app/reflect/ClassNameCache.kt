package app.reflect

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object ClassNameCache {
    val classNames = ConcurrentHashMap<KClass<*>, String>()
}

// Caches the JVM name of each class
fun KClass<*>.cachedClassName(): String {
    // Concurrent callers may both compute the name; every result is identical.
    return ClassNameCache.classNames.getOrPut(this) {
        java.name
    }
}
