package androidx.compose.foundation.text.selection

import compose.components.TopBarWithTitle
import com.zoho.invoice.ui.ReceiptScreen
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.zoho.erp.retail.R
import com.zoho.finance.util.ImageSource
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.ui.ReceiptView
import com.zoho.modules.settings.preference.core.presentation.InsertPlaceHoldersSearchHandler
import com.zoho.modules.settings.preference.core.presentation.InsertPlaceHolderBottomSheetContent
import app.lambdas.ActionWrapper
import textsizes.DimensionResources
import unnamed.TaggedAction0

/**
 * Two-argument lambdas shared by several screens; [kind] selects which body runs.
 */
public class SelectionComposeLambda(public val kind: Int, public val first: Any?, public val second: Any?) : (Any?, Any?) -> Any? {
    /**
     * Each kind reads first, second, p1 and p2 as different types. Pairing a kind with the wrong
     * objects throws ClassCastException at the first cast. Kinds 1 and up expect p1 to be the
     * Composer and p2 the Int change flags.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            1 -> {
                val function = first as (Composer, Int) -> Unit
                val s = second as String
                // The dialog box body; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    // This padding applies to the outer column. Its children are spread with
                    // spaceBetween, starting from the start edge.
                    Column(Modifier.padding(dimensionResource(R.dimen.zf_size_13dp)),
                            verticalArrangement = Arrangement.SpaceBetween, horizontalAlignment = Alignment.Start) {
                        // This is the inner box for the label row. It spans the full width, adds its
                        // own padding and places content at CenterStart.
                        Box(Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_10dp)),
                                contentAlignment = Alignment.CenterStart) {
                            StyledText.Label(text = s, fontSize = DimensionResources.textUnitResource(R.dimen.zf_size_16sp))
                        }
                        // The label row is the first child of the column and the content lambda
                        // the second; it is called with change flags of 0.
                        function.invoke(currentComposer, 0)
                    }
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
            2 -> {
                val imageSource = first as ImageSource
                val view = second as ReceiptView
                // The receipt screen; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    // The callback is rebuilt only on first composition or when a different view
                    // instance arrives. Otherwise the stored instance is reused, so ReceiptScreen
                    // sees the same object across recompositions.
                    val onBackClick = remember(view) { TaggedAction0(view, 9) }
                    ReceiptScreen(imageSource, onBackClick as () -> Unit)
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
            3 -> {
                val handler = first as InsertPlaceHoldersSearchHandler
                val function = second as (String) -> Unit
                // The placeholder sheet's content; the composer and changed flags passed in run it.
                // Kind 3 passes the handler and callback through unchanged.
                val body: @Composable () -> Unit = {
                    InsertPlaceHolderBottomSheetContent(handler, function)
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
            else -> {
                // Any kind other than 0 to 3 lands here.
                val activity = first as Activity
                val function = second as () -> Unit
                // The register top bar; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    val title = stringResource(R.string.zb_register)
                    // A new click action is stored only on first composition or when the activity
                    // or callback changes.
                    val onBackClick = remember(activity, function) { ActionWrapper(3, activity, function) }
                    TopBarWithTitle(title, onBackClick = onBackClick as () -> Unit)
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
        }
    }

}
