/*
 * Shows a single-choice list of cash in/out reasons read from the first TormeTorFragment in the
 * activity's fragment manager, with the entry's current reason already checked. Tapping a row
 * sends that reason back as an Item through the activity's fragment result and closes the sheet.
 * The binding is held only from onCreateView to onDestroyView.
 */
package tormeTor.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheetBinding
import model.Item
import reason.CashInOutReason

/**
 * Picks the reason of a cash in/out entry from the reasons the open cash entry screen has loaded
 * for its checked type. The pick goes to the activity's fragment manager under
 * "common_spinner_bottomsheet" as an [Item] (reason id and name).
 */
class ReasonDropdownBottomSheet : BaseBottomSheetFragment() {

    private var binding: CommonSpinnerBottomSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val sheetBinding = CommonSpinnerBottomSheetBinding.inflate(inflater, container, false)
        binding = sheetBinding
        sheetBinding.title.text = getString(R.string.zb_select_a_reason)
        sheetBinding.searchLayout.visibility = View.GONE

        // Only the first TormeTorFragment found is read. If there is none, or its reasons are not
        // loaded yet, the list is empty and no row is checked.
        val screen = requireActivity().supportFragmentManager.fragments.filterIsInstance<TormeTorFragment>().firstOrNull()
        val reasons: List<CashInOutReason> = screen?.viewModel?.reasons?.value.orEmpty()
        val selectedId = screen?.viewModel?.cashTransactionData?.reasonId

        sheetBinding.list.choiceMode = AbsListView.CHOICE_MODE_SINGLE
        sheetBinding.list.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_list_item_single_choice,
            reasons.map { it.reasonName.orEmpty() },
        )
        // A reason with a null id never matches, so an entry without a reason checks no row. For
        // example, reasons with ids [a, b] and a selected id of b check row 1.
        reasons.indexOfFirst { it.reasonId != null && it.reasonId == selectedId }
            .takeIf { it >= 0 }
            ?.let { sheetBinding.list.setItemChecked(it, true) }
        sheetBinding.list.setOnItemClickListener { _, _, position, _ ->
            val reason = reasons[position]
            val item = Item().apply {
                id = reason.reasonId
                name = reason.reasonName
            }
            val result = Bundle()
            result.putSerializable("common_spinner_current_param_data_key", item)
            // The result is posted on the activity's fragment manager, so whoever waits for it
            // must listen there under this key.
            requireActivity().supportFragmentManager.setFragmentResult("common_spinner_bottomsheet", result)
            dismiss()
        }
        return sheetBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
