package androidx.compose.foundation.text.selection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS

/** Three-argument lambda whose body is chosen by [a]; [b] is the captured value. */
class b2_2(val b: Any?, val a: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (a) {
            else -> {
                val sheet = b as ContactAddressBS
                val content = p1 as Function2<*, *, *>
                // The address sheet around content; the composer and changed flags passed in run
                // it, and it is skipped while content is the same instance and nothing else changed.
                val body: @Composable (Function2<*, *, *>) -> Unit = { sheetContent ->
                    // The address screen, or the demo signup sheet in a demo organisation.
                    sheet.checkForDemoOrgAndProceed {
                        @Suppress("UNCHECKED_CAST")
                        (sheetContent as @Composable () -> Unit)()
                    }
                }
                @Suppress("UNCHECKED_CAST")
                (body as (Function2<*, *, *>, Composer, Int) -> Unit)(content, p2 as Composer, p3 as Int)
                return Unit
            }
        }
    }
}
