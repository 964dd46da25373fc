package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd
import android.content.Context
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerKt
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.ColorResources_androidKt
import app.theme.ThemeAttributes

/**
 * Adapts three-argument callbacks. Selector 0 forwards all three arguments. Every other selector
 * renders the date picker body, where p1 is unused, p2 is the Composer and p3 the changed flags.
 */
public class p2_2(
  public val selector: Int,
  public val first: Any?,
  public val second: Any?,
) : (Any?, Any?, Any?) -> Any? {
  public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (selector) {
    0 -> TextStyleBuffer.a(first as ArrayList<*>, second as TextStyleBuffer, p1, p2 as Int?, p3 as Int?)
    else -> {
          val context: Context = first as Context
          val state: DatePickerState = second as DatePickerState
          val composer: Composer = p2 as Composer
          val changed: Int = p3 as Int
          // The body runs unless the changed flags and composer say nothing needs recomposing. In
          // that case skipToGroupEnd keeps the content already emitted.
          if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            if (isTraceInProgress()) {
              // Tracing calls are made only while a trace is in progress, so every traceEventStart
              // has a matching traceEventEnd below.
              traceEventStart(-484935384, changed, -1,
                  "com.zoho.finance.core.ui.components.DatePickerModal.<anonymous> (CustomDatePickerDialog.kt:210)")
            }
            // The picker scrolls vertically, so it can still be used when it is taller than the
            // space it is given.
            val modifier: Modifier = Modifier.verticalScroll(ScrollKt.rememberScrollState(0, composer, 0, 1))
            val defaults = DatePickerDefaults
            val containerColor: Long = ColorResources_androidKt.colorResource(com.zoho.erp.retail.R.color.zf_core_white, composer, 0)
            val dayContentColor: Long = ColorResources_androidKt.colorResource(com.zoho.erp.retail.R.color.zf_core_white, composer, 0)
            // Theme-dependent colour for the highlighted parts of the picker
            DatePickerKt.DatePicker(state, modifier, null,
                defaults.colors_bSRYm20(containerColor,
                    ColorResources_androidKt.colorResource(ThemeAttributes.primaryColorRes(context), composer, 0), 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, dayContentColor, 0L,
                    ColorResources_androidKt.colorResource(ThemeAttributes.primaryColorRes(context), composer, 0), 0L,
                    ColorResources_androidKt.colorResource(ThemeAttributes.primaryColorRes(context), composer, 0),
                    ColorResources_androidKt.colorResource(ThemeAttributes.primaryColorRes(context), composer, 0), 0L, 0L, 0L, null,
                    composer, 0, 0, 196608, 31817724), null, null, false, null, composer, 1572864, 180)
            if (isTraceInProgress()) {
              traceEventEnd()
            }
          } else {
            // Skipping must consume the whole group, or the composer's slot table would fall out
            // of step.
            composer.skipToGroupEnd()
          }
          Unit
        }
  }
}
