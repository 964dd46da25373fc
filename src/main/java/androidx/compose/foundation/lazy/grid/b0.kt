package androidx.compose.foundation.lazy.grid

import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.stringResource
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer

import com.zoho.erp.retail.R

import kotlin.jvm.functions.Function2


// Shared two-argument lambda; the value of a selects which body runs.
class b0(@JvmField val a: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Casts are unchecked against a. Wrong argument types for the chosen branch throw
     * ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (a) {
            else -> {
                // Any a outside 0 to 6 composes the title below; the composer and changed flags
                // passed in run it. A null composer fails the cast.
                val body: @Composable () -> Unit = {
                    val title = stringResource(R.string.zb_select_register)
                    // Only the 18 sp size overrides titleMedium.
                    Text(text = title, style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp))
                }
                (body as (Composer, Int) -> Unit)(obj as Composer, obj2 as Int)
                return Unit
            }
        }
    }
}
