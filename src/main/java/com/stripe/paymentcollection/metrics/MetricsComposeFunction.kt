package com.stripe.paymentcollection.metrics

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.zoho.erp.retail.R
import com.zoho.invoice.compose.components.IconComponents

/**
 * Ids 2 to 5 are composable bodies taking a Composer and the changed flags. A wrong argument type
 * throws ClassCastException. Other ids do nothing.
 */
class MetricsComposeFunction(val id: Int) : Function2<Any?, Any?, Any?> {
  override operator fun invoke(p1: Any?, p2: Any?): Any {
    return when (id) {
      // The bottom sheet's placeholder: it emits no UI.
      2 -> compose(p1, p2) {}
      // The currency exchange rate list's header icon.
      3 -> compose(p1, p2) {
        // The start padding sits outside the sized icon, so the total width is the padding plus
        // the icon size.
        IconComponents.ResourceImage(R.drawable.ic_zb_delete_icon, Modifier.padding(start = dimensionResource(R.dimen.zb_dimen_5dp)).size(dimensionResource(R.dimen.zb_dimen_16dp)))
      }
      // The transporter form's loading bottom bar: it emits no UI.
      4 -> compose(p1, p2) {}
      // The sender email preference's footer warning icon.
      5 -> compose(p1, p2) {
        IconComponents.ResourceImage(R.drawable.ic_zb_warning_dialog)
      }
      else -> Unit
    }
  }

  /** Runs [content] in the composer and changed flags the composable lambda instance passes. */
  private fun compose(composer: Any?, changed: Any?, content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(composer as Composer, changed as Int)
  }
}
