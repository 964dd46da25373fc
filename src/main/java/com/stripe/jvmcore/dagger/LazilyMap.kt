package com.stripe.jvmcore.dagger

import dagger.Lazy

/**
 * A [Lazy] whose value is [block] applied to this one's value: neither is read until the result
 * is first asked for, and the mapped value is then kept.
 */
internal fun <T, U> Lazy<T>.lazilyMap(block: (T) -> U): Lazy<U> {
  val source = this
  val mapped by lazy { block(source.get()) }
  return Lazy { mapped }
}
