/*
 * Adapts three-argument callbacks to composable content, with kind choosing the behaviour. Kind 0
 * unpacks an argument array and forwards it, together with the composer, to a six-parameter
 * function. Kind 1 runs a content lambda behind the composer's skip check, with optional tracing.
 * Any other kind renders a GSTIN details card from the GSTINDetails payload. In the composable
 * branches p2 is the Composer and p3 the changed-flags Int, and a payload or argument of the wrong
 * type throws ClassCastException.
 */
package androidx.compose.runtime

import com.zoho.finance.core.ui.components.CommonDivider
import com.zoho.invoice.ui.IconRow
import com.zoho.finance.core.ui.components.CommonHeightSpacer
import com.zoho.finance.core.ui.components.CommonWidthSpacer
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.camera.video.internal.config.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import com.zoho.finance.core.ui.components.ResourceAccessorUtil
import com.zoho.invoice.model.settings.misc.GSTINDetails

class ComposableLambda2(
    val payload: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        when (kind) {
            0 -> {
                // The movable content's four parameters arrive packed in one array.
                val args = p1 as Array<Any?>
                // The composer is passed through, but the changed flags are fixed at 0 rather than
                // taken from p3. The args array must hold at least four entries or the indexing
                // throws.
                @Suppress("UNCHECKED_CAST")
                (payload as Function6<Any?, Any?, Any?, Any?, Composer, Int, Any?>)(args[0], args[1], args[2], args[3], p2 as Composer, 0)
                return Unit
            }
            1 -> {
                val content = payload as Function2<*, *, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                // Only the bits in 0x11 matter here. With changed = 16 the masked value is 16, so
                // false is passed and the composer may skip the body. With 17 or 0 the masked
                // value is not 16, so true is passed. Bit 0 is also handed on as the flags
                // argument.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Trace events are recorded only while a trace is active, and the string is
                    // the label the trace shows.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -758050533,
                            changed,
                            -1,
                            "com.zoho.invoice.compose.components.CustomDropDownMenu.<anonymous> (CustomDropDownMenu.kt:26)"
                        )
                    }
                    // The matching trace end is emitted only when this call returns true.
                    if (b_2.f(composer, 0, content)) {
                        traceEventEnd()
                    }
                } else {
                    // When the composer declines to execute, the whole group is skipped and its
                    // earlier output is kept.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val details = payload as GSTINDetails
                // The GSTIN summary card; the composer and changed flags passed in run it.
                val body: @Composable () -> Unit = {
                    Column(Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // Header row: label, spacer and the entered GSTIN
                        Row(
                            Modifier.fillMaxWidth()
                                .padding(vertical = dimensionResource(R.dimen.zb_dimen_14dp)),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The label is drawn at the medium text size. The GSTIN beside it
                            // falls back to empty text when it is null.
                            val enteredGstinUin = stringResource(R.string.zb_entered_gstin_uin)
                            AppText.LabelText(
                                text = enteredGstinUin,
                                fontSize = ResourceAccessorUtil.fontDimensionResource(R.dimen.text_size_medium)
                            )
                            CommonWidthSpacer(R.dimen.zf_core_8dp)
                            val gstin = details.gstin
                            AppText(gstin ?: "")
                        }
                        // The divider separates the header row from the detail rows below it.
                        CommonDivider(color = colorResource(R.color.zb_card_border_color))
                        // Company, registration date and status rows
                        Column(
                            Modifier.padding(
                                horizontal = dimensionResource(R.dimen.zb_dimen_20dp),
                                vertical = dimensionResource(R.dimen.zb_dimen_16dp)
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Each IconRow pairs a label string and an icon with one field. A null
                            // field shows as empty text instead of failing.
                            val businessName = details.businessName
                            IconRow(
                                R.string.company_name,
                                businessName ?: "",
                                R.drawable.zb_gstin_company
                            )
                            // The same spacer resource sits between each pair of rows, so the
                            // three rows are evenly spaced.
                            CommonHeightSpacer(R.dimen.zb_dimen_24dp)
                            val registeredDate = details.registeredDate
                            IconRow(
                                R.string.zb_date_of_registration,
                                registeredDate ?: "",
                                R.drawable.zb_gstin_calendar
                            )
                            CommonHeightSpacer(R.dimen.zb_dimen_24dp)
                            val status = details.status
                            IconRow(
                                R.string.zb_gstin_uin_status,
                                status ?: "",
                                R.drawable.zb_gstin_status
                            )
                        }
                    }
                }
                (body as (Composer, Int) -> Unit)(p2 as Composer, p3 as Int)
            }
        }
        return Unit
    }
}
