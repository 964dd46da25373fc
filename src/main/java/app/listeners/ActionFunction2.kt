package app.listeners

import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import app.constants.AppConstants
import com.zoho.erp.retail.R
import com.zoho.finance.module.custommodule.navigation.CustomModuleActivity
import com.zoho.finance.module.custommodule.navigation.CustomModuleNavigationWrapper
import androidx.compose.foundation.k1_2
import java.text.DecimalFormat

/**
 * A two-argument callback chosen by action. Action 0 takes (zero-based month, year) from a picker.
 * Action 1 forwards two requirement lists. Any other action composes the custom module screen with
 * (composer, changed flags).
 * Kind 1 was Stripe PaymentSheet's own vertical-layout interactor lambda (the library keeps its own);
 * nothing in the app builds this class with it, so it is dropped.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
class ActionFunction2(val target: Any, val action: Int) :
    Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?) : Any? {
        return when (action) {
            0 -> {
                target as TaxSettingsFragment
                val monthInNum = p1 as Int
                val year = p2 as Int

                // The month index is zero-based: it indexes shortMonthNames directly and is raised
                // by one for the stored date. An index outside shortMonthNames throws.
                val month = AppConstants.shortMonthNames[monthInNum]
                target.binding?.taxReturnLayout?.taxReturnStartMonth?.text = "$month $year"

                // The month is formatted with the AppConstants.defaultCode pattern, e.g. index 0
                // is written as 1 in that pattern. The day part is the first of the month.
                val startDate =
                    "$year-${DecimalFormat(AppConstants.defaultCode).format(monthInNum + 1)}-01"
                target.mPresenter.taxSettings?.taxReturnStartDate = startDate
                // Unit is returned explicitly so the branch yields a value for the Any? result.
                return Unit
            }
            else -> {
                target as CustomModuleActivity
                val composer = p1 as Composer
                val changed = p2 as Int

                // This is the standard Compose skip check. When the changed flags report nothing
                // new and skipping is allowed, the body is skipped and skipToGroupEnd keeps the
                // group structure in step.
                if (composer.shouldExecute(changed and 0b0011 != 0b0010, changed and 0b0001)) {
                    // The trace start and end are each guarded by the same check so events stay
                    // paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -927616785,
                            changed,
                            -1,
                            "com.zoho.finance.module.custommodule.navigation.CustomModuleActivity.onCreate.<anonymous>.<anonymous> (CustomModuleActivity.kt:48)"
                        )
                    }
                    // Missing extras are replaced by an empty Bundle, so the host never receives
                    // null.
                    val extras = target.intent.extras ?: Bundle()
                    val changedInstance = composer.changedInstance(target)
                    var callback = composer.rememberedValue()
                    // The callback is rebuilt only when the activity instance changes or nothing
                    // is remembered yet. Recompositions otherwise reuse the same lambda.
                    if (changedInstance || callback === Composer.Empty) {
                        callback = k1_2(target, 5)
                        composer.updateRememberedValue(callback)
                    }
                    // A composable cannot be called here with the composer passed by hand; the
                    // Java wrapper makes the same call of the host with (extras, callback).
                    CustomModuleNavigationWrapper(extras, callback as () -> Unit, 0).invoke(composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
