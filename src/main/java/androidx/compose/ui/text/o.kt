/*
 * Acts as a two-argument composable function that draws one icon picked by kind. Kinds 2 to 5 each
 * emit a single icon through invokeComposable, so p1 must be a Composer and p2 an Int. Kinds 3 and
 * 5 draw the same circled warning icon, and any other kind throws NoWhenBranchMatchedException
 * instead of drawing.
 */
package androidx.compose.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.vectorResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.DrawableIcon

class o(
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        2 -> invokeComposable(p1, p2) {
            DrawableIcon(R.drawable.ic_zb_add)
        }
        3 -> invokeComposable(p1, p2) {
            // Modifier order shapes the result: the vertical padding lies outside the circle, and
            // size fixes the circle's box. The background fills that box with delete_red at 0.1
            // alpha, a 10 percent tint, clipped to CircleShape, and the final padding insets the
            // drawable inside it.
            DrawableIcon(
                R.drawable.ic_round_warning_text_field,
                Modifier
                    .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
                    .size(dimensionResource(R.dimen.dp48))
                    .background(
                        color = colorResource(R.color.delete_red).copy(alpha = 0.1f),
                        shape = CircleShape,
                    )
                    .padding(dimensionResource(R.dimen.dimens_7dp)),
            )
        }
        4 -> invokeComposable(p1, p2) {
            // The null content description leaves this back icon with no accessibility label.
            Icon(
                ImageVector.vectorResource(R.drawable.ic_zb_back),
                null,
            )
        }
        // This draws the same icon as kind 3, so changing one branch leaves the other unchanged.
        5 -> invokeComposable(p1, p2) {
            DrawableIcon(
                R.drawable.ic_round_warning_text_field,
                Modifier
                    .padding(vertical = dimensionResource(R.dimen.zf_size_13dp))
                    .size(dimensionResource(R.dimen.dp48))
                    .background(
                        color = colorResource(R.color.delete_red).copy(alpha = 0.1f),
                        shape = CircleShape,
                    )
                    .padding(dimensionResource(R.dimen.dimens_7dp)),
            )
        }
        else -> throw NoWhenBranchMatchedException()
    }
}

// Runs a composable body with the composer and change flags handed in by the caller.
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
}
