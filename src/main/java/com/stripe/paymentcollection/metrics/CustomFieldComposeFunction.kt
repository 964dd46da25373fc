package com.stripe.paymentcollection.metrics

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText

/**
 * Id 2, and any other id, is a composable body taking a Composer and the changed flags.
 */
class CustomFieldComposeFunction(val id: Int) : Function2<Any?, Any?, Any?> {
  override operator fun invoke(p1: Any?, p2: Any?): Any {
    return when (id) {
      // Ids 0, 1 and 3 were the Terminal SDK's own health-logger lambdas under minified names;
      // nothing in the app builds them, so they are dropped.
      2 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        // With the low two bits of changed at 2, the composer may skip, and skipToGroupEnd passes
        // over the group.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(-2039208780, changed, -1,
                "com.zoho.invoice.compose.components.ComposableSingletons\$CustomTabRowsKt.lambda\$-2039208780.<anonymous> (CustomTabRows.kt:33)")
          }
          // This emits no UI; only the trace pair runs.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      else -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(986648052, changed, -1,
                "com.zoho.finance.core.calvoto.creation.ComposableSingletons\$CustomFieldTableCreationSectionKt.lambda\$986648052.<anonymous> (CustomFieldTableCreationSection.kt:413)")
          }
          // The body as a composable lambda, run in the passed composer with the same flags.
          val body: @Composable () -> Unit = {
          // Read inside composition, so the text follows the current configuration's string
          // resources.
          val text = stringResource(R.string.zf_core_edit)
          // The end padding lies outside the text and reserves space after it.
          AppText.StyledText(modifier = Modifier.padding(end = dimensionResource(R.dimen.zf_core_40dp)), style = MaterialTheme.typography.bodyLarge, text = text)
          }
          @Suppress("UNCHECKED_CAST")
          (body as (Composer, Int) -> Unit)(composer, changed)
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
