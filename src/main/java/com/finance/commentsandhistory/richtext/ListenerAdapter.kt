package com.finance.commentsandhistory.richtext

import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper

/**
 * The constructor is private, so kind always matches target: 0 goes with a (Boolean) -> Unit, 1
 * with a Map.
 */
class ListenerAdapter private constructor(
    val kind: Int,
    val enabled: Boolean,
    val target: Any?
) : Function1<Any?, Any?> {
    constructor(
        target: (Boolean) -> Unit,
        enabled: Boolean
    ) : this(
        0,
        enabled,
        target
    )

    constructor(enabled: Boolean, target: Map<*, *>) : this(
        1,
        enabled,
        target
    )

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Kind 0 ignores p1 and calls target with the enabled value fixed at construction.
            0 -> {
                (this.target as (Boolean) -> Unit).invoke(this.enabled)
                return Unit
            }

            else -> {
                return DeviceListenerRegistryImpl.r(
                    this.enabled,
                    this.target as Map<*, *>,
                    p1 as DeviceListenerWrapper<*>
                )
            }
        }
    }
}
