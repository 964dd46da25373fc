/*
 * Holds typed references to the views of the tax settings layout, so callers can reach each
 * section without repeated id lookups. There are two ways to get a binding. inflate builds the
 * view tree and then passes it to bind, or bind can be called on a tree that already exists. bind
 * looks up every required child id in a fixed order and wraps each included sub-layout in that
 * sub-layout's own binding class. It then hands all results to the constructor, whose fields are
 * final and are never reassigned. If any id cannot be found, no binding is returned and a
 * NullPointerException naming that id is thrown instead.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.zoho.erp.retail.R;
import databinding.SettingsBinding;
import databinding.ToolbarLayoutBinding;

/**
 * View binding for res/layout/tax_settings.xml.
 */
public final class TaxSettingsBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts the view it receives to LinearLayout and stores that same
     * object here, and getRoot returns it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested bindings such as this one come from calling the sub-layout's own bind on the child
     * view found under its id. Their fields therefore point into the same view tree as this
     * binding, not into a copy.
     */
    @NonNull
    public final TaxSettingsTaxDetailsLayoutBinding taxDetailsLayout;

    /**
     * This type is imported from the databinding package rather than app.databinding, unlike most
     * nested bindings here. bind still resolves it the same way, by id lookup followed by the
     * nested bind.
     */
    @NonNull
    public final SettingsBinding settingsLayout;

    @NonNull
    public final TaxSettingsRegistrationLayoutBinding registrationLayout;

    @NonNull
    public final TaxSettingsPeriodLayoutBinding periodLayout;

    @NonNull
    public final TaxSettingsAdditionalTaxLayoutBinding additionalTaxLayout;

    @NonNull
    public final TaxSettingsGstSectionBinding gstSection;

    @NonNull
    public final TaxSettingsAbnSectionBinding abnSection;

    @NonNull
    public final TaxSettingsTaxFieldsBinding taxFields;

    @NonNull
    public final TaxSettingsEoriSectionBinding eoriSection;

    @NonNull
    public final TaxSettingsTdsSectionBinding tdsSection;

    /**
     * toolbarBinding and toolbarLayout have different binding types and are resolved from two
     * different ids, toolbar_binding and toolbar_layout. They therefore wrap two separate child
     * views.
     */
    @NonNull
    public final ToolbarBinding toolbarBinding;

    /**
     * Plain widget fields like this hold the found view directly, with no nested binding. The
     * concrete type is fixed by the typed assignment in bind.
     */
    @NonNull
    public final Button saveButton;

    @NonNull
    public final TaxSettingsProgressLayoutBinding progressLayout;

    /**
     * Like detailsLayout, optionalFieldsLayout and detailsContainer, this is a bare LinearLayout
     * container found by id. Because its type is the same as rootView's, a wrong argument position
     * in the constructor call would still compile.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TaxSettingsGstDetailsBinding gstDetails;

    @NonNull
    public final TaxSettingsVatDetailsBinding vatDetails;

    @NonNull
    public final TaxSettingsTaxIdDetailsBinding taxIdDetails;

    @NonNull
    public final TaxSettingsTaxRegimeDetailsBinding taxRegimeDetails;

    @NonNull
    public final TaxSettingsTrnDetailsBinding trnDetails;

    @NonNull
    public final View c;

    @NonNull
    public final View f;

    @NonNull
    public final View m;

    @NonNull
    public final View b;

    @NonNull
    public final View d;

    @NonNull
    public final View g;

    @NonNull
    public final View j;

    @NonNull
    public final TaxSettingsGstLayoutBinding gstLayout;

    @NonNull
    public final TaxPreferenceBinding taxPreferenceLayout;

    @NonNull
    public final TaxSettingsTaxRegistrationLayoutBinding taxRegistrationLayout;

    @NonNull
    public final TaxSettingsBusinessRegistrationLayoutBinding businessRegistrationLayout;

    @NonNull
    public final TaxSettingsGstReturnLayoutBinding gstReturnLayout;

    @NonNull
    public final TaxSettingsVatLayoutBinding vatLayout;

    @NonNull
    public final TaxSettingsVatMossLayoutBinding vatMossLayout;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    @NonNull
    public final TaxSettingsIndiaLayoutBinding indiaLayout;

    @NonNull
    public final TaxSettingsUsLayoutBinding usLayout;

    @NonNull
    public final TaxSettingsEnableTaxLayoutBinding enableTaxLayout;

    @NonNull
    public final TaxSettingsGlobalLayoutBinding globalLayout;

    @NonNull
    public final TaxSettingsUkVatLayoutBinding ukVatLayout;

    @NonNull
    public final TaxSettingsMexicoLayoutBinding mexicoLayout;

    @NonNull
    public final TaxSettingsSalesTaxLayoutBinding salesTaxLayout;

    @NonNull
    public final TaxSettingsGccVatLayoutBinding gccVatLayout;

    @NonNull
    public final TaxSettingsMossLayoutBinding mossLayout;

    @NonNull
    public final TaxSettingsTaxReturnLayoutBinding taxReturnLayout;

    @NonNull
    public final TaxSettingsTaxRegimeLayoutBinding taxRegimeLayout;

    /**
     * bind assigns the found child straight to a ViewPager2 variable, so the element with id
     * view_pager must be a ViewPager2 or a subclass of it.
     */
    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final TaxSettingsDigitalServicesSectionBinding digitalServicesSection;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final TaxSettingsOptionLayoutBinding optionLayout;

    @NonNull
    public final LinearLayout optionalFieldsLayout;

    @NonNull
    public final LinearLayout detailsContainer;

    public TaxSettingsBinding(@NonNull LinearLayout rootView, @NonNull TaxSettingsTaxDetailsLayoutBinding taxDetailsLayout, @NonNull SettingsBinding settingsLayout, @NonNull TaxSettingsRegistrationLayoutBinding registrationLayout, @NonNull TaxSettingsPeriodLayoutBinding periodLayout, @NonNull TaxSettingsAdditionalTaxLayoutBinding additionalTaxLayout, @NonNull TaxSettingsGstSectionBinding gstSection, @NonNull TaxSettingsAbnSectionBinding abnSection, @NonNull TaxSettingsTaxFieldsBinding taxFields, @NonNull TaxSettingsEoriSectionBinding eoriSection, @NonNull TaxSettingsTdsSectionBinding tdsSection, @NonNull ToolbarBinding toolbarBinding, @NonNull Button saveButton, @NonNull TaxSettingsProgressLayoutBinding progressLayout, @NonNull LinearLayout contentLayout, @NonNull TaxSettingsGstDetailsBinding gstDetails, @NonNull TaxSettingsVatDetailsBinding vatDetails, @NonNull TaxSettingsTaxIdDetailsBinding taxIdDetails, @NonNull TaxSettingsTaxRegimeDetailsBinding taxRegimeDetails, @NonNull TaxSettingsTrnDetailsBinding trnDetails, @NonNull View c, @NonNull View f, @NonNull View m, @NonNull View b, @NonNull View d, @NonNull View g, @NonNull View j, @NonNull TaxSettingsGstLayoutBinding gstLayout, @NonNull TaxPreferenceBinding taxPreferenceLayout, @NonNull TaxSettingsTaxRegistrationLayoutBinding taxRegistrationLayout, @NonNull TaxSettingsBusinessRegistrationLayoutBinding businessRegistrationLayout, @NonNull TaxSettingsGstReturnLayoutBinding gstReturnLayout, @NonNull TaxSettingsVatLayoutBinding vatLayout, @NonNull TaxSettingsVatMossLayoutBinding vatMossLayout, @NonNull ToolbarLayoutBinding toolbarLayout, @NonNull TaxSettingsIndiaLayoutBinding indiaLayout, @NonNull TaxSettingsUsLayoutBinding usLayout, @NonNull TaxSettingsEnableTaxLayoutBinding enableTaxLayout, @NonNull TaxSettingsGlobalLayoutBinding globalLayout, @NonNull TaxSettingsUkVatLayoutBinding ukVatLayout, @NonNull TaxSettingsMexicoLayoutBinding mexicoLayout, @NonNull TaxSettingsSalesTaxLayoutBinding salesTaxLayout, @NonNull TaxSettingsGccVatLayoutBinding gccVatLayout, @NonNull TaxSettingsMossLayoutBinding mossLayout, @NonNull TaxSettingsTaxReturnLayoutBinding taxReturnLayout, @NonNull TaxSettingsTaxRegimeLayoutBinding taxRegimeLayout, @NonNull ViewPager2 viewPager, @NonNull TaxSettingsDigitalServicesSectionBinding digitalServicesSection, @NonNull LinearLayout detailsLayout, @NonNull TaxSettingsOptionLayoutBinding optionLayout, @NonNull LinearLayout optionalFieldsLayout, @NonNull LinearLayout detailsContainer) {
        // Each field is written exactly once, so the order of these assignments has no effect on
        // the result.
        this.detailsContainer = detailsContainer;
        this.optionalFieldsLayout = optionalFieldsLayout;
        this.optionLayout = optionLayout;
        this.rootView = rootView;
        this.taxDetailsLayout = taxDetailsLayout;
        this.settingsLayout = settingsLayout;
        this.registrationLayout = registrationLayout;
        this.periodLayout = periodLayout;
        this.additionalTaxLayout = additionalTaxLayout;
        this.gstSection = gstSection;
        this.abnSection = abnSection;
        this.taxFields = taxFields;
        this.eoriSection = eoriSection;
        this.tdsSection = tdsSection;
        this.toolbarBinding = toolbarBinding;
        this.saveButton = saveButton;
        this.progressLayout = progressLayout;
        this.contentLayout = contentLayout;
        this.gstDetails = gstDetails;
        this.vatDetails = vatDetails;
        this.taxIdDetails = taxIdDetails;
        this.taxRegimeDetails = taxRegimeDetails;
        this.trnDetails = trnDetails;
        this.c = c;
        this.f = f;
        this.m = m;
        this.b = b;
        this.d = d;
        this.g = g;
        this.j = j;
        this.gstLayout = gstLayout;
        this.taxPreferenceLayout = taxPreferenceLayout;
        this.taxRegistrationLayout = taxRegistrationLayout;
        this.businessRegistrationLayout = businessRegistrationLayout;
        this.gstReturnLayout = gstReturnLayout;
        this.vatLayout = vatLayout;
        this.vatMossLayout = vatMossLayout;
        this.toolbarLayout = toolbarLayout;
        this.indiaLayout = indiaLayout;
        this.usLayout = usLayout;
        this.enableTaxLayout = enableTaxLayout;
        this.globalLayout = globalLayout;
        this.ukVatLayout = ukVatLayout;
        this.mexicoLayout = mexicoLayout;
        this.salesTaxLayout = salesTaxLayout;
        this.gccVatLayout = gccVatLayout;
        this.mossLayout = mossLayout;
        this.taxReturnLayout = taxReturnLayout;
        this.taxRegimeLayout = taxRegimeLayout;
        this.viewPager = viewPager;
        this.digitalServicesSection = digitalServicesSection;
        this.detailsLayout = detailsLayout;
    }

    /**
     * Implements ViewBinding but narrows the return type to LinearLayout, so callers can use the
     * root as a LinearLayout without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams from a container and stays
     * detached.
     */
    @NonNull
    public static TaxSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload can never attach. Callers who need the view placed in a container must use
        // the three-argument form or add getRoot themselves.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly with no check.
     */
    @NonNull
    public static TaxSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create LayoutParams that suit that container. Passing
        // false stops the inflater from attaching, so the returned view is always this layout's
        // root rather than the parent.
        View root = inflater.inflate(R.layout.tax_settings, parent, false);
        if (attachToParent) {
            // addView keeps the LayoutParams the inflater already set on root from parent.
            parent.addView(root);
        }
        // bind runs the full set of id checks, so an inflated layout that lacks any required id
        // throws here rather than yielding a partial binding.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsBinding bind(@NonNull View rootView) {
        // Holds the id currently being looked up. After a break, it still names the view that was
        // not found, and the error message below uses it.
        int id;
        // Any failed lookup breaks out of this labeled block, skips the constructor and falls
        // through to the throw. Only the path on which every lookup succeeds returns from inside
        // the block.
        missingId: {
            id = R.id.tax_details_layout;
            // findChildViewById searches below rootView for the id and returns null when nothing
            // matches. rootView itself is not a candidate.
            View taxDetailsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxDetailsLayoutView == null) {
                break missingId;
            }
            // The nested bind runs its own lookups inside taxDetailsLayoutView. It can throw for
            // an id within that sub-layout before any later id in this method is checked.
            TaxSettingsTaxDetailsLayoutBinding taxDetailsLayout = TaxSettingsTaxDetailsLayoutBinding.bind(taxDetailsLayoutView);
            id = R.id.settings_layout;
            View settingsLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (settingsLayoutView == null) {
                break missingId;
            }
            SettingsBinding settingsLayout = SettingsBinding.bind(settingsLayoutView);
            id = R.id.registration_layout;
            View registrationLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (registrationLayoutView == null) {
                break missingId;
            }
            TaxSettingsRegistrationLayoutBinding registrationLayout = TaxSettingsRegistrationLayoutBinding.bind(registrationLayoutView);
            id = R.id.period_layout;
            View periodLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (periodLayoutView == null) {
                break missingId;
            }
            TaxSettingsPeriodLayoutBinding periodLayout = TaxSettingsPeriodLayoutBinding.bind(periodLayoutView);
            id = R.id.additional_tax_layout;
            View additionalTaxLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (additionalTaxLayoutView == null) {
                break missingId;
            }
            TaxSettingsAdditionalTaxLayoutBinding additionalTaxLayout = TaxSettingsAdditionalTaxLayoutBinding.bind(additionalTaxLayoutView);
            // Checks stop at the first miss, in this fixed order, which is the same as the field
            // order. For example, if both gst_section and save_button were absent, only
            // gst_section would be reported, because it is checked six steps earlier.
            id = R.id.gst_section;
            View gstSectionView = ViewBindings.findChildViewById(rootView, id);
            if (gstSectionView == null) {
                break missingId;
            }
            TaxSettingsGstSectionBinding gstSection = TaxSettingsGstSectionBinding.bind(gstSectionView);
            id = R.id.abn_section;
            View abnSectionView = ViewBindings.findChildViewById(rootView, id);
            if (abnSectionView == null) {
                break missingId;
            }
            TaxSettingsAbnSectionBinding abnSection = TaxSettingsAbnSectionBinding.bind(abnSectionView);
            id = R.id.tax_fields;
            View taxFieldsView = ViewBindings.findChildViewById(rootView, id);
            if (taxFieldsView == null) {
                break missingId;
            }
            TaxSettingsTaxFieldsBinding taxFields = TaxSettingsTaxFieldsBinding.bind(taxFieldsView);
            id = R.id.eori_section;
            View eoriSectionView = ViewBindings.findChildViewById(rootView, id);
            if (eoriSectionView == null) {
                break missingId;
            }
            TaxSettingsEoriSectionBinding eoriSection = TaxSettingsEoriSectionBinding.bind(eoriSectionView);
            id = R.id.tds_section;
            View tdsSectionView = ViewBindings.findChildViewById(rootView, id);
            if (tdsSectionView == null) {
                break missingId;
            }
            TaxSettingsTdsSectionBinding tdsSection = TaxSettingsTdsSectionBinding.bind(tdsSectionView);
            id = R.id.toolbar_binding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            // ToolbarBinding is bound the same way as the other nested bindings, even though its
            // name lacks the TaxSettings prefix.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
            id = R.id.save_button;
            // findChildViewById is generic, so the result is cast to Button on assignment. A view
            // with this id that is not a Button throws ClassCastException here instead of the
            // missing-view error.
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.progress_layout;
            View progressLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (progressLayoutView == null) {
                break missingId;
            }
            TaxSettingsProgressLayoutBinding progressLayout = TaxSettingsProgressLayoutBinding.bind(progressLayoutView);
            id = R.id.content_layout;
            // Same typed lookup as saveButton: the child found under content_layout must be a
            // LinearLayout.
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.gst_details;
            View gstDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (gstDetailsView == null) {
                break missingId;
            }
            TaxSettingsGstDetailsBinding gstDetails = TaxSettingsGstDetailsBinding.bind(gstDetailsView);
            id = R.id.vat_details;
            View vatDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (vatDetailsView == null) {
                break missingId;
            }
            TaxSettingsVatDetailsBinding vatDetails = TaxSettingsVatDetailsBinding.bind(vatDetailsView);
            id = R.id.tax_id_details;
            View taxIdDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (taxIdDetailsView == null) {
                break missingId;
            }
            TaxSettingsTaxIdDetailsBinding taxIdDetails = TaxSettingsTaxIdDetailsBinding.bind(taxIdDetailsView);
            id = R.id.tax_regime_details;
            View taxRegimeDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (taxRegimeDetailsView == null) {
                break missingId;
            }
            TaxSettingsTaxRegimeDetailsBinding taxRegimeDetails = TaxSettingsTaxRegimeDetailsBinding.bind(taxRegimeDetailsView);
            id = R.id.trn_details;
            View trnDetailsView = ViewBindings.findChildViewById(rootView, id);
            if (trnDetailsView == null) {
                break missingId;
            }
            // This is the last nested binding before the bare View lookups that follow. Those
            // lookups keep the found view as is, with no nested bind call.
            TaxSettingsTrnDetailsBinding trnDetails = TaxSettingsTrnDetailsBinding.bind(trnDetailsView);
            id = R.id.c;
            View c = ViewBindings.findChildViewById(rootView, id);
            if (c == null) {
                break missingId;
            }
            id = R.id.f;
            View f = ViewBindings.findChildViewById(rootView, id);
            if (f == null) {
                break missingId;
            }
            id = R.id.m;
            View m = ViewBindings.findChildViewById(rootView, id);
            if (m == null) {
                break missingId;
            }
            id = R.id.b;
            View b = ViewBindings.findChildViewById(rootView, id);
            if (b == null) {
                break missingId;
            }
            id = R.id.d;
            View d = ViewBindings.findChildViewById(rootView, id);
            if (d == null) {
                break missingId;
            }
            id = R.id.g;
            View g = ViewBindings.findChildViewById(rootView, id);
            if (g == null) {
                break missingId;
            }
            id = R.id.j;
            View j = ViewBindings.findChildViewById(rootView, id);
            if (j == null) {
                break missingId;
            }
            id = R.id.gst_layout;
            View gstLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (gstLayoutView == null) {
                break missingId;
            }
            TaxSettingsGstLayoutBinding gstLayout = TaxSettingsGstLayoutBinding.bind(gstLayoutView);
            id = R.id.tax_preference_layout;
            View taxPreferenceLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxPreferenceLayoutView == null) {
                break missingId;
            }
            // TaxPreferenceBinding also lacks the TaxSettings prefix. It is still resolved from
            // its own child view like every other nested binding.
            TaxPreferenceBinding taxPreferenceLayout = TaxPreferenceBinding.bind(taxPreferenceLayoutView);
            id = R.id.tax_registration_layout;
            View taxRegistrationLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxRegistrationLayoutView == null) {
                break missingId;
            }
            TaxSettingsTaxRegistrationLayoutBinding taxRegistrationLayout = TaxSettingsTaxRegistrationLayoutBinding.bind(taxRegistrationLayoutView);
            id = R.id.business_registration_layout;
            View businessRegistrationLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (businessRegistrationLayoutView == null) {
                break missingId;
            }
            TaxSettingsBusinessRegistrationLayoutBinding businessRegistrationLayout = TaxSettingsBusinessRegistrationLayoutBinding.bind(businessRegistrationLayoutView);
            id = R.id.gst_return_layout;
            View gstReturnLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (gstReturnLayoutView == null) {
                break missingId;
            }
            TaxSettingsGstReturnLayoutBinding gstReturnLayout = TaxSettingsGstReturnLayoutBinding.bind(gstReturnLayoutView);
            id = R.id.vat_layout;
            View vatLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (vatLayoutView == null) {
                break missingId;
            }
            TaxSettingsVatLayoutBinding vatLayout = TaxSettingsVatLayoutBinding.bind(vatLayoutView);
            id = R.id.vat_moss_layout;
            View vatMossLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (vatMossLayoutView == null) {
                break missingId;
            }
            TaxSettingsVatMossLayoutBinding vatMossLayout = TaxSettingsVatMossLayoutBinding.bind(vatMossLayoutView);
            // toolbar_layout is wrapped with ToolbarLayoutBinding from the databinding package, a
            // different type from the ToolbarBinding used earlier for toolbar_binding.
            id = R.id.toolbar_layout;
            View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayoutView == null) {
                break missingId;
            }
            ToolbarLayoutBinding toolbarLayout = ToolbarLayoutBinding.bind(toolbarLayoutView);
            id = R.id.india_layout;
            View indiaLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (indiaLayoutView == null) {
                break missingId;
            }
            TaxSettingsIndiaLayoutBinding indiaLayout = TaxSettingsIndiaLayoutBinding.bind(indiaLayoutView);
            id = R.id.us_layout;
            View usLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (usLayoutView == null) {
                break missingId;
            }
            TaxSettingsUsLayoutBinding usLayout = TaxSettingsUsLayoutBinding.bind(usLayoutView);
            id = R.id.enable_tax_layout;
            View enableTaxLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (enableTaxLayoutView == null) {
                break missingId;
            }
            TaxSettingsEnableTaxLayoutBinding enableTaxLayout = TaxSettingsEnableTaxLayoutBinding.bind(enableTaxLayoutView);
            id = R.id.global_layout;
            View globalLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (globalLayoutView == null) {
                break missingId;
            }
            TaxSettingsGlobalLayoutBinding globalLayout = TaxSettingsGlobalLayoutBinding.bind(globalLayoutView);
            id = R.id.uk_vat_layout;
            View ukVatLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (ukVatLayoutView == null) {
                break missingId;
            }
            TaxSettingsUkVatLayoutBinding ukVatLayout = TaxSettingsUkVatLayoutBinding.bind(ukVatLayoutView);
            id = R.id.mexico_layout;
            View mexicoLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (mexicoLayoutView == null) {
                break missingId;
            }
            TaxSettingsMexicoLayoutBinding mexicoLayout = TaxSettingsMexicoLayoutBinding.bind(mexicoLayoutView);
            id = R.id.sales_tax_layout;
            View salesTaxLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (salesTaxLayoutView == null) {
                break missingId;
            }
            TaxSettingsSalesTaxLayoutBinding salesTaxLayout = TaxSettingsSalesTaxLayoutBinding.bind(salesTaxLayoutView);
            id = R.id.gcc_vat_layout;
            View gccVatLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (gccVatLayoutView == null) {
                break missingId;
            }
            TaxSettingsGccVatLayoutBinding gccVatLayout = TaxSettingsGccVatLayoutBinding.bind(gccVatLayoutView);
            id = R.id.moss_layout;
            View mossLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (mossLayoutView == null) {
                break missingId;
            }
            TaxSettingsMossLayoutBinding mossLayout = TaxSettingsMossLayoutBinding.bind(mossLayoutView);
            id = R.id.tax_return_layout;
            View taxReturnLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxReturnLayoutView == null) {
                break missingId;
            }
            TaxSettingsTaxReturnLayoutBinding taxReturnLayout = TaxSettingsTaxReturnLayoutBinding.bind(taxReturnLayoutView);
            id = R.id.tax_regime_layout;
            View taxRegimeLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (taxRegimeLayoutView == null) {
                break missingId;
            }
            TaxSettingsTaxRegimeLayoutBinding taxRegimeLayout = TaxSettingsTaxRegimeLayoutBinding.bind(taxRegimeLayoutView);
            id = R.id.view_pager;
            // The generic lookup casts the child to ViewPager2 at this assignment. A mismatched
            // view type fails here with ClassCastException.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            id = R.id.digital_services_section;
            View digitalServicesSectionView = ViewBindings.findChildViewById(rootView, id);
            if (digitalServicesSectionView == null) {
                break missingId;
            }
            // As with every nested bind above, a missing id inside the digital services sub-layout
            // surfaces from that binding's own bind, not from this method's throw.
            TaxSettingsDigitalServicesSectionBinding digitalServicesSection = TaxSettingsDigitalServicesSectionBinding.bind(digitalServicesSectionView);
            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.option_layout;
            View optionLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (optionLayoutView == null) {
                break missingId;
            }
            TaxSettingsOptionLayoutBinding optionLayout = TaxSettingsOptionLayoutBinding.bind(optionLayoutView);
            id = R.id.optional_fields_layout;
            LinearLayout optionalFieldsLayout = ViewBindings.findChildViewById(rootView, id);
            if (optionalFieldsLayout == null) {
                break missingId;
            }
            // This is the last required id. Once it is found, every constructor argument is known.
            id = R.id.details_container;
            LinearLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }
            // rootView is cast to LinearLayout, so calling bind on a root of another type throws
            // ClassCastException. The arguments must follow the constructor's parameter order
            // exactly, because many share a type (View, LinearLayout) and a swap would still
            // compile.
            return new TaxSettingsBinding((LinearLayout) rootView, taxDetailsLayout, settingsLayout, registrationLayout, periodLayout, additionalTaxLayout, gstSection, abnSection, taxFields, eoriSection, tdsSection, toolbarBinding, saveButton, progressLayout, contentLayout, gstDetails, vatDetails, taxIdDetails, taxRegimeDetails, trnDetails, c, f, m, b, d, g, j, gstLayout, taxPreferenceLayout, taxRegistrationLayout, businessRegistrationLayout, gstReturnLayout, vatLayout, vatMossLayout, toolbarLayout, indiaLayout, usLayout, enableTaxLayout, globalLayout, ukVatLayout, mexicoLayout, salesTaxLayout, gccVatLayout, mossLayout, taxReturnLayout, taxRegimeLayout, viewPager, digitalServicesSection, detailsLayout, optionLayout, optionalFieldsLayout, detailsContainer);
        }
        // Reached only through a break. getResourceName turns the stored id into its full
        // package:type/entry name for the message, and throws Resources.NotFoundException if these
        // resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers need no try block. It also propagates out
        // of both inflate overloads, since they end by calling bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
