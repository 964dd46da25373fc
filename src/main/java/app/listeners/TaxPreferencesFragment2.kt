/*
 * Builds a tax preferences menu screen whose rows, labels and destinations depend on the
 * organization's Version and a few stored flags. onCreateView inflates the layout and assembles
 * the binding by hand, failing with the id of the first required view it cannot find.
 * onViewCreated then reads the Version once, sets titles and labels, shows or hides each row, and
 * wires clicks. Each row click calls one of the open* methods, which hand a small bundle to
 * ModuleNavigator. Back press and the toolbar's navigation icon both set the slide transition, set
 * RESULT_OK with an empty intent and finish the host activity.
 */
package app.listeners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import analytics.ModuleNavigator
import app.databinding.TaxPrefsBinding
import app.databinding.ToolbarBinding
import com.zoho.erp.retail.R
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareScrollView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.util.PreferenceUtil

class TaxPreferencesFragment2 : BaseFragment() {

    /**
     * Assigned only in onCreateView once every required view is found, and cleared in
     * onDestroyView; every use goes through safe calls, so a callback that runs after the view is
     * gone does nothing.
     */
    var binding : TaxPrefsBinding? = null
    /**
     * Read in onViewCreated and used by every label, visibility and click decision below; a null
     * value matches none of the version checks and falls through to the generic choices.
     */
    var mVersion: Version? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the references to the destroyed view hierarchy so the fragment does not hold it
        // past this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before the code below, which reads it on every branch.
        mVersion = PreferenceUtil.getVersion(mActivity)

        // The toolbar title reads VAT for uk, eu, kenya, germany and southafrica, and uses the
        // generic tax settings string for every other version.
        binding?.toolbar?.toolbarTitle?.text = getString(if (mVersion != null && (mVersion == Version.uk || mVersion == Version.eu || mVersion == Version.kenya ||
                    mVersion == Version.germany || mVersion == Version.southafrica)) R.string.vat else R.string.zohoinvoice_android_settings_tax)

