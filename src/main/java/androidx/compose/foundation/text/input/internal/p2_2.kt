/*
 * Builds and runs a Material3 date picker from a Context and a DatePickerState held at
 * construction. The second and third invoke arguments are the Composer and changed flags, and the
 * first is not read. Every selector takes the same branch. The picker scrolls vertically and hides
 * the mode toggle. Its container and selected-day text use a white resource, and title,
 * selected-day container, today text and today border use the colour from
 * ThemeAttributes.resolveActionButtonColor.
 */
package androidx.compose.foundation.text.input.internal

import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.theme.ThemeAttributes

/**
 * first must be a Context and second a DatePickerState; both are cast only when invoke runs.
 */
public class p2_2(
  public val selector: Int,
  public val first: Any?,
  public val second: Any?,
) : (Any?, Any?, Any?) -> Any? {
  public override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (selector) {
    else -> {
          val context: Context = first as Context
          val state: DatePickerState = second as DatePickerState
          // The picker body; the composer and changed flags passed in run it, and it is skipped
          // when nothing it reads has changed.
          val body: @Composable () -> Unit = {
            val modifier: Modifier = Modifier.verticalScroll(rememberScrollState())
            val containerColor = colorResource(com.zoho.erp.retail.R.color.zf_core_white)
            val dayContentColor = colorResource(com.zoho.erp.retail.R.color.zf_core_white)
            // Theme-dependent colour for the highlighted parts of the picker
            DatePicker(state, modifier,
                colors = DatePickerDefaults.colors(
                    containerColor = containerColor,
                    titleContentColor = colorResource(ThemeAttributes.resolveActionButtonColor(context)),
                    selectedDayContentColor = dayContentColor,
                    selectedDayContainerColor = colorResource(ThemeAttributes.resolveActionButtonColor(context)),
                    todayContentColor = colorResource(ThemeAttributes.resolveActionButtonColor(context)),
                    todayDateBorderColor = colorResource(ThemeAttributes.resolveActionButtonColor(context))),
                showModeToggle = false)
          }
          @Suppress("UNCHECKED_CAST")
          (body as (Composer, Int) -> Unit)(p2 as Composer, p3 as Int)
          Unit
        }
  }
}
