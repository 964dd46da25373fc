package listeners

import android.view.View
import checkout.ui.PaymentMethodsBottomSheet

/**
 * Click listener of the checkout's payment methods sheet; kind 3 is the close button of its header,
 * which closes the sheet.
 */
class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            3 -> (target as PaymentMethodsBottomSheet).dismiss()
        }
    }
}
