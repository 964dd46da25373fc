package common.ui

import android.os.Bundle
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.transactions.common.create.MultiActionClickListener

/**
 * "Sales", picked on the module selection screen. The pick is the selection's own (MultiActionClickListener
 * kind 1): "sales" is stored as this device's retail screen, the home is told (retail_module_result) and the
 * selection leaves with this screen, so the home runs the sales prerequisites (this device's register, the
 * offline prefetch, the scanning mode) and its own Sales opens the sale.
 */
class ZoomRetailBillsFragment : BaseFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            parentFragmentManager.popBackStack()
            (parentFragmentManager.findFragmentByTag("register_module_selection_fragment") as? ModuleSelectionFragment)
                ?.let { MultiActionClickListener(1, it, "sales").onClick(null) }
        }
    }
}
