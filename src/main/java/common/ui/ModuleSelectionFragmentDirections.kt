package common.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.zoho.erp.retail.R

/** Navigation actions from the module selection screen (Safe Args style). */
class ModuleSelectionFragmentDirections private constructor() {
    companion object {
        fun actionModuleSelectionFragmentToSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_moduleSelectionFragment_to_settings)
    }
}
