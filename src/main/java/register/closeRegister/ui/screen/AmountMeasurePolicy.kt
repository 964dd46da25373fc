/*
 * A custom Compose layout that measures two children with the same constraints and draws the
 * second at the top-left. The first child is pinned to the bottom edge, and the two overlap by 20
 * pixels when StringUtils.needsOffset reports that the amount needs it.
 */
package register.closeRegister.ui.screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.zoho.invoice.util.StringUtils

/**
 * MeasurePolicy that stacks two measurables vertically, reducing the total height when [amount] needs an offset.
 */
class AmountMeasurePolicy(
    private val amount: Double?,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // Needs at least two measurables: index 0 is measured and placed as the prefix, and index
        // 1 as the amount.
        val prefixPlaceable = measurables[0].measure(constraints)
        val amountPlaceable = measurables[1].measure(constraints)

        val superscriptOffset = amountPlaceable.height + prefixPlaceable.height
        val needsSuperscript = StringUtils.needsOffset(amount, true)
        // Example: amount 40px and prefix 30px give 70. With the offset, the height is 50 and the
        // prefix sits at y=20, covering the amount's lower 20px. Without it, the prefix sits at
        // y=40, directly below.
        val totalHeight = superscriptOffset - if (needsSuperscript) 20 else 0
        // Width comes only from the prefix, so the amount's own width does not widen the layout.
        val totalWidth = prefixPlaceable.width

        return layout(
            width = totalWidth,
            height = totalHeight,
            placementBlock = {
                amountPlaceable.placeRelative(
                    0,
                    0
                )
                prefixPlaceable.placeRelative(
                    0,
                    totalHeight - prefixPlaceable.height
                )
            }
        )
    }
}
