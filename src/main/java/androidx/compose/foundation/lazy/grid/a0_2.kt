package androidx.compose.foundation.lazy.grid

import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.zoho.erp.retail.R

import kotlin.jvm.functions.Function2

// Shared two-argument lambda; the value of a selects which body runs.
class a0_2(@JvmField val a: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Casts are unchecked against a. A caller must pass the argument types the chosen branch
     * expects, or the cast throws ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any? {
        when (a) {
            4 -> {
                // Both arguments are cast and then ignored, so this branch has no effect and
                // always returns Unit.
                val str = obj as String?
                val unused = obj2 as String?
                return Unit
            }
            else -> {
                // Any a outside 0 to 4 lands here; the composer and changed flags passed in run
                // the body. A null composer or a non-Int second argument fails the cast.
                val body: @Composable () -> Unit = {
                    // The red is copied at 10% alpha. Modifiers apply outermost first: 13dp vertical
                    // padding, a 48dp size, the circular background, then 7dp inner padding that
                    // keeps the icon inside the circle.
                    Image(
                        painter = painterResource(R.drawable.ic_zf_core_warning_red),
                        contentDescription = stringResource(R.string.zf_core_warning),
                        modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
                            .size(dimensionResource(R.dimen.dp48))
                            .background(colorResource(R.color.zf_core_delete_red).copy(alpha = 0.1f), CircleShape)
                            .padding(dimensionResource(R.dimen.zf_core_7dp)),
                    )
                }
                (body as (Composer, Int) -> Unit)(obj as Composer, obj2 as Int)
                return Unit
            }
        }
    }
}
