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
import com.stripe.paymentcollection.metrics.tipping.DefaultTippingLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.stripeterminal.internal.common.resourcerepository.OnlineDirectResourceRepository
import com.zoho.erp.retail.R
import com.zoho.finance.core.ui.components.AppText

/**
 * Ids 0, 1 and 3 forward to logging builders. Id 2, and any id not listed, is a composable body
 * taking a Composer and the changed flags.
 */
class CustomFieldComposeFunction(val id: Int) : Function2<Any?, Any?, Any?> {
  override operator fun invoke(p1: Any?, p2: Any?): Any {
    return when (id) {
      0 -> a(p1 as HealthMetric.Builder, p2 as PaymentCollectionDomain)
      1 -> OnlineDirectResourceRepository.e(p1 as DiscreteScope.Builder, p2 as Counter)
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
      3 -> DefaultTippingLogger.e(p1 as com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.DiscreteScope.Builder, p2  as Counter)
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
