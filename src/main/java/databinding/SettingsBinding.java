/*
 * Binds the settings screen layout. The inflate overloads create the view tree, and bind walks it,
 * resolving each child id in one fixed sequence and storing each result in a final field. Most
 * rows are kept as plain View, while text, card, pager, spinner, button and compose children keep
 * their concrete types. Six children are wrapped in nested binding objects, each built as soon as
 * its view is found. The first id not found stops the walk and is reported by resource name
 * through a NullPointerException; the root must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.ToolbarBinding;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/settings.xml.
 */
public final class SettingsBinding implements ViewBinding {
    /**
     * The root handed to bind, cast to LinearLayout, and the value getRoot returns; every other
     * field is a descendant found beneath it.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Typed TextView so callers can set its text directly; it is looked up separately from the
     * autoRefreshInterval row field.
     */
    @NonNull
    public final TextView autoRefreshIntervalValue;

    /**
     * Like most rows here, this is kept as a plain View, so only View methods such as visibility
     * or click listeners are available without a cast.
     */
    @NonNull
    public final View organizationProfile;

    @NonNull
    public final View users;

    @NonNull
    public final View senderEmailPreference;

    /**
     * preferences is a plain row, while preferenceDivider is a nested binding; they use different
     * ids and different kinds of field.
     */
    @NonNull
    public final View preferences;

    @NonNull
    public final View currencies;

    @NonNull
    public final View einvoiceSettings;

    @NonNull
    public final View templates;

    @NonNull
    public final View onlinePaymentGateways;

    /**
     * Typed LinearLayout so it can be managed as a container; customStartupValue and
     * customOpenScreenText are separate fields, not reached through it.
     */
    @NonNull
    public final LinearLayout customStartupLayout;

    /**
     * Both cards keep the MaterialCardView type, so card-specific methods are usable directly.
     */
    @NonNull
    public final MaterialCardView currencyTaxTemplatePaymentCard;

    @NonNull
    public final MaterialCardView orgProfileUsersCard;

    /**
     * Holds the nested binding built from the view with id preference_divider, not the view
     * itself; paymentDivider and upgradeDivider follow the same pattern.
     */
    @NonNull
    public final SettingsPreferenceDividerBinding preferenceDivider;

    @NonNull
    public final SettingsPaymentDividerBinding paymentDivider;

    /**
     * cisTax and cisTaxTextview are separate lookups; the text view is typed TextView, while the
     * row stays a plain View.
     */
    @NonNull
    public final View cisTax;

    @NonNull
    public final TextView cisTaxTextview;

    /**
     * A LinearLayout reference, so it can be shown, hidden or given children like any container.
     */
    @NonNull
    public final LinearLayout deprecationWarningDialogLayout;

    /**
     * upgrade and upgradeDivider are distinct: the first is a plain View row, the second a nested
     * binding object.
     */
    @NonNull
    public final View upgrade;

    @NonNull
    public final View uploadPreference;

    @NonNull
    public final View share;

    @NonNull
    public final View shareDivider;

    /**
     * call is a LinearLayout, unlike most neighbouring rows, which are plain Views.
     */
    @NonNull
    public final LinearLayout call;

    /**
     * helpAndSupport is a plain View, while helpAndSupportBtn further down is typed Button; both
     * must exist for bind to succeed.
     */
    @NonNull
    public final View helpAndSupport;

    /**
     * taxes is a plain View row; taxesTextview, declared further down, is a separate TextView
     * lookup.
     */
    @NonNull
    public final View taxes;

    @NonNull
    public final View about;

    @NonNull
    public final SettingsUpgradeDividerBinding upgradeDivider;

    /**
     * Divider fields such as scanSettingsDivider are plain Views; only preferenceDivider,
     * paymentDivider and upgradeDivider are nested binding objects.
     */
    @NonNull
    public final View scanSettings;

    @NonNull
    public final View scanSettingsDivider;

    /**
     * refreshDataSettings and autoRefreshInterval are separate rows, each with its own divider
     * field.
     */
    @NonNull
    public final View refreshDataSettings;

    @NonNull
    public final View refreshDataSettingsDivider;

    @NonNull
    public final View autoRefreshInterval;

    @NonNull
    public final View autoRefreshIntervalDivider;

