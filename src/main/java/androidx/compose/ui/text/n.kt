/*
 * Acts as a two-argument composable function chosen by kind. Kind 2 emits nothing, and every other
 * kind shows a medium-weight delete_red message from a string resource, with padding at its end.
 * Both branches pass p1 and p2 to invokeComposable, so p1 must be a Composer and p2 an Int.
 */
package androidx.compose.ui.text

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText

class n(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // The body is empty, so the call still runs with the caller's composer and change flags
        // but adds no UI.
        2 -> invokeComposable(p1, p2) {
        }
        else -> invokeComposable(p1, p2) {
            val text = stringResource(R.string.zohoinvoice_android_common_items_msg)
            StyledText(
                text = text,
                modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_size_25dp)),
                color = colorResource(R.color.delete_red),
                fontWeight = FontWeight.Medium,
            )
        }
    }
}

// Runs a composable body with the composer and change flags handed in by the caller.
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
