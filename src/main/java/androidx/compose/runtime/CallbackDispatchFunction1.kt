/*
 * Routes one-argument callbacks to a target chosen by kind, covering a layout's width, a sales
 * person preference toggle, the back press on serial number selection, a payment mode match and an
 * image load result. Each kind casts the target and argument to the types it needs, so a mismatch
 * fails with a cast exception, and a kind outside 6 to 10 throws NoWhenBranchMatchedException.
 */
package androidx.compose.runtime

import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.layout.LayoutCoordinates
import com.stripe.hcaptcha.HCaptcha
import com.zoho.finance.imageLoader.ImageLoadState
import com.zoho.invoice.model.common.BatchPaymentDetail
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceEvent
import com.zoho.modules.settings.preference.general.presentation.GeneralPreferenceViewHandler
import dorveDex.serialNumber.selection.SerialNumberSelectionFragment
import app.listeners3.DialogClickHandler

class CallbackDispatchFunction1(@JvmField val target: Any?, @JvmField val kind: Int) : Function1<Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(value: Any?): Any? {
    return when (kind) {
      6 -> {
        (target as MutableIntState).intValue = (value as LayoutCoordinates).size.width
        Unit
      }
      7 -> {
        (target as GeneralPreferenceViewHandler).mViewModel.onEvent(GeneralPreferenceEvent.SalesPersonPreferenceChanged(value as Boolean))
        Unit
      }
      8 -> {
        val fragment = target as SerialNumberSelectionFragment
        // The back-press callback is only cast, not used, and the dialog handler is given the
        // fragment as its target.
        value as OnBackPressedCallback
        fragment.mActivity.showExitConfirmationDialog(DialogClickHandler(2, fragment))
        Unit
      }
      // Returns a Boolean rather than Unit, and a null batch detail makes the comparison false
      // because a payment mode's name is never null.
      9 -> (value as PaymentMode).name == (target as BatchPaymentDetail?)?.paymentMode
      10 -> {
        val imageView = target as ImageView
        // Only Loaded and Failed set a scale type, and any other load state throws.
        when (value as ImageLoadState) {
          ImageLoadState.Loaded -> imageView.scaleType = ImageView.ScaleType.FIT_CENTER
          ImageLoadState.Failed -> imageView.scaleType = ImageView.ScaleType.FIT_XY
          else -> throw NoWhenBranchMatchedException()
        }
        Unit
      }
      else -> throw NoWhenBranchMatchedException()
    }
  }
}
