package androidx.compose.material3.internal

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText
import kotlin.jvm.functions.Function3

/**
 * caseIndex 0 delegates to measurement. Any other value renders the cancel text.
 */
public class TextButtonContentLambda(caseIndex: Int) : Function3<Any?, Any?, Any?, Any?> {
    private val caseIndex: Int

    init {
        this.caseIndex = caseIndex
    }
    public override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> d(p0 as MeasureScope, p1 as Measurable, p2 as Constraints)
        else -> {
            // Compiled form of the cancel button's content: skips when the composer allows it.
            val rowScope = p0 as RowScope
            val composer = p1 as Composer
            val changed = p2 as Int
            // The body may be skipped only when bit 4 of changed is set and bit 0 is clear. For
            // example, changed = 16 gives 16 and 0x11 = 16, so the composer may skip.
            if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                // Trace start and end sit under the same check, so they stay paired.
                if (isTraceInProgress()) {
                    traceEventStart(-2142427381, changed, -1,
                            "com.zoho.invoice.ui.voiceInput.components.voiceInputBottomBar.ComposableSingletons\$KeyboardInputAreaKt.lambda\$-2142427381.<anonymous> (KeyboardInputArea.kt:108)")
                }
                val text = stringResource(R.string.zf_voice_cancel, composer, 0)
                val color = colorResource(R.color.zf_voice_action_blue, composer, 0)
                AppText(text, null, null, color, null, null, 0L, 0L, null, null, 0, composer, 0, 0, 2038)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // On a skip the composer keeps the previously emitted content for this group.
                composer.skipToGroupEnd()
            }
            Unit
        }
    }
}
