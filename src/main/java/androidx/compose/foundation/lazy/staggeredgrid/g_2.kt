package androidx.compose.foundation.lazy.staggeredgrid

import app.address.AddressFragment
import com.zoho.invoice.model.common.CommonDetails
import ui.screen.OrgAddressFragment

/**
 * Predicates of the address screens, chosen by kind. Kind 11 (the dispatch address being saved):
 * a state of the picked country whose name is the one in the dispatch form's state field. Kind 12
 * (the org address sheet's logo request callback): shows the logo's delete button.
 */
class g_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        if (kind == 12) {
            // The org logo's load callback: the logo is shown, so its delete button is too.
            (target as OrgAddressFragment).setVisible(true)
            return true
        }
        val addressFragment = target as AddressFragment
        val stateName = addressFragment.getDispatcherBinding()?.state?.text?.toString()
        return stateName != null && (p1 as CommonDetails).text == stateName
    }
}
