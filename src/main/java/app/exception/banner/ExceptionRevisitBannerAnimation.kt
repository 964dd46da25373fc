/*
 * Bundles the banner's content and styling so it can be rendered later as a composable; invoking
 * it draws ExceptionRevisitBannerView with the stored values.
 */
package app.exception.banner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import com.zoho.invoice.modules.transactions.common.exception.ui.ExceptionRevisitBannerVariant

/**
 * Every rendering input is fixed at construction, so each invoke redraws with the same values.
 */
internal class ExceptionRevisitBannerAnimation(
    private val items: List<String>,
    private val arguments: Map<String, Any>,
    private val variant: ExceptionRevisitBannerVariant,
    private val color: Color,
    private val fontWeight: FontWeight,
    private val fontSize: TextUnit,
    private val padding: PaddingValues
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // Arguments are passed by position in constructor order, so this list must stay in the
        // same order as the view's parameters.
        ExceptionRevisitBannerView(
            items,
            arguments,
            variant,
            color,
            fontWeight,
            fontSize,
            padding
        )
    }
}
