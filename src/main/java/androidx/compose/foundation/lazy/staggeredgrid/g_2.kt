package androidx.compose.foundation.lazy.staggeredgrid

import app.address.AddressFragment
import com.zoho.invoice.model.common.CommonDetails

/**
 * Predicates of the address screens, chosen by kind. Kind 11 (the dispatch address being saved):
 * a state of the picked country whose name is the one in the dispatch form's state field.
 */
class g_2(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean {
        val addressFragment = target as AddressFragment
        val stateName = addressFragment.getDispatcherBinding()?.state?.text?.toString()
        return stateName != null && (p1 as CommonDetails).text == stateName
    }
}
