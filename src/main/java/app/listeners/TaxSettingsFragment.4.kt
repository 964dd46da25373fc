package app.listeners

import app.di2.ThemedSpinnerAdapter
import android.view.View
import com.zoho.erp.retail.BuildConfig
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import util.InvoiceFeatureAccess
import com.zoho.invoice.util.PreferenceUtil
import app.databinding.TaxSettingsBinding

class TaxSettingsFragment : BaseFragment(), ViewCallbacks, DatePickerHelper.DateSelectionCallback {

    /**
     * Every access goes through ?., so calls made while this is null change nothing.
     */
    var binding: TaxSettingsBinding? = null
    /**
     * This must be assigned before updateTaxFieldVisibility runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: TaxSettingsPresenter

    // Shows the tax fields that apply to the organization's country version and tax registration.
    fun updateTaxFieldVisibility() {
        // A null taxSettings or a null isTaxRegistered both count as unregistered, which hides
        // every field gated on isVisible.
        val isVisible = presenter.taxSettings != null && presenter.taxSettings?.isTaxRegistered == true
        when(presenter.version){
            Version.uk -> {
                binding?.c?.z?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.c?.s?.e?.b?.visibility = if(isVisible) View.VISIBLE else View.GONE
                // When tax returns are off, this view's visibility is left as it was, not forced
                // to GONE.
                if (InvoiceFeatureAccess.isTaxReturnsEnabled()) {
                    binding?.c?.s?.b?.visibility = if (isVisible) { View.VISIBLE } else { View.GONE }
                }
                binding?.c?.j?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.c?.n?.visibility = if(isVisible && !PreferenceUtil.isUkTaxFieldHidden(presenter.mSharedPreference)) { View.VISIBLE } else { View.GONE }
                binding?.c?.g?.h?.visibility = if (isVisible && InvoiceFeatureAccess.isTaxReturnsEnabled()) { View.VISIBLE } else { View.GONE }
                binding?.c?.t?.d?.visibility = if (isVisible && presenter.hasCylaRel()) { View.VISIBLE } else { View.GONE }
                setReportingPeriodAdapter(binding?.c?.t?.c)
                // A fresh adapter is built on every call, so the group list is reloaded each time.
                val vatPeriodAdapter = ThemedSpinnerAdapter(mActivity, resources.getStringArray(R.array.vat_period_group), false)
                binding?.c?.t?.e?.adapter = vatPeriodAdapter
            }
            Version.india -> {
                binding?.f?.s?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.f?.n?.b?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.f?.o?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.f?.i?.visibility =  if(InvoiceFeatureAccess.isGstOnlineFilingEnabled(mActivity) && isVisible) View.VISIBLE else View.GONE

                updateCompositionViews()

                // When accounts is null, the spinner keeps whatever adapter it already had.
                presenter.accounts?.let { accounts ->
                    val accountList = ArrayList<String>()
                    // The prompt takes position 0, so spinner position n maps to accounts[n - 1].
                    // For example, position 1 is the first account.
                    accountList.add(getString(R.string.select_a_choice, getString(R.string.account)))
                    accounts.forEach { account ->
                        accountList.add(account.account_name ?: "")
                    }
                    val accountAdapter = ThemedSpinnerAdapter(mActivity, accountList)
                    binding?.f?.f?.adapter = accountAdapter
                }
                setReportingPeriodAdapter(binding?.f?.y)

                binding?.f?.b?.visibility = if (PreferenceUtil.isIndiaTaxFieldHidden(presenter.mSharedPreference)) View.GONE else View.VISIBLE

                // This view shows only for two specific application IDs; every other build hides
                // it.
                binding?.f?.x?.visibility = if((BuildConfig.APPLICATION_ID == "com.zoho.inventory")
                    || (BuildConfig.APPLICATION_ID == "com.zoho.books"))
                    View.VISIBLE
                else
                    View.GONE
            }
            Version.us -> {
                // With US tax disabled, none of these four views is touched, so they keep their
                // earlier visibility.
                if (presenter.isUsTaxEnabled()) {
                    binding?.m?.g?.visibility = if (presenter.showStateTax()) { View.VISIBLE } else { View.GONE }
                    binding?.m?.e?.visibility = if (presenter.hasFederalTax() || presenter.hasStateTax()) { View.VISIBLE } else { View.GONE }
                    binding?.m?.d?.visibility = if (presenter.hasFederalTax()) { View.VISIBLE } else { View.GONE }
                    binding?.m?.c?.visibility = if (!presenter.hasStateTax()) { View.GONE } else { View.VISIBLE }
                }
            }
            Version.singapore, Version.australia -> {
                binding?.b?.f?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.b?.l?.visibility = if (InvoiceFeatureAccess.isTaxReturnsEnabled() && isVisible) View.VISIBLE else View.GONE
                setReportingPeriodAdapter(binding?.b?.k)
            }
            Version.bahrain, Version.uae, Version.saudiarabia, Version.kenya, Version.southafrica -> {
                binding?.d?.l?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.d?.g?.visibility = if(isVisible) View.VISIBLE else View.GONE
                // Kenya and South Africa share this layout with the other versions, but swap the
                // label text, hide f and disable i.
                if (presenter.version == Version.kenya){
                    binding?.d?.m?.text = getString(R.string.zb_vat_lable_pin)
                    binding?.d?.f?.visibility = View.GONE
                    binding?.d?.i?.isEnabled = false
                }else if (presenter.version == Version.southafrica) {
                    binding?.d?.m?.text = getString(R.string.zb_vat_lable_tin)
                    binding?.d?.f?.visibility = View.GONE
                    binding?.d?.i?.isEnabled = false
                }
                if (InvoiceFeatureAccess.isTaxReturnsEnabled()) {
                    binding?.d?.d?.b?.visibility = View.VISIBLE
                    binding?.d?.h?.visibility = View.VISIBLE
                    setReportingPeriodAdapter(binding?.d?.i)
                } else {
                    binding?.d?.d?.b?.visibility = View.GONE
                    binding?.d?.h?.visibility = View.GONE
                }
            }
            // Germany reuses the uk group's views plus q, with no tax-return or authority checks.
            Version.germany -> {
                if(isVisible) {
                    binding?.c?.z?.visibility = View.VISIBLE
                    binding?.c?.s?.e?.b?.visibility = View.VISIBLE
                    binding?.c?.j?.visibility = View.VISIBLE
                    binding?.c?.n?.visibility = View.VISIBLE
                    binding?.c?.q?.visibility = View.VISIBLE
                } else {
                    binding?.c?.z?.visibility = View.GONE
                    binding?.c?.s?.e?.b?.visibility = View.GONE
                    binding?.c?.j?.visibility = View.GONE
                    binding?.c?.n?.visibility = View.GONE
                    binding?.c?.q?.visibility = View.GONE
                }
            }
            // Only z and j are switched here; the rest of group c keeps its earlier state.
            Version.eu -> {
                binding?.c?.z?.visibility = if(isVisible) View.VISIBLE else View.GONE
                binding?.c?.j?.visibility = if(isVisible) View.VISIBLE else View.GONE
            }
            Version.mx -> {
                if (isVisible) {
                    binding?.g?.j?.visibility = View.VISIBLE
                    binding?.g?.c?.visibility = View.VISIBLE
                    binding?.g?.l?.a?.visibility = View.VISIBLE
                    binding?.g?.g?.visibility = View.VISIBLE
                } else {
                    binding?.g?.j?.visibility = View.GONE
                    binding?.g?.c?.visibility = View.GONE
                    binding?.g?.l?.a?.visibility = View.GONE
                    binding?.g?.g?.visibility = View.GONE
                }
                binding?.j?.a?.visibility = if (isVisible && presenter.hasSalesTax()) { View.VISIBLE } else { View.GONE }
                showMessage("individual")
            }
            else -> {}
        }
    }
}
