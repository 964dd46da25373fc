package androidx.compose.foundation.layout

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.CustomAppBarKt
import kotlin.Unit

/**
 * Runs one of several two-argument actions picked by caseIndex. Any index other than 0 or 1 runs
 * the app bar composable.
 */
public class AnalyticsLogger(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val extra: Any?
) :
    (Any?, Any?) -> Any? {
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            else -> {
                var traceInProgress: Boolean
                // Composable flags come in p2. Low bits equal to 2 mean no input changed, so the
                // body may be skipped and its slots kept through skipToGroupEnd.
                var shouldExecute: Boolean =
                    (p1 as Composer).shouldExecute((p2 as Int and 3) != 2, p2 and 1)
                if (shouldExecute) {
                    traceInProgress = isTraceInProgress()
                    if (traceInProgress) {
                        traceEventStart(-1123773377, p2, -1, "com.zoho.invoice.ui.ReceiptScreen.<anonymous> (ReceiptView.kt:67)")
                    }
                    var companion: Modifier = Modifier.Companion
                    // Only "bankbiz_theme" picks the alternate colour. A missing or any other
                    // value falls back to the grey colour.
                    var sharedPreferences: SharedPreferences = (extra as Context).getSharedPreferences("UserPrefs", 0)
                    var string: String? = sharedPreferences.getString("app_theme", "grey_theme")
                    var i: Int = if (string == "bankbiz_theme") {
                        R.color.bankbiz_primary_color
                    } else {
                        R.color.grey_theme_color
                    }
                    CustomAppBarKt.CustomAppBar(
                        "",
                        companion,
                        false,
                        target as Function0<Unit?>,
                        null,
                        i,
                        p1,
                        54,
                        20
                    )
                    // Closes the trace section only when one is in progress, pairing with the
                    // start above.
                    val traceInProgress1: Boolean = isTraceInProgress()
                    if (traceInProgress1) {
                        traceEventEnd()
                    }
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
