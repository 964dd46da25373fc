/*
 * Runs one of four lambda bodies, chosen by caseIndex, against a single captured object, with the
 * invoked argument passed in as value. Case 5 refreshes a cart, case 11 sets a graphics layer's
 * vertical offset from state, case 12 passes rows to a contact details view, and every other index
 * writes a string into mutable state. Every branch returns Unit, so callers use it only for its
 * side effects.
 */
package androidx.compose.foundation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.core.os.bundleOf

import barcodeScan.NativeScanItemSelFragment

import com.zoho.invoice.modules.contact.details.ContactDetailsPresenter
import com.zoho.invoice.modules.contact.details.ContactDetailsView

// Single-argument lambda holder; caseIndex selects which lambda body runs on the captured value.
class b0(@JvmField val captured: Any?, @JvmField val caseIndex: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            5 -> {
                val fragment = captured as NativeScanItemSelFragment
                // On tablets the cart is not updated in place; instead a "cart_result" fragment
                // result with should_update_cart set to true goes to the parent fragment manager.
                if (fragment.mActivity.isTablet) {
                    fragment.parentFragmentManager
                        .setFragmentResult("cart_result", bundleOf("should_update_cart" to true))
                } else {
                    fragment.updateCart()
                    fragment.refreshCartView()
                }
                Unit
            }
            11 -> {
                val state = captured as State<*>
                val scope = value as GraphicsLayerScope
                // The state may hold any Number and is converted to Float, e.g. a state value of
                // 12 gives translationY 12.0f.
                scope.translationY = (state.value as Number).toFloat()
                Unit
            }
            12 -> {
                val presenter = captured as ContactDetailsPresenter
                val rows = value as List<Nothing>
                // When the presenter has no view attached, the null-safe call skips the update.
                val view = presenter.mView as ContactDetailsView?
                view?.setMetaFields(rows)
                Unit
            }
            else -> {
                // Any index other than 5, 11 or 12 lands here, so a new case number must be added
                // above or the captured value and argument will be cast as a string state and a
                // String.
                val state = captured as MutableState<String>
                state.value = value as String
                Unit
            }
        }
    }
}
