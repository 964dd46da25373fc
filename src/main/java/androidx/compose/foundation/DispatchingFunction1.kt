package androidx.compose.foundation

import com.zoho.invoice.modules.item.create.common.ItemCreateFragment

/**
 * One-argument callback whose body is chosen by [kind], run on [target]; it receives what the
 * finished work hands back (the loaded image).
 */
class DispatchingFunction1(val target: Any?, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            14 -> {
                // The item's picked image is loaded: it can now be opened or marked.
                (target as ItemCreateFragment).setImageAvailable(true)
                return Unit
            }
            else -> throw IllegalStateException("Unknown DispatchingFunction1 kind $kind")
        }
    }
}