    /**
     * TextView for the startup value; customOpenScreenText near the end is another TextView
     * lookup, not an alias of this one.
     */
    @NonNull
    public final TextView customStartupValue;

    @NonNull
    public final TextView taxesTextview;

    /**
     * Kept as a plain View like the other rows; bind checks only that it is present.
     */
    @NonNull
    public final View stripeTapToPay;

    /**
     * A binding class from another package, built from the view with id toolbar; reach its views
     * through it rather than through rootView.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final View printer;

    @NonNull
    public final View switchOrganization;

    @NonNull
    public final View usageStats;

    @NonNull
    public final View privacySettings;

    @NonNull
    public final View feedback;

    @NonNull
    public final View rateApp;

    /**
     * A LinearLayout, like otherAppsLayout below, so children can be added to it without a cast.
     */
    @NonNull
    public final LinearLayout learnMoreLayout;

    @NonNull
    public final View resetNow;

    @NonNull
    public final View ewaybills;

    /**
     * Typed Button, so a view of another type under this id makes bind throw ClassCastException.
     */
    @NonNull
    public final Button helpAndSupportBtn;

    @NonNull
    public final View unmapRegister;

    @NonNull
    public final LinearLayout otherAppsLayout;

    /**
     * The pager and the LinearLayout for its count dots are two independent fields; nothing here
     * links them, so keeping the dots in step with the pager is up to the caller.
     */
    @NonNull
    public final ViewPager2 settingsViewPager;

    @NonNull
    public final LinearLayout settingsViewPagerCountDots;

    /**
     * The divider fields from here to aboutDivider are plain Views, each with its own id and its
     * own required lookup.
     */
    @NonNull
    public final View switchOrgDivider;

    @NonNull
    public final View privacyDivider;

    @NonNull
    public final View feedbackDivider;

    @NonNull
    public final View rateDivider;

    @NonNull
    public final View aboutDivider;

    /**
     * switchRole, its divider, its text and switchRoleLayout are four separate lookups;
     * switchRoleLayout is the last one bind performs.
     */
    @NonNull
    public final View switchRole;

    @NonNull
    public final View switchRoleDivider;

    @NonNull
    public final TextView switchRoleText;

    @NonNull
    public final View unmapRegisterDivider;
    /**
     * The card is a plain View, while its content is a separate ComposeView field, typed so
     * callers can set composable content on it directly.
     */
    @NonNull
    public final View voiceToInvoiceSettingsCard;
    @NonNull
    public final ComposeView voiceToInvoiceSettingsCardContent;

    @NonNull
    public final View printerDivider;

    @NonNull
    public final TextView customOpenScreenText;

    /**
     * Nested binding built from the view with id settings_date; its children are reached through
     * it.
     */
    @NonNull
    public final SettingsSettingsDateBinding settingsDate;

    /**
     * Typed Spinner so an adapter and a selection can be set without a cast.
     */
    @NonNull
    public final Spinner spSelectTaxType;

    /**
     * Nested binding built from the view with id pb_loading, bound just before the final lookup.
     */
    @NonNull
    public final SettingsPbLoadingBinding pbLoading;

    @NonNull
    public final LinearLayout switchRoleLayout;

