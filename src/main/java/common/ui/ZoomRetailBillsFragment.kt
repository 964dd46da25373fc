package common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import barcodeScan.NativeScanItemSelFragment
import cart.ui.RetailCartFragment
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.PreferenceUtil
import item.ui.screen.RetailItemListFragment

/**
 * The retail sales (billing) screen picked on the module selection screen. It shows the sale's
 * first screen as the sales module does for the barcode scan mode in the service preferences: the
 * native-scan item selection, the cart with the external scanner, or the item list. Its container
 * carries the app's container id, so the screens opened from the sale stack inside it.
 */
class ZoomRetailBillsFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = FragmentContainerView(inflater.context).apply { id = R.id.container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation the child fragment manager restores the screens already shown.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.container, salesScreen(), "retail_item_selection_fragment")
                .commit()
        }
    }

    private fun salesScreen(): Fragment =
        when (PreferenceUtil.getBarcodeScanMode(PreferenceUtil.getServicePrefs(requireContext()))) {
            "native_barcode_scan" -> NativeScanItemSelFragment()
            "external_barcode_scan" ->
                RetailCartFragment().apply { arguments = bundleOf("show_external_scanner" to true) }
            else -> RetailItemListFragment()
        }
}
