package com.stripe.paymentcollection.metrics

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents

/**
 * Dispatches on the id fixed at construction. Each id expects its own argument types, and a
 * mismatch throws ClassCastException at the cast.
 */
class MetricsScopeFunction(val id: Int) : Function2<Any?, Any?, Any?> {
  override operator fun invoke(p1: Any?, p2: Any?): Any {
    return when (id) {
      // Id 0 and the fallback were the Terminal SDK's own stage-logger lambdas under minified
      // names; nothing in the app builds them, so they are dropped and other ids fail.
      1 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        // The low two bits of changed hold the caller's change state. When they equal 2 the
        // composer may skip this body, and skipToGroupEnd moves past the group instead.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
          if (isTraceInProgress()) {
            traceEventStart(2023465852, changed, -1,
                "com.zoho.invoice.settings.subscription2.screens.ComposableSingletons\$NewSubscribeScreenKt.lambda\$2023465852.<anonymous> (NewSubscribeScreen.kt:1161)")
          }
          // The body as a composable lambda, run in the passed composer with the same flags.
          val body: @Composable () -> Unit = {
          val filter = ColorFilter.tint(colorResource(R.color.black))
          IconComponents.ResourceImage(R.drawable.zb_switch_to_yearly, Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp)),
              colorFilter = filter)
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
      2 -> {
        val composer = p1 as Composer
        val changed = p2 as Int
        // This group is closed by endReplaceGroup below. Both calls run on every path, so the
        // group nesting stays balanced.
        composer.startReplaceGroup(-688432889)
        if (isTraceInProgress()) {
          traceEventStart(-688432889, changed, -1,
              "compose.components.RICustomBottomSheet.<anonymous> (RICustomBottomSheet.kt:71)")
        }
        // All four sides are zero, so no system-bar inset is applied.
        val insets = WindowInsets(0, 0, 0, 0)
        if (isTraceInProgress()) {
          traceEventEnd()
        }
        composer.endReplaceGroup()
        insets
      }
      else -> throw IllegalArgumentException("No function of id $id")
    }
  }
}
