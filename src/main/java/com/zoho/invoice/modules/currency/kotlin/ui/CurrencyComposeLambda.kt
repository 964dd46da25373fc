/*
 * Dispatches one three-argument callback to one of three bodies chosen by mode, casting the
 * captured object and arguments to what that body needs. Mode 0 opens the add-currency screen on a
 * NavHostController. Mode 1 renders a table header cell for a column index and tracks whether that
 * index changed. Any other mode draws a round close button that finishes the captured Activity.
 * The two composable modes wrap their work in trace events while tracing runs.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.app.Activity
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.dimensionResource
import androidx.navigation.NavHostController
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.ui.table.HeaderCellContent
import com.zoho.invoice.ui.table.TableUtil

/** Three-argument lambda shared by several screens; [mode] selects which body runs. */
class CurrencyComposeLambda(val captured: Any?, val mode: Int) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (mode) {
            0 -> {
                val navController = captured as NavHostController
                val extra = p1 as String
                val isAllowed = p2 as Boolean
                val canSelect = p3 as Boolean
                // Only the part of the route before any query is checked, so a route like
                // AddCurrencyScreen?x=1 still counts as already open and no second copy is pushed.
                // A missing entry or route becomes an empty string, and navigation goes ahead.
                if (!navController.currentBackStackEntry?.destination?.route?.substringBefore("?").orEmpty().contains("AddCurrencyScreen")) {
                    navController.navigate(AddCurrencyRoute(extra, isAllowed, canSelect))
                }
                Unit
            }
            1 -> {
                val type = captured as TableUtil.TableType
                val index = p1 as Int
                val composer = p2 as Composer
                val changed = p3 as Int
                var dirty = changed
                // When the caller's flags say nothing about the index (bits 1 and 2 both clear),
                // the composer is asked whether the index changed. With changed = 0, a new index
                // makes dirty 0b0100 and the same index makes it 0b0010.
                if (changed and 0b0110 == 0) {
                    dirty = dirty or if (composer.changed(index)) 0b0100 else 0b0010
                }
                if (composer.shouldExecute(dirty and 0x13 != 18, dirty and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(418470998, dirty, -1, "com.zoho.invoice.ui.table.TableUtil.getTableProperties.<anonymous>.<anonymous> (TableUtil.kt:50)")
                    }
                    val content: @Composable (Int) -> Unit = { column ->
                        when (type) {
                            // Any table type other than TAX_COMPARISON throws
                            // NoWhenBranchMatchedException during composition.
                            TableUtil.TableType.TAX_COMPARISON -> {
                                // Header cells are only filled in for the com.zoho.zsm build.
                                val headers = if ("com.zoho.erp.retail" == "com.zoho.zsm") {
                                    listOf(
                                        TableUtil.HeaderCell().apply { text = "Features" },
                                        TableUtil.HeaderCell().apply { text = "Standard" },
                                        TableUtil.HeaderCell().apply { text = "Premium" },
                                    )
                                } else {
                                    emptyList()
                                }
                                // The header list is wrapped in a remembered composable lambda
                                // under a fixed key, then invoked with the column index and the
                                // current composer.
                                val header = rememberComposableLambda(1417082134, true, HeaderCellContent(headers))
                                @Suppress("UNCHECKED_CAST")
                                (header as (Int, Composer, Int) -> Unit)(column, currentComposer, 0)
                            }
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    (content as (Int, Composer, Int) -> Unit)(index, composer, dirty and 0b1110)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val activity = captured as Activity
                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // This mode makes no skip check, so the close button is composed on every
                // invocation, with trace events around it only while tracing is active.
                if (isTraceInProgress()) {
                    traceEventStart(-20473036, changed, -1, "com.zoho.promotions.StripePromotionScreen.<anonymous>.<anonymous>.<anonymous> (StripePromotionActivity.kt:265)")
                }
                val content: @Composable () -> Unit = {
                    val colorFilter = ColorFilter.tint(Color.Black)
                    val modifier = Modifier.clip(CircleShape).background(Color(0xFFE9EBF4)).border(width = dimensionResource(R.dimen.dp1), color = Color.White, shape = CircleShape)
                    // The click handler is rebuilt only when a different activity instance
                    // arrives, so clickable gets the same lambda across recompositions.
                    val onClick = remember(activity) { { activity.finish() } }
                    IconComponents(
                        R.drawable.ic_zf_close,
                        modifier.clickable(onClick = onClick).padding(dimensionResource(R.dimen.zb_dimen_10dp)),
                        null,
                        colorFilter,
                    )
                }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                Unit
            }
        }
    }
}