        // Registered with this fragment as lifecycle owner, so the callback follows the fragment's
        // lifecycle; the steps match the toolbar navigation handler below.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            this@TaxPreferencesFragment2.setTranslition(Transition.SLIDE)
            val intent = Intent()
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
        }

        binding?.toolbar?.toolbar?.setNavigationIcon(R.drawable.ic_zb_back)
        binding?.toolbar?.toolbar?.setNavigationOnClickListener {
            this.setTranslition(Transition.SLIDE)
            val intent = Intent()
            mActivity.setResult(Activity.RESULT_OK, intent)
            mActivity.finish()
        }

        // Uses the VAT rates label for the five VAT versions plus mx; for example, mx gets
        // zb_vat_rates here even though its toolbar title stays generic.
        binding?.taxRates?.text = getString(if (mVersion != null && (mVersion == Version.uk || mVersion == Version.eu
            || mVersion == Version.kenya
            || mVersion == Version.germany || mVersion == Version.southafrica) || mVersion == Version.mx) R.string.zb_vat_rates else R.string.tax_rates)
        // When the ServicePrefs flag is set, the label comes from the stored tax settings label,
        // falling back to R.string.tax_settings if that is null or blank. Otherwise the label is
        // chosen per version, and singapore reads a stored GST label with gst_settings passed as
        // its second argument.
        binding?.taxSettings?.text =  if (isTaxRegistrationSupported()) {
            val taxSettings = PreferenceUtil.getTaxSettingsLabel(mActivity)
            if (taxSettings.isNullOrBlank()) getString(R.string.tax_settings) else taxSettings
        } else {
            when (mVersion) {
                Version.india -> getString(R.string.gst_settings)
                Version.eu, Version.uk, Version.germany, Version.kenya, Version.southafrica -> getString(R.string.vat_setting)
                Version.singapore -> {
                    PreferenceUtil.getGstSettingsLabel(mActivity, getString(R.string.gst_settings))
                }
                else -> getString(R.string.tax_settings)
            }
        }
        // Reads "authorities" only for us; canada, the only other version whose row can be
        // visible, reads "agencies".
        binding?.taxAuthorities?.text = getString(if(mVersion == Version.us) R.string.zb_tax_authorities else R.string.zb_tax_agencies)
        // Requires both a listed version and canManageTaxes; for example, a us organization
        // without permission to manage taxes gets GONE.
        binding?.taxRatesLayout?.visibility = if ((mVersion == Version.india || mVersion == Version.global || mVersion == Version.global_moss || mVersion == Version.australia || mVersion == Version.us || mVersion == Version.canada
                || (mVersion != null && (mVersion == Version.uk || mVersion == Version.eu || mVersion == Version.kenya || mVersion == Version.germany || mVersion == Version.southafrica)) ||
                    mVersion == Version.bahrain || mVersion == Version.uae || mVersion == Version.saudiarabia || mVersion == Version.mx || mVersion == Version.singapore) && PreferenceUtil.canManageTaxes(mActivity)) View.VISIBLE else View.GONE
        // Outside India, US and Canada, exemptions are shown only for a global organization in Spain
        binding?.taxExemptionsLayout?.visibility = if ((mVersion == Version.india || mVersion == Version.us || mVersion == Version.canada
                || PreferenceUtil.getPreferences(mActivity).let { PreferenceUtil.getVersion(it) == Version.global && PreferenceUtil.getCountryCode(it) == "ES" })
            && PreferenceUtil.canManageTaxes(mActivity)) View.VISIBLE else View.GONE
        // Shown only for india, with permission to manage taxes and with the stored
        // default-tax-preference-hidden flag off.
        binding?.defaultTaxPreferenceLayout?.visibility = if (mVersion == Version.india && PreferenceUtil.canManageTaxes(mActivity) && !PreferenceUtil.isDefaultTaxPreferenceHidden(PreferenceUtil.getPreferences(mActivity))) View.VISIBLE else View.GONE

        // Visible for any version once tax registration is supported; without that flag, us needs
        // canManageTaxes, and canada is not listed, so canada's row stays hidden unless the flag
        // is set.
        binding?.taxSettingsGroup?.visibility = if (isTaxRegistrationSupported() || mVersion == Version.india || mVersion == Version.australia ||
            (mVersion != null && (mVersion == Version.uk || mVersion == Version.eu || mVersion == Version.kenya || mVersion == Version.germany || mVersion == Version.southafrica)) ||
            mVersion == Version.bahrain || mVersion == Version.uae || mVersion == Version.saudiarabia || mVersion == Version.global || mVersion == Version
                .global_moss || mVersion == Version.mx || mVersion == Version.singapore || (mVersion == Version.us && PreferenceUtil.canManageTaxes(mActivity))) View.VISIBLE else View.GONE

        // Limited to us and canada, and only when the user can manage taxes.
        binding?.taxAuthoritiesLayout?.visibility = if ((mVersion == Version.us || mVersion == Version.canada) && PreferenceUtil.canManageTaxes(mActivity)) View.VISIBLE else View.GONE
        // Depends only on the stored PMS flag, not on the version.
        binding?.pmsTaxPreferencesGroup?.visibility = if(PreferenceUtil.isPmsTaxPreferencesEnabled(PreferenceUtil.getPreferences(mActivity))) View.VISIBLE else View.GONE

        binding?.taxRates?.setOnClickListener {
            openTaxRate()
        }

        binding?.taxExemptions?.setOnClickListener {
            openTaxExemptions()
        }

        // Opens the same screen as the PMS tax preferences row further down.
        binding?.defaultTaxPreference?.setOnClickListener {
            openDefaultTaxPref()
        }

        binding?.taxSettings?.setOnClickListener {
            // For us and canada, users who can manage taxes reach the tax settings screen and
            // everyone else reaches its registration details. india opens settings only when PMS
            // tax preferences are enabled and the default preference is not hidden. The VAT
            // versions open the VAT section, and all others open plain settings.
            when (mVersion) {
                Version.us, Version.canada -> {
                    if(PreferenceUtil.canManageTaxes(mActivity))
                        openTaxSettings()
                    else openTaxRegistration()
                }
                Version.india -> {
                    if (PreferenceUtil.isPmsTaxPreferencesEnabled(PreferenceUtil.getPreferences(mActivity)) && !PreferenceUtil.isDefaultTaxPreferenceHidden(
                            PreferenceUtil.getPreferences(mActivity)
                        )
                    ) {
                        openTaxSettings()
                    } else {
                        openTaxRegistration()
                    }
                }
                Version.eu, Version.uk, Version.germany, Version.kenya, Version.southafrica -> {
                    openVATSettings()
                }
                Version.singapore -> {
                    openTaxSettings()
                }
                else -> {
                    openTaxSettings()
                }
            }
        }

        binding?.taxAuthorities?.setOnClickListener {
            if(mVersion == Version.us)
                // The row's own label is passed as the title, so the destination shows the same
                // wording the row displayed.
                openCylaRel(getString(R.string.zb_tax_authorities))
            else
                 openCylaRel(getString(R.string.zb_tax_agencies))
        }

        binding?.pmsTaxPreferences?.setOnClickListener {
            openDefaultTaxPref()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.tax_prefs_layout, container, false)
        // Views are looked up one by one; the first one missing is reported by its id
        var missingId = R.id.default_tax_preference
        // A failed lookup leaves the block through return@run with missingId naming that view;
        // success returns rootLayout from onCreateView directly. For example, if tax_rates is
        // absent, the exception below names R.id.tax_rates.
        run {
            val defaultTaxPreference = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.default_tax_preference) ?: return@run
            missingId = R.id.default_tax_preference_layout
            val defaultTaxPreferenceLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.default_tax_preference_layout) ?: return@run
            missingId = R.id.pms_tax_preferences
            val pmsTaxPreferences = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.pms_tax_preferences) ?: return@run
            missingId = R.id.pms_tax_preferences_group
            val pmsTaxPreferencesGroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.pms_tax_preferences_group) ?: return@run
            // The layout's root view must itself be a LinearLayout, since it becomes the binding's
            // root.
            val rootLayout = view as LinearLayout
            missingId = R.id.scroll
            // The scroll view is only checked for presence and is not kept in the binding.
            ViewBindings.findChildViewById<InsetAwareScrollView>(view, R.id.scroll) ?: return@run
            missingId = R.id.tax_authorities
            val taxAuthorities = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_authorities) ?: return@run
            missingId = R.id.tax_authorities_layout
            val taxAuthoritiesLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tax_authorities_layout) ?: return@run
            missingId = R.id.tax_exemptions
            val taxExemptions = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_exemptions) ?: return@run
            missingId = R.id.tax_exemptions_layout
            val taxExemptionsLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tax_exemptions_layout) ?: return@run
            missingId = R.id.tax_rates
            val taxRates = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_rates) ?: return@run
            missingId = R.id.tax_rates_layout
            val taxRatesLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tax_rates_layout) ?: return@run
            missingId = R.id.tax_settings
            val taxSettings = ViewBindings.findChildViewById<RobotoRegularTextView>(view, R.id.tax_settings) ?: return@run
            missingId = R.id.tax_settings_group
            val taxSettingsGroup = ViewBindings.findChildViewById<LinearLayout>(view, R.id.tax_settings_group) ?: return@run
            missingId = R.id.tax_settings_layout
            // Checked for presence only, like the scroll view.
            ViewBindings.findChildViewById<LinearLayout>(view, R.id.tax_settings_layout) ?: return@run
            missingId = R.id.toolbar
            val toolbarView = ViewBindings.findChildViewById<View>(view, R.id.toolbar) ?: return@run
            // The included toolbar gets its own binding, which supplies toolbar and toolbarTitle
            // used in onViewCreated.
            val toolbarBinding = ToolbarBinding.bind(toolbarView)
            binding = TaxPrefsBinding(rootLayout, defaultTaxPreference, defaultTaxPreferenceLayout, pmsTaxPreferences,
                pmsTaxPreferencesGroup, taxAuthorities, taxAuthoritiesLayout, taxExemptions, taxExemptionsLayout,
                taxRates, taxRatesLayout, taxSettings, taxSettingsGroup, toolbarBinding)
            return rootLayout
        }
        // Reached only when a lookup above returned null; the resource name makes the exception
        // message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /** The animations this screen can close with. */
    enum class Transition { SLIDE }

    /** Sets the animation the host activity closes with; SLIDE slides this screen out to the right. */
    fun setTranslition(transition: Transition) {
        when (transition) {
            // Applies the override to the host activity; the callers invoke this just before
            // finishing it.
            Transition.SLIDE -> mActivity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        }
    }

    fun openTaxRate() {
        // Each open* method passes an entity or source bundle and a module key to ModuleNavigator,
        // with this fragment as the origin.
        ModuleNavigator.navigateToModule(bundleOf("entity" to "tax"), "tax", this)
    }

    fun openTaxExemptions() {
        ModuleNavigator.navigateToModule(bundleOf("entity" to "tax_exemption"), "tax_exemption", this)
    }

    fun openTaxAuthorities() {
        ModuleNavigator.navigateToModule(bundleOf("entity" to "tax_authority"), "tax_authority", this)
    }

    /** The tax authorities list under the title its row shows (authorities or agencies). */
    fun openCylaRel(title: String) {
        ModuleNavigator.navigateToModule(bundleOf("entity" to "tax_authority", "title" to title), "tax_authority", this)
    }

    fun openTaxSettings() {
        // Without a sub_source the tax settings screen opens at its default section; the
        // registration and VAT variants below add one.
        ModuleNavigator.navigateToModule(bundleOf("source" to "tax_preferences"), "tax_settings", this)
    }

    /** The tax settings screen opened at its registration details. */
    fun openTaxRegistration() {
        ModuleNavigator.navigateToModule(bundleOf("source" to "tax_preferences", "sub_source" to "tax_registration"), "tax_settings", this)
    }

    /** VAT versions keep their VAT details in the tax settings screen. */
    fun openVATSettings() {
        ModuleNavigator.navigateToModule(bundleOf("source" to "tax_preferences", "sub_source" to "vat_settings"), "tax_settings", this)
    }

    fun openDefaultTaxPref() {
        // Opens the PMS tax preference screen.
        ModuleNavigator.navigateToModule(bundleOf("entity" to "pms_tax_preference"), "pms_tax_preference", this)
    }

    fun isTaxRegistrationSupported(): Boolean {
        // Reads a boolean from the private "ServicePrefs" file; it is false when the key has never
        // been written.
        return mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            .getBoolean("is_tax_registration_supported", false)
    }

}
