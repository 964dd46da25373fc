/*
 * Binds the privacy settings screen. It has a toolbar, a scroll view and rows for push
 * notifications, app lock, crash details, user details, user tracking, anonymous data, privacy
 * policy, terms of service, open source licenses, acknowledgments and closing the account. bind
 * finds the twenty-six required children in a fixed order and then calls the constructor. The
 * constructor also sets three extra fields: two second names for widgets it was already given, and
 * an optional footer it looks up by itself. The footer is the only field that may be null. Each
 * alias holds the same widget reference as its original, so a change made through either name
 * shows in both.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.finance.views.insets.InsetAwareToolbar;

/**
 * View binding for res/layout/privacy_settings.xml.
 */
public final class PrivacySettingsBinding implements ViewBinding {
    /**
     * Root of the screen. bind casts its argument to LinearLayout, and the constructor also
     * searches it for the optional footer.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * Only the row layout for closing the account is bound here, with no separate label field, so
     * a click action goes on the layout itself.
     */
    @NonNull
    public final RelativeLayout closeAccountLayout;

    /**
     * The screen's title text, distinct from the toolbar's own title.
     */
    @NonNull
    public final TextView privacyTitle;

    /**
     * The push notification row has three fields (description, label, layout). Its switch is bound
     * separately as settingsPushNotificationSwitch and again as notificationToggle.
     */
    @NonNull
    public final TextView pushNotificationDescription;

    @NonNull
    public final TextView pushNotificationLabel;

    @NonNull
    public final RelativeLayout pushNotificationLayout;

    /**
     * Only the row layout for acknowledgments is bound, with no label field.
     */
    @NonNull
    public final RelativeLayout settingsAcknowledgmentLayout;

    /**
     * The app lock row has four views: description, label, layout and a fourth text view,
     * settingsAppLockStatus. Only the status view has no matching view in the other rows.
     */
    @NonNull
    public final TextView settingsAppLockDescription;

    @NonNull
    public final TextView settingsAppLockLabel;

    @NonNull
    public final RelativeLayout settingsAppLockLayout;

    @NonNull
    public final TextView settingsAppLockStatus;

    /**
     * The crash details label sits next to settingsSendCrashDetailsSwitch by name. The
     * user-details switch has no label field of its own, while settingsUserTrackingLabel is bound
     * by itself.
     */
    @NonNull
    public final TextView settingsCrashDetailsLabel;

    @NonNull
    public final TextView settingsOpenSourceLicenseLabel;

    @NonNull
    public final TextView settingsPrivacyPolicyLabel;

    @NonNull
    public final RelativeLayout settingsPrivacyPolicyLayout;

    /**
     * Required like every other child, so a layout without this progress bar cannot be bound at
     * all. Showing and hiding it is left to the caller.
     */
    @NonNull
    public final ProgressBar settingsProgressbar;

    /**
     * The same object is also stored in notificationToggle. Listeners or checked state set through
     * either field apply to this one switch.
     */
    @NonNull
    public final SwitchCompat settingsPushNotificationSwitch;

    /**
     * The scroll container for the settings rows. Its type is checked only by the cast at the
     * assignment in bind.
     */
    @NonNull
    public final InsetAwareScrollView settingsScrollView;

    /**
     * A CheckBox, and its alias sendAnonymousDataSwitch has the same CheckBox type, so code using
     * either name gets CheckBox methods, not SwitchCompat ones.
     */
    @NonNull
    public final CheckBox settingsSendAnonymousCheckBox;

    @NonNull
    public final TextView settingsSendAnonymousDescription;

    @NonNull
    public final RelativeLayout settingsSendAnonymousLayout;

    /**
     * The crash-details and user-details switches are SwitchCompat like the push switch. Only the
     * push switch has an alias.
     */
    @NonNull
    public final SwitchCompat settingsSendCrashDetailsSwitch;

    @NonNull
    public final SwitchCompat settingsSendUserDetailsSwitch;

    @NonNull
    public final TextView settingsTermsOfServiceLabel;

    @NonNull
    public final RelativeLayout settingsTermsOfServiceLayout;

    @NonNull
    public final TextView settingsUserTrackingLabel;

    /**
     * An InsetAwareToolbar. Any navigation or menu setup is done by the caller through this field.
     */
    @NonNull
    public final InsetAwareToolbar toolbar;

    /** The push-notification switch, under the name its result callback reads it by. */
    @NonNull
    public final SwitchCompat notificationToggle;

    /** The send-anonymous check box, under the name its click and dialog listeners read it by. */
    @NonNull
    public final CheckBox sendAnonymousDataSwitch;

    /** The footer below the settings (hidden by the retail build). */
    @Nullable
    public final LinearLayout privacyFooter;

