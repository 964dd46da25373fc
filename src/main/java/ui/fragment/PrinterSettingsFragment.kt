/*
 * Opens the printer settings screen and at once shows one of two bottom sheets on the parent
 * fragment manager. The connection type saved in shared preferences picks the sheet: the
 * configuration sheet when none is saved, the details sheet otherwise.
 */
package ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.settings.common.FragmentResultHandler
import ui.bottomsheet.PrinterConfigurationBottomSheetFragment
import ui.bottomsheet.PrinterDetailsBottomSheetFragment

class PrinterSettingsFragment: BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.printer_settings_layout,container,false)
            ?: throw NullPointerException("rootView")
        // The cast requires the layout's root view to be a FrameLayout; any other root throws
        // ClassCastException here.
        return rootView as FrameLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val connectionType = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .getString("connection_type", "")


        // Registered before either sheet is shown, so a result from either sheet goes to the
        // settings' FragmentResultHandler. It is removed with the view lifecycle.
        parentFragmentManager.setFragmentResultListener("printer_details_result", viewLifecycleOwner, FragmentResultHandler(this, 3))

        // Null, empty and whitespace-only values all count as no saved connection, so a stored
        // value of "  " still opens the configuration sheet.
        if (connectionType.isNullOrBlank()) {
            PrinterConfigurationBottomSheetFragment().show(parentFragmentManager, "printer_configuration_bs")
        } else {
            PrinterDetailsBottomSheetFragment().show(parentFragmentManager, "printer_details_bs")
        }
    }
}
