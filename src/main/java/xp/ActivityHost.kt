package xp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.constants.AppConstants
import app.databinding.AddressEntryBinding
import app.listeners.ActionClickListener6
import app.listeners.ClickActionListener3
import barcodeScan.MultiActionClickListener
import cart.ui.SpinnerResultListener
import checkout.ui.ClickRouter
import com.zoho.erp.retail.R
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.spinner.CommonSpinnerBottomSheet
import com.zoho.invoice.util.PreferenceUtil
import database.DatabaseAccessor

/**
 * Screen filling its activity with one postal address form. The country and, where the country
 * has a state list, the state are picked from the common spinner sheet; saving returns the
 * address to the caller (result code 1, extra "address") and closes the activity.
 */
class ActivityHost : BaseFragment() {

    lateinit var mPresenter: ActivityHostPresenter

    var binding: AddressEntryBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentBinding = AddressEntryBinding.inflate(inflater, container, false)
        binding = contentBinding
        return contentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val presenter = ActivityHostPresenter()
        presenter.mAPIRequestController = ZIApiController(mActivity.applicationContext)
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        presenter.mSharedPreference = PreferenceUtil.getPreferences(mActivity)
        presenter.mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        mPresenter = presenter
        presenter.attachView(this)
        presenter.loadCountries()
        binding?.apply {
            closeButton.setOnClickListener(ClickActionListener3(this@ActivityHost, 13))
            country.setOnClickListener(MultiActionClickListener(this@ActivityHost, 20))
            stateDropdown.setOnClickListener(ActionClickListener6(this@ActivityHost, 18))
            saveButton.setOnClickListener(ClickRouter(this@ActivityHost, 15))
        }
        childFragmentManager.setFragmentResultListener("common_spinner_bottomsheet", viewLifecycleOwner, SpinnerResultListener(this, 3))
        showStates()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.detachView()
        binding = null
    }

    /** "countries" or "states": opens the common spinner sheet with that list. */
    fun showSelectionList(entity: String) {
        val isCountry = entity == "countries"
        val values = ArrayList(if (isCountry) mPresenter.mCountrySpinnerData else mPresenter.mStateSpinnerData)
        val selected = if (isCountry) binding?.country?.text?.toString() else binding?.stateDropdown?.text?.toString()
        CommonSpinnerBottomSheet(null).apply {
            arguments = bundleOf(
                "title" to getString(if (isCountry) R.string.address_country else R.string.address_state),
                AppConstants.dataKey to values,
                "selectedFilter" to selected,
                "entity" to entity,
            )
        }.show(childFragmentManager, "common_spinner_bottomsheet")
    }

    /** A new country clears the state and loads that country's states. */
    fun onTitleChanged(country: String?) {
        binding?.stateDropdown?.setText("")
        binding?.stateInput?.setText("")
        mPresenter.loadStates(country)
    }

    /** The state is picked from the dropdown when the country has states, typed otherwise. */
    fun showStates() {
        val binding = binding ?: return
        val useDropdown = mPresenter.isStatesDropdownView(binding.country.text?.toString())
        binding.stateDropdown.visibility = if (useDropdown) View.VISIBLE else View.GONE
        binding.stateInput.visibility = if (useDropdown) View.GONE else View.VISIBLE
    }

    fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }
}
