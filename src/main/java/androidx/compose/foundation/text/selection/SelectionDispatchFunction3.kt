package androidx.compose.foundation.text.selection

import androidx.compose.material.k6_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS

/** Three-argument lambda whose body is chosen by [a]; [b] is the captured value. */
class b2_2(val b: Any?, val a: Int) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (a) {
            0 -> return TextFieldSelectionManager_androidKt.c(
                b as TextFieldSelectionManager, p1 as Modifier,
                p2 as Composer, p3 as Int
            )
            else -> {
                val sheet = b as ContactAddressBS
                val content = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var intValue = p3 as Int
                // If the caller set neither of content's change bits (mask 6), they are filled in
                // here: 4 if content is a new instance, 2 if it is the same one.
                if ((intValue and 6) == 0) {
                    intValue = intValue or (if (composer.changedInstance(content)) 4 else 2)
                }
                // The body is skipped only when the masked flags equal 18, which means bit 16 is
                // set and content is marked unchanged (2). Any other combination runs it.
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1518935341, intValue, -1,
                            "com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui.ContactAddressBS.onViewCreated.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ContactAddressBS.kt:121)"
                        )
                    }
                    sheet.SheetContent(
                        composer, 6,
                        rememberComposableLambda(-1395369369, true, k6_2(1, content), composer, 54)
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping keeps the composer's groups balanced when nothing has changed.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
