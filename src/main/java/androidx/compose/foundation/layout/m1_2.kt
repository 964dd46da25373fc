@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.layout

import androidx.compose.foundation.text.selection.y1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomCard
import commentsstate.CommentsAndHistoryState

// Two-argument callback; [a] selects which of the bundled behaviours runs.
class m1_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * As in f0_2, [a] decides how [b], [c] and both arguments are cast. Wrong pairings throw at
     * invocation.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (a) {
            0 -> FlowRowOverflow.b(
                b as FlowLayoutOverflowState,
                c as Function3<Any?, Any?, Any?, Any?>,
                first as Composer,
                second as Int,
            )
            1 -> {
                val content = b as Function2<Any?, Any?, Any?>
                val text = c as String
                val composer = first as Composer
                val changedFlags = second as Int
                // When the low two bits of changedFlags equal 2, the body may be skipped and the
                // previous card kept.
                if (composer.shouldExecute((changedFlags and 3) != 2, changedFlags and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -1579236890, changedFlags, -1,
                            "com.example.invoice.compose.components.BaseDialogBox.<anonymous> (CustomDialogBox.kt:85)"
                        )
                    }
                    // Narrower dialog when the device is not in portrait orientation.
                    CustomCard(
                        Modifier.fillMaxWidth(
                            if (composer.consume(LocalConfiguration).orientation == 1) 0.9f else 0.7f
                        ),
                        dimensionResource(R.dimen.dp0, composer, 0),
                        null,
                        rememberComposableLambda(403413975, true, y1_2(1, content, text), composer, 54)
                            as Function2<Any?, Any?, Any?>,
                        composer,
                        3072,
                        4,
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // The state is saved as exactly seven strings in this fixed order. Only the slot
                // from viewState comes from the state itself; the rest come from the captured list
                // and entity id or are constants.
                val values = arrayOfNulls<String>(7)
                val list = b as List<Any?>
                val defaultFlag = false
                // f0_2 passes an entity id already replaced by "" when missing, so this cast does
                // not meet null from that caller.
                val entityId = c as String
                val state = second as CommentsAndHistoryState
                // The list is stored as JSON through the shared Gson instance; an empty list is
                // written as "[]".
                values[0] = CommentsAndHistoryState.gson.toJson(list).toString()
                values[1] = ""
                values[2] = defaultFlag.toString()
                values[3] = entityId
                // The drawable resource id is stored as its decimal text, not as a name.
                values[4] = R.drawable.ic_app_logo.toString()
                values[5] = state.viewState.toString()
                values[6] = "calvoto"
                listOf(*values)
            }
        }
    }
}
