/*
 * Keeps a map in a volatile field typed as Any, and a companion field updater is bound to that
 * field by name. get2 casts the current value back to a map to look up a key.
 */
package concurrent

import tormeTor.viewmodel.OctalParser

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class ImmutableMapHolder<K, V> {
    // Holds an immutable map; declared as Any to match the field updater below
    @Volatile
    private var current: Any = emptyMap<K, V>()

    companion object {
        // The string must match the field name current; if they differ, newUpdater throws when the
        // class initialises.
        private val CURRENT: AtomicReferenceFieldUpdater<ImmutableMapHolder<*, *>, Any> =
            AtomicReferenceFieldUpdater.newUpdater<ImmutableMapHolder<*, *>, Any>(
                ImmutableMapHolder::class.java,
                Any::class.java,
                "current"
            )
    }

    fun get2(key: OctalParser): Any? {
        return (this.current as Map<*, *>).get(key)
    }
}
