package com.finance.commentsandhistory.richtext

// Kind 1 (built from a Map) was the BBPOS device SDK's own lambda (DeviceListenerRegistryImpl)
// merged into this class; the SDK keeps its own, and nothing in the app builds it, so it is dropped
// with its constructor.

/**
 * The constructor is private, so kind always matches target: 0 goes with a (Boolean) -> Unit.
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

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            // Kind 0 ignores p1 and calls target with the enabled value fixed at construction.
            0 -> {
                (this.target as (Boolean) -> Unit).invoke(this.enabled)
                return Unit
            }
        }
        return Unit
    }
}
