/*
 * Collects a new unit for the item form and shows the server's answer. The presenter is built and
 * attached once the view exists, and its constructor loads the UQC names that fill the dropdown.
 * The presenter then calls this dialog back to show progress and to report a saved or failed unit.
 */
package units

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import app.databinding.ItemConfigureUnitBinding
import app.listeners.DispatchClickListener
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.common.Units
import database.DatabaseAccessor

/**
 * Dialog of the item form that adds a unit with its unit quantity code (UQC). Saving is
 * DispatchClickListener kind 13; once the server has the unit, the item form hears it under
 * "addItemUnitConfigurationResult" (the unit under "unit") and the dialog closes.
 */
class AddItemUnitDialog : DialogFragment(), AddItemUnitView {

    lateinit var itemConfigureUnitBinding: ItemConfigureUnitBinding
    lateinit var mPresenter: AddItemUnitPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        itemConfigureUnitBinding = ItemConfigureUnitBinding.inflate(inflater, container, false)
        return itemConfigureUnitBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        // The presenter reads the UQC rows in its constructor, so unitNames is already filled when
        // the adapter below takes it.
        mPresenter = AddItemUnitPresenter(ZIApiController(context), DatabaseAccessor(context)).also { it.attachView(this) }
        itemConfigureUnitBinding.uqcInput.setAdapter(
            ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, mPresenter.unitNames)
        )
        itemConfigureUnitBinding.saveButton.setOnClickListener(DispatchClickListener(this, 13))
    }

    override fun onDestroyView() {
        mPresenter.detachView()
        super.onDestroyView()
    }

    override fun showProgressBar(show: Boolean) {
        itemConfigureUnitBinding.progressBar.visibility = if (show) View.VISIBLE else View.GONE
        // While a request runs the save button stays disabled, so a second request can't be sent;
        // the presenter hides progress on both success and error.
        itemConfigureUnitBinding.saveButton.isEnabled = !show
    }

    override fun onUnitSaved(unit: Units?) {
        // The unit is the presenter's selectedUnits, which may be null; bundleOf then stores null
        // under "unit".
        parentFragmentManager.setFragmentResult("addItemUnitConfigurationResult", bundleOf("unit" to unit))
        dismiss()
    }

    /**
     * The error is shown only when the host activity is a BaseActivity; under any other host
     * nothing is shown.
     */
    override fun onSaveFailed(errorCode: Int, message: String?) {
        (activity as? BaseActivity)?.handleNetworkError(errorCode, message)
    }
}
