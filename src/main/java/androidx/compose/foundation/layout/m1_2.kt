/*
 * Runs one of two behaviours picked by a. Code 1 treats the arguments as a Composer and changed
 * flags and draws a card whose width depends on orientation, with b and c passed into a remembered
 * inner lambda. Any other code turns a CommentsAndHistoryState into a list of seven strings. f0_2
 * uses the code-2 instance as its Saver's save half, so here first is the SaverScope and second is
 * the state.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.foundation.text.selection.y1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomCard
import state.CommentsAndHistoryState

// Two-argument callback; [a] selects which of the bundled behaviours runs.
class m1_2(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(first: Any?, second: Any?): Any? {
        // Only code 1 is matched, so 2 and every other value take the save branch.
        return when (a) {
            1 -> {
                // The card does not read content and text itself; they are only captured into the
                // remembered lambda.
                val content = b as Function2<Any?, Any?, Any?>
                val text = c as String
                // The dialog card; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    // Narrower dialog when the device is not in portrait orientation.
                    CustomCard(
                        Modifier.fillMaxWidth(
                            if (LocalConfiguration.current.orientation == 1) 0.9f else 0.7f
                        ),
                        dimensionResource(R.dimen.dp0),
                        content = rememberComposableLambda(403413975, true, y1_2(1, content, text))
                            as @Composable () -> Unit,
                    )
                }
                (body as (Composer, Int) -> Unit)(first as Composer, second as Int)
                Unit
            }
            else -> {
                // The slots are filled in a fixed order, and restoring reads them by position, so
                // adding or reordering a slot changes the saved format.
                val values = arrayOfNulls<String>(7)
                val list = b as List<Any?>
                val defaultFlag = false
                val entityId = c as String
                val state = second as CommentsAndHistoryState
                // The attachment list is saved as JSON through the state's shared Gson; an empty
                // list gives "[]".
                values[0] = CommentsAndHistoryState.gson.toJson(list).toString()
                values[1] = ""
                // defaultFlag is always false, so slot 2 always holds "false".
                values[2] = defaultFlag.toString()
                values[3] = entityId
                // The logo is stored as its integer resource id written out in decimal.
                values[4] = R.drawable.ic_app_logo.toString()
                // Only viewState is read from the state; the other slots come from captured
                // values.
                values[5] = state.viewState.toString()
                values[6] = "calvoto"
                // Spreading the array gives a List<String?> with exactly seven entries.
                listOf(*values)
            }
        }
    }
}
