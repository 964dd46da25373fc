/*
 * Builds the default tax preference screen. onViewCreated creates a DefaultTaxPreferencePresenter
 * with its own controller, sets up a toolbar with a single save item, and sends request 390 to
 * load the preference. Both the toolbar arrow and the system back button go to handleBackPress.
 * showPreference fills the intra-state and inter-state spinners from the loaded taxes,
 * preselecting each one from the defaultTaxes entry with the matching specification.
 * onPreferenceSaved shows a toast and then leaves the same way back does.
 */
package app.navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.camera.video.internal.audio.d
import analytics.ModuleNavigator
import app.databinding.DefaultTaxPreferenceBinding
import app.di2.ThemedSpinnerAdapter
import com.zoho.erp.retail.R
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.taxes.model.Tax
import database.DatabaseAccessor

/**
 * The default tax preference screen: the intra-state and inter-state tax new records get. The
 * toolbar's item 0 saves (handled by audio.d); back returns to the tax preferences.
 */
class DefaultTaxPreferenceFragment : BaseFragment() {

    lateinit var mPresenter: DefaultTaxPreferencePresenter

    var binding: DefaultTaxPreferenceBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DefaultTaxPreferenceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = DefaultTaxPreferencePresenter().apply {
            // The controller is created without a listener, and the presenter is then set as its
            // network callback, so the answer to request 390 goes to the presenter.
            mAPIRequestController = ZIApiController(mActivity.applicationContext)
            mAPIRequestController.setNetworkCallback(this)
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        }
        mPresenter.attachView(this)
        binding?.toolbar?.apply {
            title = getString(R.string.default_tax)
            setNavigationIcon(R.drawable.ic_zb_back)
            setNavigationOnClickListener { handleBackPress() }
            menu.clear()
            menu.add(Menu.NONE, 0, Menu.NONE, getString(R.string.save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener(d(this@DefaultTaxPreferenceFragment))
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up when the view is recreated.
        mActivity.onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBackPress() }
        // Sent with an empty id and "&formatneeded=true"; the content stays hidden behind the
        // progress bar until the answer arrives.
        ApiRequestHelper.sendRequest(mPresenter.mAPIRequestController, 390, "", "&formatneeded=true")
        showProgressBar(true)
    }

    fun showProgressBar(show: Boolean) {
        binding?.progressBar?.visibility = if (show) View.VISIBLE else View.GONE
        // The content and the progress bar take turns: one is visible exactly when the other is
        // gone.
        binding?.contentLayout?.visibility = if (show) View.GONE else View.VISIBLE
    }

    fun handleNetworkError(code: Int, message: String?) {
        mActivity.handleNetworkError(code, message)
    }

    /** Fills both spinners; position 0 is "None", so taxes[n] sits at position n + 1. */
    fun showPreference() {
        // Nothing is filled until the preference has loaded.
        val preference = mPresenter.defaultTaxPreference ?: return
        val spinners = binding?.taxSpinners ?: return
        setUpSpinner(spinners.intraTaxSpinner, preference.intraTaxes, "intra")
        setUpSpinner(spinners.interTaxSpinner, preference.interTaxes, "inter")
    }

    private fun setUpSpinner(spinner: android.widget.Spinner, taxes: ArrayList<Tax>?, specification: String) {
        val names = arrayListOf(getString(R.string.zohoinvoice_android_common_none))
        // A tax with no name shows as an empty row, so positions stay aligned with the taxes list.
        taxes?.forEach { names.add(it.tax_name ?: "") }
        spinner.adapter = ThemedSpinnerAdapter(mActivity, names.toTypedArray(), true)
        // The default is the first entry whose tax_specification equals the given "intra" or
        // "inter"; with no such entry chosenId is null.
        val chosenId = mPresenter.defaultTaxPreference?.defaultTaxes?.firstOrNull { it.tax_specification == specification }?.tax_id
        // No match gives -1, so the spinner lands on position 0, "None"; a match at taxes[2]
        // selects position 3.
        val index = taxes?.indexOfFirst { it.tax_id == chosenId } ?: -1
        spinner.setSelection(index + 1)
    }

    fun onPreferenceSaved(message: String?) {
        Toast.makeText(mActivity, message ?: getString(R.string.settings_updated_successfully), Toast.LENGTH_SHORT).show()
        // After a save the screen leaves exactly as it does on back.
        handleBackPress()
    }

    /** Back (toolbar or system) returns to the tax preferences screen. */
    fun handleBackPress() {
        ModuleNavigator.navigateToModule(null, "tax_preferences", this)
    }

    override fun onDestroyView() {
        // The presenter is detached before the binding is cleared, so a late response no longer
        // reaches this view.
        mPresenter.detachView()
        binding = null
        super.onDestroyView()
    }
}
