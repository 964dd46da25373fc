/*
 * Supplies an OfflineDatabase and can serve as a by-delegate, calling get() on each read.
 */
package com.stripe.offlinemode.storage

import kotlin.reflect.KProperty

internal fun interface OfflineDatabaseProvider {
  operator fun <T> getValue(thisRef: T, property: KProperty<*>): OfflineDatabase = get()

  fun get(): OfflineDatabase
}
