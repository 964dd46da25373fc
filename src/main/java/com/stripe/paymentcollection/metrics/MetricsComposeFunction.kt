package com.stripe.paymentcollection.metrics

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.stripe.paymentcollection.metrics.tipping.DefaultTippingLogger
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.offline.DiscreteScope
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.metrictype.Counter
import com.stripe.stripeterminal.internal.common.resourcerepository.OfflineDirectResourceRepository
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents

/**
 * Ids 0 and 1, and any id outside 0 to 5, forward to logging builders. Ids 2 to 5 are composable
 * bodies taking a Composer and the changed flags. A wrong argument type throws ClassCastException.
 */
class MetricsComposeFunction(val id: Int) : Function2<Any?, Any?, Any?> {
  override operator fun invoke(p1: Any?, p2: Any?): Any {
    return when (id) {
      0 -> d(p1 as HealthMetric.Builder, p2 as PaymentCollectionDomain)
      1 -> OfflineDirectResourceRepository.a(p1 as DiscreteScope.Builder, p2 as Counter)
      2 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        // When the low two bits of changed equal 2, the composer may skip, and skipToGroupEnd
        // passes over this group instead of running its body.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(-1994188950, changed, -1,
                "com.zoho.invoice.compose.components.ComposableSingletons\$CustomBottomSheetKt.lambda\$-1994188950.<anonymous> (CustomBottomSheet.kt:62)")
          }
          // This emits no UI. Only the trace section opens and closes, kept paired under the same
          // isTraceInProgress check.
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      3 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(1185803291, changed, -1,
                "com.zoho.invoice.modules.currency.kotlin.ui.ComposableSingletons\$CurrencyExchangeRateListScreenKt.lambda\$1185803291.<anonymous> (CurrencyExchangeRateListScreen.kt:632)")
          }
          // The start padding sits outside the sized icon, so the total width is the padding plus
          // the icon size.
          IconComponents.ResourceImage(R.drawable.ic_zb_delete_icon, Modifier.padding(start = dimensionResource(R.dimen.zb_dimen_5dp)).size(dimensionResource(R.dimen.zb_dimen_16dp)))
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      4 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(149789142, changed, -1,
                "com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails.ComposableSingletons\$AddOrEditTransporterFragmentKt.lambda\$149789142.<anonymous> (AddOrEditTransporterFragment.kt:124)")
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
      5 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(-1794369481, changed, -1,
                "com.zoho.modules.settings.senderEmailPreference.ui.ComposableSingletons\$AddNewSenderEmailPreferenceKt.lambda\$-1794369481.<anonymous> (AddNewSenderEmailPreference.kt:374)")
          }
          IconComponents.ResourceImage(R.drawable.ic_zb_warning_dialog)
          if (isTraceInProgress()) {
            traceEventEnd()
          }
        } else {
          composer.skipToGroupEnd()
        }
        Unit
      }
      else -> DefaultTippingLogger.g(p1 as com.stripe.proto.terminal.clientlogger.pub.message.health.domains.tipping.DiscreteScope.Builder, p2  as Counter)
    }
  }
}
