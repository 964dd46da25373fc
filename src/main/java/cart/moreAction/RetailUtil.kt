package cart.moreAction

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import checkout.ui.RetailCheckoutFragment
import kotlinx.coroutines.flow.MutableStateFlow

/** Argument keys, shared state and navigation of the retail cart's sheets. */
object RetailUtil {

    /** Argument: the fragment-result key under which a sheet hands its result to its parent. */
    const val KEY_RESULT = "fragment_result_listener_key"

    /** Argument: whether the cart actions sheet offers customer selection. */
    const val SHOW_CUSTOMER = "show_cx_selection"

    /** True while the cart's sheets may offer checkout; the cart actions sheet then shows swipe-to-clear. */
    val bottomSheetCheckoutWithSignal = MutableStateFlow(false)

    /**
     * Opens checkout as a dialog over [fragmentManager]'s screens, not on its back stack, so the
     * calling sheet ([fragment]) can pop itself afterwards. Nothing opens once the caller is gone.
     */
    fun openCheckout(fragmentManager: FragmentManager, fragment: Fragment) {
        if (!fragment.isAdded || fragmentManager.isStateSaved) return
        RetailCheckoutFragment().show(fragmentManager, "retail_checkout_fragment")
    }
}