    /**
     * Fills the twenty-six required fields from its arguments, then copies two of them into the
     * alias fields and searches rootView for the footer. A caller that builds the binding
     * directly, without bind, still gets all three extra fields set.
     */
    public PrivacySettingsBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout closeAccountLayout, @NonNull TextView privacyTitle, @NonNull TextView pushNotificationDescription, @NonNull TextView pushNotificationLabel, @NonNull RelativeLayout pushNotificationLayout, @NonNull RelativeLayout settingsAcknowledgmentLayout, @NonNull TextView settingsAppLockDescription, @NonNull TextView settingsAppLockLabel, @NonNull RelativeLayout settingsAppLockLayout, @NonNull TextView settingsAppLockStatus, @NonNull TextView settingsCrashDetailsLabel, @NonNull TextView settingsOpenSourceLicenseLabel, @NonNull TextView settingsPrivacyPolicyLabel, @NonNull RelativeLayout settingsPrivacyPolicyLayout, @NonNull ProgressBar settingsProgressbar, @NonNull SwitchCompat settingsPushNotificationSwitch, @NonNull InsetAwareScrollView settingsScrollView, @NonNull CheckBox settingsSendAnonymousCheckBox, @NonNull TextView settingsSendAnonymousDescription, @NonNull RelativeLayout settingsSendAnonymousLayout, @NonNull SwitchCompat settingsSendCrashDetailsSwitch, @NonNull SwitchCompat settingsSendUserDetailsSwitch, @NonNull TextView settingsTermsOfServiceLabel, @NonNull RelativeLayout settingsTermsOfServiceLayout, @NonNull TextView settingsUserTrackingLabel, @NonNull InsetAwareToolbar toolbar) {
        this.rootView = rootView;
        this.closeAccountLayout = closeAccountLayout;
        this.privacyTitle = privacyTitle;
        this.pushNotificationDescription = pushNotificationDescription;
        this.pushNotificationLabel = pushNotificationLabel;
        this.pushNotificationLayout = pushNotificationLayout;
        this.settingsAcknowledgmentLayout = settingsAcknowledgmentLayout;
        this.settingsAppLockDescription = settingsAppLockDescription;
        this.settingsAppLockLabel = settingsAppLockLabel;
        this.settingsAppLockLayout = settingsAppLockLayout;
        this.settingsAppLockStatus = settingsAppLockStatus;
        this.settingsCrashDetailsLabel = settingsCrashDetailsLabel;
        this.settingsOpenSourceLicenseLabel = settingsOpenSourceLicenseLabel;
        this.settingsPrivacyPolicyLabel = settingsPrivacyPolicyLabel;
        this.settingsPrivacyPolicyLayout = settingsPrivacyPolicyLayout;
        this.settingsProgressbar = settingsProgressbar;
        this.settingsPushNotificationSwitch = settingsPushNotificationSwitch;
        this.settingsScrollView = settingsScrollView;
        this.settingsSendAnonymousCheckBox = settingsSendAnonymousCheckBox;
        this.settingsSendAnonymousDescription = settingsSendAnonymousDescription;
        this.settingsSendAnonymousLayout = settingsSendAnonymousLayout;
        this.settingsSendCrashDetailsSwitch = settingsSendCrashDetailsSwitch;
        this.settingsSendUserDetailsSwitch = settingsSendUserDetailsSwitch;
        this.settingsTermsOfServiceLabel = settingsTermsOfServiceLabel;
        this.settingsTermsOfServiceLayout = settingsTermsOfServiceLayout;
        this.settingsUserTrackingLabel = settingsUserTrackingLabel;
        this.toolbar = toolbar;
        // The same reference as settingsPushNotificationSwitch, not a second widget: setChecked
        // through either name is seen through the other.
        this.notificationToggle = settingsPushNotificationSwitch;
        // Likewise the very check box passed in as settingsSendAnonymousCheckBox.
        this.sendAnonymousDataSwitch = settingsSendAnonymousCheckBox;
        // Looked up with plain findViewById instead of through bind's checks, so a layout without
        // privacy_footer leaves this field null instead of throwing. Callers must null-check it
        // before use.
        this.privacyFooter = rootView.findViewById(R.id.privacy_footer);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned unattached and with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params. attachToParent true with a null parent makes addView
        // throw NullPointerException.
        View root = inflater.inflate(R.layout.privacy_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PrivacySettingsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can read the id of the failed
        // lookup.
        int id;
        missingId: {
            // Lookups run in alphabetical order of the ids, and the first absent one ends the
            // search. For example, with both privacy_title and toolbar missing, the error names
            // only privacy_title.
            id = R.id.close_account_layout;
            RelativeLayout closeAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (closeAccountLayout == null) {
                break missingId;
            }
            id = R.id.privacy_title;
            TextView privacyTitle = ViewBindings.findChildViewById(rootView, id);
            if (privacyTitle == null) {
                break missingId;
            }
            id = R.id.push_notification_description;
            TextView pushNotificationDescription = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationDescription == null) {
                break missingId;
            }
            id = R.id.push_notification_label;
            TextView pushNotificationLabel = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationLabel == null) {
                break missingId;
            }
            id = R.id.push_notification_layout;
            RelativeLayout pushNotificationLayout = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationLayout == null) {
                break missingId;
            }
            id = R.id.settings_acknowledgment_layout;
            RelativeLayout settingsAcknowledgmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsAcknowledgmentLayout == null) {
                break missingId;
            }
            id = R.id.settings_app_lock_description;
            TextView settingsAppLockDescription = ViewBindings.findChildViewById(rootView, id);
            if (settingsAppLockDescription == null) {
                break missingId;
            }
            id = R.id.settings_app_lock_label;
            TextView settingsAppLockLabel = ViewBindings.findChildViewById(rootView, id);
            if (settingsAppLockLabel == null) {
                break missingId;
            }
            id = R.id.settings_app_lock_layout;
            RelativeLayout settingsAppLockLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsAppLockLayout == null) {
                break missingId;
            }
            id = R.id.settings_app_lock_status;
            TextView settingsAppLockStatus = ViewBindings.findChildViewById(rootView, id);
            if (settingsAppLockStatus == null) {
                break missingId;
            }
            id = R.id.settings_crash_details_label;
            TextView settingsCrashDetailsLabel = ViewBindings.findChildViewById(rootView, id);
            if (settingsCrashDetailsLabel == null) {
                break missingId;
            }
            id = R.id.settings_open_source_license_label;
            TextView settingsOpenSourceLicenseLabel = ViewBindings.findChildViewById(rootView, id);
            if (settingsOpenSourceLicenseLabel == null) {
                break missingId;
            }
            id = R.id.settings_privacy_policy_label;
            TextView settingsPrivacyPolicyLabel = ViewBindings.findChildViewById(rootView, id);
            if (settingsPrivacyPolicyLabel == null) {
                break missingId;
            }
            id = R.id.settings_privacy_policy_layout;
            RelativeLayout settingsPrivacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsPrivacyPolicyLayout == null) {
                break missingId;
            }
            id = R.id.settings_progressbar;
            ProgressBar settingsProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (settingsProgressbar == null) {
                break missingId;
            }
            // The switch found here becomes both settingsPushNotificationSwitch and, in the
            // constructor, notificationToggle.
            id = R.id.settings_push_notification_switch;
            SwitchCompat settingsPushNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingsPushNotificationSwitch == null) {
                break missingId;
            }
            id = R.id.settings_scroll_view;
            InsetAwareScrollView settingsScrollView = ViewBindings.findChildViewById(rootView, id);
            if (settingsScrollView == null) {
                break missingId;
            }
            // The check box found here becomes both settingsSendAnonymousCheckBox and
            // sendAnonymousDataSwitch.
            id = R.id.settings_send_anonymous_check_box;
            CheckBox settingsSendAnonymousCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (settingsSendAnonymousCheckBox == null) {
                break missingId;
            }
            id = R.id.settings_send_anonymous_description;
            TextView settingsSendAnonymousDescription = ViewBindings.findChildViewById(rootView, id);
            if (settingsSendAnonymousDescription == null) {
                break missingId;
            }
            id = R.id.settings_send_anonymous_layout;
            RelativeLayout settingsSendAnonymousLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsSendAnonymousLayout == null) {
                break missingId;
            }
            id = R.id.settings_send_crash_details_switch;
            SwitchCompat settingsSendCrashDetailsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingsSendCrashDetailsSwitch == null) {
                break missingId;
            }
            id = R.id.settings_send_user_details_switch;
            SwitchCompat settingsSendUserDetailsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingsSendUserDetailsSwitch == null) {
                break missingId;
            }
            id = R.id.settings_terms_of_service_label;
            TextView settingsTermsOfServiceLabel = ViewBindings.findChildViewById(rootView, id);
            if (settingsTermsOfServiceLabel == null) {
                break missingId;
            }
            id = R.id.settings_terms_of_service_layout;
            RelativeLayout settingsTermsOfServiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (settingsTermsOfServiceLayout == null) {
                break missingId;
            }
            id = R.id.settings_user_tracking_label;
            TextView settingsUserTrackingLabel = ViewBindings.findChildViewById(rootView, id);
            if (settingsUserTrackingLabel == null) {
                break missingId;
            }
            // The last required lookup. privacy_footer is never checked in bind, so its absence
            // cannot make bind throw.
            id = R.id.toolbar;
            InsetAwareToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The arguments must follow the constructor's parameter order. Twelve of them are
            // TextViews and seven are RelativeLayouts, so two swapped arguments of the same type
            // would compile and bind the wrong rows.
            return new PrivacySettingsBinding((LinearLayout) rootView, closeAccountLayout, privacyTitle, pushNotificationDescription, pushNotificationLabel, pushNotificationLayout, settingsAcknowledgmentLayout, settingsAppLockDescription, settingsAppLockLabel, settingsAppLockLayout, settingsAppLockStatus, settingsCrashDetailsLabel, settingsOpenSourceLicenseLabel, settingsPrivacyPolicyLabel, settingsPrivacyPolicyLayout, settingsProgressbar, settingsPushNotificationSwitch, settingsScrollView, settingsSendAnonymousCheckBox, settingsSendAnonymousDescription, settingsSendAnonymousLayout, settingsSendCrashDetailsSwitch, settingsSendUserDetailsSwitch, settingsTermsOfServiceLabel, settingsTermsOfServiceLayout, settingsUserTrackingLabel, toolbar);
        }
        // The message ends with the failing id's package:id/entry name, for example one ending in
        // id/settings_scroll_view when the scroll view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
