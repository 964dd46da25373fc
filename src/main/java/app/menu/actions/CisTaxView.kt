package app.menu.actions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.databinding.CisTaxSettingsBinding
import app.di2.ThemedSpinnerAdapter
import app.listeners.CheckedChangeDispatcher
import app.ui.listeners.ActionClickListener
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import ui.listeners.SwitchClickListener

/**
 * The CIS settings screen, or the construction tax (CWT) settings when opened with
 * "is_cwt_tax": whether the organisation is registered, as what, its UTR and NINO (CIS only) and
 * the deduction percentage. Saving is done by MenuActionHandler (kind 0) on the toolbar's item 0.
 */
class CisTaxView : BaseFragment() {

    lateinit var mPresenter: CisTaxPresenter

    var binding: CisTaxSettingsBinding? = null

    /** Leaving the screen (from the exit confirmation or after a save) goes back to settings. */
    val exitDialogMessage = ActionClickListener(this, 2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = CisTaxSettingsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = CisTaxPresenter().apply {
            mAPIRequestController = ZIApiController(mActivity.applicationContext)
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            isConstructionTax = arguments?.getBoolean("is_cwt_tax", false) == true
        }
        mPresenter.attachView(this)
        binding?.toolbar?.apply {
            title = getString(if (mPresenter.isConstructionTax) R.string.zb_cwt_label else R.string.zohoinvoice_cis_details_label)
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener(SwitchClickListener(this@CisTaxView, 1))
            menu.clear()
            menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener(MenuActionHandler(this@CisTaxView, 0))
        }
        binding?.cisTaxLayout?.cisRegisteredSwitch?.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 1))
        ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 525, urlPath = mPresenter.settingsPath)
        showProgressBar(true)
    }

    fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        binding?.settingsLayout?.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun handleNetworkError(code: Int, message: String?) {
        mActivity.handleNetworkError(code, message)
    }

    /** Fills the form from the loaded settings. */
    fun showSettings() {
        val settings = mPresenter.cisTaxSettings ?: return
        val layout = binding?.cisTaxLayout ?: return
        layout.cisTypeSpinner.adapter = ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.cis_types), false)
        layout.cisTypeSpinner.setSelection(
            when (settings.cisType) {
                "contractor" -> 0
                "subcontractor" -> 1
                else -> 2
            }
        )
        // Position 0 is the placeholder, so cisTaxes[n] sits at position n + 1.
        val percentages = arrayListOf(getString(R.string.cis_select_percentage))
        settings.cisTaxes?.forEach { percentages.add("${it.value}%") }
        layout.cisPercentageSpinner.adapter = ThemedSpinnerAdapter(mActivity, percentages.toTypedArray(), true)
        val selectedIndex = settings.cisTaxes?.indexOfFirst { it.value.toString() == settings.cisPercentage } ?: -1
        layout.cisPercentageSpinner.setSelection(selectedIndex + 1)
        layout.utr.setText(settings.utr)
        layout.nino.setText(settings.nino)
        layout.cisRegisteredSwitch.isChecked = settings.isCisRegistered
        // The switch listener shows the dependent view only on a change, so it is set here too.
        layout.dependentView.visibility = if (settings.isCisRegistered) View.VISIBLE else View.GONE
        if (mPresenter.hideOptionalFields) {
            layout.optionalRowPrimary.visibility = View.GONE
            layout.optionalRowSecondary.visibility = View.GONE
        }
        updatePercentageVisibility()
    }

    /** Contractors take no deduction, so the percentage row shows only for the other types. */
    fun updatePercentageVisibility() {
        val layout = binding?.cisTaxLayout ?: return
        layout.cisPercentageLayout.visibility = if (layout.cisTypeSpinner.selectedItemPosition == 0) View.GONE else View.VISIBLE
    }

    /** Called before the save reads the form: the percentage row must match the chosen type. */
    fun prepareForSave() {
        updatePercentageVisibility()
    }

    fun onSettingsSaved(message: String?) {
        Toast.makeText(mActivity, message ?: getString(R.string.settings_updated_successfully), Toast.LENGTH_SHORT).show()
        exitDialogMessage.onClick(null, 0)
    }

    override fun onDestroyView() {
        mPresenter.detachView()
        binding = null
        super.onDestroyView()
    }
}
