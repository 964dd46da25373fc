/*
 * Acts as a two-argument function whose behaviour is set by kind at construction. Kind 5 draws a
 * right-arrow icon into the caller's composition. Every other kind only checks its two arguments'
 * types and returns a string.
 */
package androidx.compose.ui.text

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import com.zoho.erp.retail.R
import state.TransientState

class m(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // p1 must be a Composer and p2 an Int, or the casts in invokeComposable throw
        // ClassCastException; this branch returns Unit.
        5 -> invokeComposable(p1, p2) {
            androidx.compose.material3.Icon(
                painter = painterResource(R.drawable.ic_arrow_right),
                contentDescription = null,
                modifier = Modifier.size(dimensionResource(R.dimen.zf_core_20dp)),
                tint = colorResource(R.color.Black),
            )
        }
        else -> run {
            // These casts only check the argument types; a mismatch throws ClassCastException
            // before the string is returned.
            p1 as SaverScope
            p2 as TransientState
            ""
        }
    }
}

// Runs a composable body with the composer and change flags handed in by the caller.
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
