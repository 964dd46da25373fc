/*
 * Shows one exception warning banner for the transaction details screen inside a column aligned
 * top-start. The caller's exception keys go to the banner together with a fixed table that maps
 * four known keys to string resources, and with a fixed title, a warning icon, black text, normal
 * weight and a 15sp text size. A null modifier falls back to the plain Modifier.
 */
package app.exception.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.zoho.erp.retail.R
import com.zoho.invoice.modules.transactions.common.exception.ui.ExceptionRevisitBannerVariant

import com.zoho.finance.core.ui.components.fontDimensionResource

import app.exception.banner.ExceptionRevisitBannerView

/**
 * Banner on the transaction details screen that lists the given exceptions.
 */
@Composable
fun ExceptionRevisitDetailsBanner(
    modifier: Modifier?,
    exceptions: List<String>
) {
    Column(
        modifier = modifier ?: Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // remember has no keys, so this table is built on the first composition and the same map
        // is reused on every recomposition rather than rebuilt each time.
        val exceptionMap = remember {
            mapOf(
                "excessive_tax_exception" to R.string.zb_exception_address_not_verified,
                "insufficient_tax_exception" to R.string.zb_exception_line_item_without_tax_category,
                "tax_applied_via_fallback" to R.string.zb_exception_details_fallback,
                "source_address_updated_exception" to R.string.zb_source_address_updated_exception
            )
        }
        
        // The banner gets a bare Modifier, so the caller's modifier sizes and places only the
        // outer Column and not the banner itself.
        ExceptionRevisitBannerView(
            modifier = Modifier,
            messages = exceptions,
            exceptionMap = exceptionMap,
            titleResId = R.string.zb_details_exception_banner_title,
            exceptionRevisitBannerVariant = ExceptionRevisitBannerVariant.Details,
            iconResId = R.drawable.ic_zb_orange_exception_warning,
            textColor = Color(0xFF000000),
            fontWeight = FontWeight.Normal,
            textSize = fontDimensionResource(R.dimen.zf_size_15sp)
        )
    }
}
