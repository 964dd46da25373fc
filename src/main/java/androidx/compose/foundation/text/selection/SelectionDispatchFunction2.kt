/*
 * Serves as a two-argument callback chosen by a, with b as the captured object. Branch 1 and the
 * fallback are composable bodies: p1 is the Composer and p2 the changed flags, so they may only be
 * invoked during composition. Branch 1 shows a business type name as styled text inside a trace
 * section. Branch 2 sends the captured controller to a template screen for a module. Any other a
 * shows the refresh-interval bottom sheet for the captured fragment.
 */
package androidx.compose.foundation.text.selection

import androidx.compose.material3.SheetState
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.h
import androidx.navigation.NavHostController
import com.finance.attachments.ui.RefreshIntervalSheetContent
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.StyledText
import com.zoho.invoice.model.organization.BusinessTypeDetails
import compose.components.RICustomBottomSheet
import app.constants.NumericCodeConstants
import templates.navigation.navigateToTemplate
import settings.RefreshIntervalFragment
import app.template.TemplateConfig

/** Two-argument lambda whose body is chosen by [a]; [b] is the captured value. */
class b1_2(val b: Any?, val a: Int) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (a) {
            1 -> {
                val details = b as BusinessTypeDetails
                val composer = p1 as Composer
                val intValue = p2 as Int
                // From the changed flags, the composer decides whether this group must run. When
                // it need not, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((intValue and 3) != 2, intValue and 1)) {
                    // Start and end sit behind the same trace check, so every event started here
                    // is closed after the content.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1658389782, intValue, -1,
                            "com.zoho.invoice.modules.home.ukBusinessType.ui.ShowBusinessTypeBottomSheet.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (GetBusinessTypeForUKEditionBottomSheet.kt:448)"
                        )
                    }
                    val businessTypeName = details.businessTypeName
                    // A null name shows as empty text instead of failing.
                    val content: @Composable () -> Unit = { StyledText(businessTypeName ?: "") }
                    (content as (Composer, Int) -> Unit)(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val controller = b as NavHostController
                val templateType = p1 as String
                val moduleName = p2 as String
                val templatesByModule: HashMap<String, ArrayList<String>> = TemplateConfig.templatesByModule
                // A trailing s is dropped once: invoices becomes invoice, and estimate stays
                // estimate. The exception is customerpayments, which maps to paymentreceipt.
                controller.navigateToTemplate(
                    moduleName = if (moduleName == "customerpayments") "paymentreceipt" else moduleName.removeSuffix("s"),
                    templateType = templateType,
                )
                return Unit
            }
            else -> {
                val fragment = b as RefreshIntervalFragment
                // The interval sheet; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    val state = remember {
                        // This is read only when the state is first remembered, so later
                        // preference changes do not reach a sheet that is already showing.
                        val prefs = fragment.mSharedPreference
                        // With nothing stored, getInt returns 15. A stored value that is not in
                        // pageSizeOptions also ends up as 15.
                        val interval = prefs.getInt("retail_auto_refresh_interval", 15)
                        // Fall back to the default when the stored interval is not one of the offered options
                        mutableIntStateOf(
                            if (NumericCodeConstants.pageSizeOptions.contains(interval)) interval else 15
                        )
                    }
                    val title = fragment.getString(R.string.zb_sync_interval)
                    val onDismiss = remember(fragment) { h(fragment, 19) }
                    RICustomBottomSheet(
                        title,
                        onDismissRequest = onDismiss as () -> Unit,
                        backgroundColor = colorResource(R.color.zr_item_list_bg_color),
                        bottomSheetContent = { _: SheetState ->
                            RefreshIntervalSheetContent(fragment, state)
                        },
                    )
                }
                (body as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                // Unit is returned the same way for every branch, whether its group ran or was
                // skipped.
                return Unit
            }
        }
    }
}
