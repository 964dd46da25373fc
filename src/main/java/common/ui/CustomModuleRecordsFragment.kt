package common.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.zoho.finance.module.custommodule.navigation.CustomModuleNavigationHost
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.Constants

/**
 * The records of the custom module named by the MODULE_API_NAME argument, picked on the module
 * selection screen. It hosts the app's custom module navigation with the module as its "entity"
 * (no record id, so it opens on the records); leaving that navigation pops this screen.
 */
class CustomModuleRecordsFragment : BaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val params = bundleOf("entity" to arguments?.getString(Constants.MODULE_API_NAME).orEmpty())
        return ComposeView(inflater.context).apply {
            setContent {
                CustomModuleNavigationHost.SetUpCustomModuleNavigation(params) {
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }
}