    /**
     * Arguments are positional and follow bind's lookup order; many share the View type, so
     * swapping two compiles silently and wires the wrong rows.
     */
    public SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView autoRefreshIntervalValue, @NonNull View organizationProfile, @NonNull View users, @NonNull View senderEmailPreference, @NonNull View preferences, @NonNull View currencies, @NonNull View einvoiceSettings, @NonNull View templates, @NonNull View onlinePaymentGateways, @NonNull LinearLayout customStartupLayout, @NonNull MaterialCardView currencyTaxTemplatePaymentCard, @NonNull MaterialCardView orgProfileUsersCard, @NonNull SettingsPreferenceDividerBinding preferenceDivider, @NonNull SettingsPaymentDividerBinding paymentDivider, @NonNull View cisTax, @NonNull TextView cisTaxTextview, @NonNull LinearLayout deprecationWarningDialogLayout, @NonNull View upgrade, @NonNull View uploadPreference, @NonNull View share, @NonNull View shareDivider, @NonNull LinearLayout call, @NonNull View helpAndSupport, @NonNull View taxes, @NonNull View about, @NonNull SettingsUpgradeDividerBinding upgradeDivider, @NonNull View scanSettings, @NonNull View scanSettingsDivider, @NonNull View refreshDataSettings, @NonNull View refreshDataSettingsDivider, @NonNull View autoRefreshInterval, @NonNull View autoRefreshIntervalDivider, @NonNull TextView customStartupValue, @NonNull TextView taxesTextview, @NonNull View stripeTapToPay, @NonNull ToolbarBinding toolbar, @NonNull View printer, @NonNull View switchOrganization, @NonNull View usageStats, @NonNull View privacySettings, @NonNull View feedback, @NonNull View rateApp, @NonNull LinearLayout learnMoreLayout, @NonNull View resetNow, @NonNull View ewaybills, @NonNull Button helpAndSupportBtn, @NonNull View unmapRegister, @NonNull LinearLayout otherAppsLayout, @NonNull ViewPager2 settingsViewPager, @NonNull LinearLayout settingsViewPagerCountDots, @NonNull View switchOrgDivider, @NonNull View privacyDivider, @NonNull View feedbackDivider, @NonNull View rateDivider, @NonNull View aboutDivider, @NonNull View switchRole, @NonNull View switchRoleDivider, @NonNull TextView switchRoleText, @NonNull View unmapRegisterDivider, @NonNull View voiceToInvoiceSettingsCard, @NonNull ComposeView voiceToInvoiceSettingsCardContent, @NonNull View printerDivider, @NonNull TextView customOpenScreenText, @NonNull SettingsSettingsDateBinding settingsDate, @NonNull Spinner spSelectTaxType, @NonNull SettingsPbLoadingBinding pbLoading, @NonNull LinearLayout switchRoleLayout) {
        // Plain assignments only; nothing is validated, so whatever is passed here is stored as it
        // is.
        this.rootView = rootView;
        this.autoRefreshIntervalValue = autoRefreshIntervalValue;
        this.organizationProfile = organizationProfile;
        this.users = users;
        this.senderEmailPreference = senderEmailPreference;
        this.preferences = preferences;
        this.currencies = currencies;
        this.einvoiceSettings = einvoiceSettings;
        this.templates = templates;
        this.onlinePaymentGateways = onlinePaymentGateways;
        this.customStartupLayout = customStartupLayout;
        this.currencyTaxTemplatePaymentCard = currencyTaxTemplatePaymentCard;
        this.orgProfileUsersCard = orgProfileUsersCard;
        this.preferenceDivider = preferenceDivider;
        this.paymentDivider = paymentDivider;
        this.cisTax = cisTax;
        this.cisTaxTextview = cisTaxTextview;
        this.deprecationWarningDialogLayout = deprecationWarningDialogLayout;
        this.upgrade = upgrade;
        this.uploadPreference = uploadPreference;
        this.share = share;
        this.shareDivider = shareDivider;
        this.call = call;
        this.helpAndSupport = helpAndSupport;
        this.taxes = taxes;
        this.about = about;
        this.upgradeDivider = upgradeDivider;
        this.scanSettings = scanSettings;
        this.scanSettingsDivider = scanSettingsDivider;
        this.refreshDataSettings = refreshDataSettings;
        this.refreshDataSettingsDivider = refreshDataSettingsDivider;
        this.autoRefreshInterval = autoRefreshInterval;
        this.autoRefreshIntervalDivider = autoRefreshIntervalDivider;
        this.customStartupValue = customStartupValue;
        this.taxesTextview = taxesTextview;
        this.stripeTapToPay = stripeTapToPay;
        this.toolbar = toolbar;
        this.printer = printer;
        this.switchOrganization = switchOrganization;
        this.usageStats = usageStats;
        this.privacySettings = privacySettings;
        this.feedback = feedback;
        this.rateApp = rateApp;
        this.learnMoreLayout = learnMoreLayout;
        this.resetNow = resetNow;
        this.ewaybills = ewaybills;
        this.helpAndSupportBtn = helpAndSupportBtn;
        this.unmapRegister = unmapRegister;
        this.otherAppsLayout = otherAppsLayout;
        this.settingsViewPager = settingsViewPager;
        this.settingsViewPagerCountDots = settingsViewPagerCountDots;
        this.switchOrgDivider = switchOrgDivider;
        this.privacyDivider = privacyDivider;
        this.feedbackDivider = feedbackDivider;
        this.rateDivider = rateDivider;
        this.aboutDivider = aboutDivider;
        this.switchRole = switchRole;
        this.switchRoleDivider = switchRoleDivider;
        this.switchRoleText = switchRoleText;
        this.unmapRegisterDivider = unmapRegisterDivider;
        this.voiceToInvoiceSettingsCard = voiceToInvoiceSettingsCard;
        this.voiceToInvoiceSettingsCardContent = voiceToInvoiceSettingsCardContent;
        this.printerDivider = printerDivider;
        this.customOpenScreenText = customOpenScreenText;
        this.settingsDate = settingsDate;
        this.spSelectTaxType = spSelectTaxType;
        this.pbLoading = pbLoading;
        this.switchRoleLayout = switchRoleLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach; the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the settings root itself, which bind needs
        // for its LinearLayout cast; a given parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.settings, parent, false);
        // Attaches by hand after inflation; parent must be non-null when this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup below, so whichever lookup breaks leaves its own id here
        // for the message.
        int id;
        // The labeled block can end only by returning the finished binding or by a break to the
        // throw; nested bind calls run inside it, but their exceptions are not caught.
        missingId: {
            // First in the sequence: if several views are absent, the message names whichever
            // comes earliest in this order, starting with auto_refresh_interval_value.
            id = R.id.auto_refresh_interval_value;
            TextView autoRefreshIntervalValue = ViewBindings.findChildViewById(rootView, id);
            if (autoRefreshIntervalValue == null) {
                break missingId;
            }
            id = R.id.organization_profile;
            // Typed as View, so any view class under this id passes; only existence is checked.
            View organizationProfile = ViewBindings.findChildViewById(rootView, id);
            if (organizationProfile == null) {
                break missingId;
            }
            id = R.id.users;
            View users = ViewBindings.findChildViewById(rootView, id);
            if (users == null) {
                break missingId;
            }
            id = R.id.sender_email_preference;
            View senderEmailPreference = ViewBindings.findChildViewById(rootView, id);
            if (senderEmailPreference == null) {
                break missingId;
            }
            id = R.id.preferences;
            View preferences = ViewBindings.findChildViewById(rootView, id);
            if (preferences == null) {
                break missingId;
            }
            id = R.id.currencies;
            View currencies = ViewBindings.findChildViewById(rootView, id);
            if (currencies == null) {
                break missingId;
            }
            id = R.id.einvoice_settings;
            View einvoiceSettings = ViewBindings.findChildViewById(rootView, id);
            if (einvoiceSettings == null) {
                break missingId;
            }
            id = R.id.templates;
            View templates = ViewBindings.findChildViewById(rootView, id);
            if (templates == null) {
                break missingId;
            }
            id = R.id.online_payment_gateways;
            View onlinePaymentGateways = ViewBindings.findChildViewById(rootView, id);
            if (onlinePaymentGateways == null) {
                break missingId;
            }
            id = R.id.custom_startup_layout;
            // The declared LinearLayout type is enforced by the implicit cast of the generic
            // result, so a different view class under this id throws ClassCastException rather
            // than breaking out.
            LinearLayout customStartupLayout = ViewBindings.findChildViewById(rootView, id);
            if (customStartupLayout == null) {
                break missingId;
            }
            id = R.id.currency_tax_template_payment_card;
            MaterialCardView currencyTaxTemplatePaymentCard = ViewBindings.findChildViewById(rootView, id);
            if (currencyTaxTemplatePaymentCard == null) {
                break missingId;
            }
            id = R.id.org_profile_users_card;
            MaterialCardView orgProfileUsersCard = ViewBindings.findChildViewById(rootView, id);
            if (orgProfileUsersCard == null) {
                break missingId;
            }
            id = R.id.preference_divider;
            // Found as a plain View because it is only used to build the nested binding on the
            // next line.
            View preferenceDividerView = ViewBindings.findChildViewById(rootView, id);
            if (preferenceDividerView == null) {
                break missingId;
            }
            // The nested bind runs at once, before later ids are checked, so any work it does
            // happens even if a later lookup fails and bind throws.
            SettingsPreferenceDividerBinding preferenceDivider = SettingsPreferenceDividerBinding.bind(preferenceDividerView);
            id = R.id.payment_divider;
            View paymentDividerView = ViewBindings.findChildViewById(rootView, id);
            if (paymentDividerView == null) {
                break missingId;
            }
            SettingsPaymentDividerBinding paymentDivider = SettingsPaymentDividerBinding.bind(paymentDividerView);
            id = R.id.cis_tax;
            View cisTax = ViewBindings.findChildViewById(rootView, id);
            if (cisTax == null) {
                break missingId;
            }
            id = R.id.cis_tax_textview;
            TextView cisTaxTextview = ViewBindings.findChildViewById(rootView, id);
            if (cisTaxTextview == null) {
                break missingId;
            }
            id = R.id.deprecation_warning_dialog_layout;
            LinearLayout deprecationWarningDialogLayout = ViewBindings.findChildViewById(rootView, id);
            if (deprecationWarningDialogLayout == null) {
                break missingId;
            }
            id = R.id.upgrade;
            View upgrade = ViewBindings.findChildViewById(rootView, id);
            if (upgrade == null) {
                break missingId;
            }
            id = R.id.upload_preference;
            View uploadPreference = ViewBindings.findChildViewById(rootView, id);
            if (uploadPreference == null) {
                break missingId;
            }
            id = R.id.share;
            // share and share_divider are consecutive lookups, so a layout missing both reports
            // share.
            View share = ViewBindings.findChildViewById(rootView, id);
            if (share == null) {
                break missingId;
            }
            id = R.id.share_divider;
            View shareDivider = ViewBindings.findChildViewById(rootView, id);
            if (shareDivider == null) {
                break missingId;
            }
            id = R.id.call;
            LinearLayout call = ViewBindings.findChildViewById(rootView, id);
            if (call == null) {
                break missingId;
            }
            id = R.id.help_and_support;
            View helpAndSupport = ViewBindings.findChildViewById(rootView, id);
            if (helpAndSupport == null) {
                break missingId;
            }
            id = R.id.taxes;
            View taxes = ViewBindings.findChildViewById(rootView, id);
            if (taxes == null) {
                break missingId;
            }
            id = R.id.about;
            View about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }
            id = R.id.upgrade_divider;
            View upgradeDividerView = ViewBindings.findChildViewById(rootView, id);
            if (upgradeDividerView == null) {
                break missingId;
            }
            // Third of the six nested bindings, built the same way as preferenceDivider.
            SettingsUpgradeDividerBinding upgradeDivider = SettingsUpgradeDividerBinding.bind(upgradeDividerView);
            id = R.id.scan_settings;
            View scanSettings = ViewBindings.findChildViewById(rootView, id);
            if (scanSettings == null) {
                break missingId;
            }
            id = R.id.scan_settings_divider;
            View scanSettingsDivider = ViewBindings.findChildViewById(rootView, id);
            if (scanSettingsDivider == null) {
                break missingId;
            }
            id = R.id.refresh_data_settings;
            View refreshDataSettings = ViewBindings.findChildViewById(rootView, id);
            if (refreshDataSettings == null) {
                break missingId;
            }
            id = R.id.refresh_data_settings_divider;
            View refreshDataSettingsDivider = ViewBindings.findChildViewById(rootView, id);
            if (refreshDataSettingsDivider == null) {
                break missingId;
            }
            id = R.id.auto_refresh_interval;
            View autoRefreshInterval = ViewBindings.findChildViewById(rootView, id);
            if (autoRefreshInterval == null) {
                break missingId;
            }
            id = R.id.auto_refresh_interval_divider;
            View autoRefreshIntervalDivider = ViewBindings.findChildViewById(rootView, id);
            if (autoRefreshIntervalDivider == null) {
                break missingId;
            }
            id = R.id.custom_startup_value;
            TextView customStartupValue = ViewBindings.findChildViewById(rootView, id);
            if (customStartupValue == null) {
                break missingId;
            }
            id = R.id.taxes_textview;
            TextView taxesTextview = ViewBindings.findChildViewById(rootView, id);
            if (taxesTextview == null) {
                break missingId;
            }
            id = R.id.stripe_tap_to_pay;
            View stripeTapToPay = ViewBindings.findChildViewById(rootView, id);
            if (stripeTapToPay == null) {
                break missingId;
            }
            id = R.id.toolbar;
            // The toolbar view is located only to seed ToolbarBinding, which comes from another
            // package.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // From here on, lookups run after the toolbar binding exists; a later missing id still
            // discards it, since bind throws instead of returning.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.printer;
            View printer = ViewBindings.findChildViewById(rootView, id);
            if (printer == null) {
                break missingId;
            }
            id = R.id.switch_organization;
            View switchOrganization = ViewBindings.findChildViewById(rootView, id);
            if (switchOrganization == null) {
                break missingId;
            }
            id = R.id.usage_stats;
            View usageStats = ViewBindings.findChildViewById(rootView, id);
            if (usageStats == null) {
                break missingId;
            }
            id = R.id.privacy_settings;
            View privacySettings = ViewBindings.findChildViewById(rootView, id);
            if (privacySettings == null) {
                break missingId;
            }
            id = R.id.feedback;
            View feedback = ViewBindings.findChildViewById(rootView, id);
            if (feedback == null) {
                break missingId;
            }
            id = R.id.rate_app;
            View rateApp = ViewBindings.findChildViewById(rootView, id);
            if (rateApp == null) {
                break missingId;
            }
            id = R.id.learn_more_layout;
            LinearLayout learnMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreLayout == null) {
                break missingId;
            }
            id = R.id.reset_now;
            View resetNow = ViewBindings.findChildViewById(rootView, id);
            if (resetNow == null) {
                break missingId;
            }
            id = R.id.ewaybills;
            View ewaybills = ViewBindings.findChildViewById(rootView, id);
            if (ewaybills == null) {
                break missingId;
            }
            id = R.id.help_and_support_btn;
            Button helpAndSupportBtn = ViewBindings.findChildViewById(rootView, id);
            if (helpAndSupportBtn == null) {
                break missingId;
            }
            id = R.id.unmap_register;
            View unmapRegister = ViewBindings.findChildViewById(rootView, id);
            if (unmapRegister == null) {
                break missingId;
            }
            id = R.id.other_apps_layout;
            LinearLayout otherAppsLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherAppsLayout == null) {
                break missingId;
            }
            id = R.id.settings_view_pager;
            // Requires a ViewPager2 under this id; a different class throws ClassCastException at
            // this assignment.
            ViewPager2 settingsViewPager = ViewBindings.findChildViewById(rootView, id);
            if (settingsViewPager == null) {
                break missingId;
            }
            id = R.id.settings_view_pager_count_dots;
            LinearLayout settingsViewPagerCountDots = ViewBindings.findChildViewById(rootView, id);
            if (settingsViewPagerCountDots == null) {
                break missingId;
            }
            id = R.id.switch_org_divider;
            // Dividers are required like every other entry: a layout that drops one fails bind
            // even if its row is present.
            View switchOrgDivider = ViewBindings.findChildViewById(rootView, id);
            if (switchOrgDivider == null) {
                break missingId;
            }
            id = R.id.privacy_divider;
            View privacyDivider = ViewBindings.findChildViewById(rootView, id);
            if (privacyDivider == null) {
                break missingId;
            }
            id = R.id.feedback_divider;
            View feedbackDivider = ViewBindings.findChildViewById(rootView, id);
            if (feedbackDivider == null) {
                break missingId;
            }
            id = R.id.rate_divider;
            View rateDivider = ViewBindings.findChildViewById(rootView, id);
            if (rateDivider == null) {
                break missingId;
            }
            id = R.id.about_divider;
            View aboutDivider = ViewBindings.findChildViewById(rootView, id);
            if (aboutDivider == null) {
                break missingId;
            }
            id = R.id.switch_role;
            View switchRole = ViewBindings.findChildViewById(rootView, id);
            if (switchRole == null) {
                break missingId;
            }
            id = R.id.switch_role_divider;
            View switchRoleDivider = ViewBindings.findChildViewById(rootView, id);
            if (switchRoleDivider == null) {
                break missingId;
            }
            id = R.id.switch_role_text;
            // Declared TextView so its text can be set directly, unlike the switchRole row found
            // just above.
            TextView switchRoleText = ViewBindings.findChildViewById(rootView, id);
            if (switchRoleText == null) {
                break missingId;
            }
            id = R.id.unmap_register_divider;
            View unmapRegisterDivider = ViewBindings.findChildViewById(rootView, id);
            if (unmapRegisterDivider == null) {
                break missingId;
            }
            id = R.id.voice_to_invoice_settings_card;
            // The card and its ComposeView content are checked separately, card first, so a
            // missing card is reported before its content.
            View voiceToInvoiceSettingsCard = ViewBindings.findChildViewById(rootView, id);
            if (voiceToInvoiceSettingsCard == null) {
                break missingId;
            }
            id = R.id.voice_to_invoice_settings_card_content;
            ComposeView voiceToInvoiceSettingsCardContent = ViewBindings.findChildViewById(rootView, id);
            if (voiceToInvoiceSettingsCardContent == null) {
                break missingId;
            }
            id = R.id.printer_divider;
            View printerDivider = ViewBindings.findChildViewById(rootView, id);
            if (printerDivider == null) {
                break missingId;
            }
            id = R.id.custom_open_screen_text;
            // A separate TextView from customStartupValue; both ids must exist.
            TextView customOpenScreenText = ViewBindings.findChildViewById(rootView, id);
            if (customOpenScreenText == null) {
                break missingId;
            }
            id = R.id.settings_date;
            View settingsDateView = ViewBindings.findChildViewById(rootView, id);
            if (settingsDateView == null) {
                break missingId;
            }
            // Fifth nested binding; like the others, it is built immediately after its view is
            // found.
            SettingsSettingsDateBinding settingsDate = SettingsSettingsDateBinding.bind(settingsDateView);
            id = R.id.sp_select_tax_type;
            Spinner spSelectTaxType = ViewBindings.findChildViewById(rootView, id);
            if (spSelectTaxType == null) {
                break missingId;
            }
            id = R.id.pb_loading;
            View pbLoadingView = ViewBindings.findChildViewById(rootView, id);
            if (pbLoadingView == null) {
                break missingId;
            }
            // Last nested binding, created just before the final lookup.
            SettingsPbLoadingBinding pbLoading = SettingsPbLoadingBinding.bind(pbLoadingView);
            // Final lookup; once it succeeds, every local holds a non-null value, so the
            // constructor call below is never reached with a missing view.
            id = R.id.switch_role_layout;
            LinearLayout switchRoleLayout = ViewBindings.findChildViewById(rootView, id);
            if (switchRoleLayout == null) {
                break missingId;
            }
            // Arguments follow the lookup order exactly; the root cast throws ClassCastException
            // if the settings layout's top view is not a LinearLayout.
            return new SettingsBinding((LinearLayout) rootView, autoRefreshIntervalValue, organizationProfile, users, senderEmailPreference, preferences, currencies, einvoiceSettings, templates, onlinePaymentGateways, customStartupLayout, currencyTaxTemplatePaymentCard, orgProfileUsersCard, preferenceDivider, paymentDivider, cisTax, cisTaxTextview, deprecationWarningDialogLayout, upgrade, uploadPreference, share, shareDivider, call, helpAndSupport, taxes, about, upgradeDivider, scanSettings, scanSettingsDivider, refreshDataSettings, refreshDataSettingsDivider, autoRefreshInterval, autoRefreshIntervalDivider, customStartupValue, taxesTextview, stripeTapToPay, toolbar, printer, switchOrganization, usageStats, privacySettings, feedback, rateApp, learnMoreLayout, resetNow, ewaybills, helpAndSupportBtn, unmapRegister, otherAppsLayout, settingsViewPager, settingsViewPagerCountDots, switchOrgDivider, privacyDivider, feedbackDivider, rateDivider, aboutDivider, switchRole, switchRoleDivider, switchRoleText, unmapRegisterDivider, voiceToInvoiceSettingsCard, voiceToInvoiceSettingsCardContent, printerDivider, customOpenScreenText, settingsDate, spSelectTaxType, pbLoading, switchRoleLayout);
        }
        // Reached only via break; getResourceName turns id into a package-qualified name, so a
        // missing switch_role_layout gives a message ending in id/switch_role_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
