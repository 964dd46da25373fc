package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/retail_home.xml.
 */
public final class RetailHomeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View cash;

    @NonNull
    public final View detailsLayout;

    @NonNull
    public final View errorMessage;

    @NonNull
    public final View errorView;

    @NonNull
    public final View openRegisterButton;

    @NonNull
    public final View openRegisterProgress;

    @NonNull
    public final View orgLogo;

    @NonNull
    public final View orgName;

    @NonNull
    public final View primaryProgressLayout;

    @NonNull
    public final View register;

    @NonNull
    public final View registerButtonLayout;

    @NonNull
    public final View registerInfo;

    @NonNull
    public final View registerLocation;

    @NonNull
    public final View registerNameLayout;

    @NonNull
    public final View registerNameText;

    @NonNull
    public final View registerNameValue;

    @NonNull
    public final View registerStatus;

    @NonNull
    public final View registerStatusLayout;

    @NonNull
    public final View registerStatusProgress;

    @NonNull
    public final View rejectedNote;

    @NonNull
    public final View sales;

    @NonNull
    public final View salesHistory;

    @NonNull
    public final LinearLayout secondaryProgressBinding;

    @NonNull
    public final View sessionActiveLayout;

    @NonNull
    public final View sessionHoursSwitcher;

    @NonNull
    public final View sessionMinutesSwitcher;

    @NonNull
    public final View sessionSecondsSwitcher;

    @NonNull
    public final View settings;

    @NonNull
    public final RetailHomeSecondaryProgressLayoutBinding secondaryProgressLayout;

    @NonNull
    public final View f;

    @NonNull
    public final View g;

    @NonNull
    public final View j;

    @NonNull
    public final View c;

    @NonNull
    public final View e;

    @NonNull
    public final TextView d;

    @NonNull
    public final TextView z;

    public RetailHomeBinding(@NonNull LinearLayout rootView, @NonNull View cash, @NonNull View detailsLayout, @NonNull View errorMessage, @NonNull View errorView, @NonNull View openRegisterButton, @NonNull View openRegisterProgress, @NonNull View orgLogo, @NonNull View orgName, @NonNull View primaryProgressLayout, @NonNull View register, @NonNull View registerButtonLayout, @NonNull View registerInfo, @NonNull View registerLocation, @NonNull View registerNameLayout, @NonNull View registerNameText, @NonNull View registerNameValue, @NonNull View registerStatus, @NonNull View registerStatusLayout, @NonNull View registerStatusProgress, @NonNull View rejectedNote, @NonNull View sales, @NonNull View salesHistory, @NonNull LinearLayout secondaryProgressBinding, @NonNull View sessionActiveLayout, @NonNull View sessionHoursSwitcher, @NonNull View sessionMinutesSwitcher, @NonNull View sessionSecondsSwitcher, @NonNull View settings) {
        this.rootView = rootView;
        this.cash = cash;
        this.detailsLayout = detailsLayout;
        this.errorMessage = errorMessage;
        this.errorView = errorView;
        this.openRegisterButton = openRegisterButton;
        this.openRegisterProgress = openRegisterProgress;
        this.orgLogo = orgLogo;
        this.orgName = orgName;
        this.primaryProgressLayout = primaryProgressLayout;
        this.register = register;
        this.registerButtonLayout = registerButtonLayout;
        this.registerInfo = registerInfo;
        this.registerLocation = registerLocation;
        this.registerNameLayout = registerNameLayout;
        this.registerNameText = registerNameText;
        this.registerNameValue = registerNameValue;
        this.registerStatus = registerStatus;
        this.registerStatusLayout = registerStatusLayout;
        this.registerStatusProgress = registerStatusProgress;
        this.rejectedNote = rejectedNote;
        this.sales = sales;
        this.salesHistory = salesHistory;
        this.secondaryProgressBinding = secondaryProgressBinding;
        this.sessionActiveLayout = sessionActiveLayout;
        this.sessionHoursSwitcher = sessionHoursSwitcher;
        this.sessionMinutesSwitcher = sessionMinutesSwitcher;
        this.sessionSecondsSwitcher = sessionSecondsSwitcher;
        this.settings = settings;
        this.secondaryProgressLayout = RetailHomeSecondaryProgressLayoutBinding.bind(rootView.findViewById(R.id.secondary_progress_layout));
        this.f = rootView.findViewById(R.id.f);
        this.g = rootView.findViewById(R.id.g);
        this.j = rootView.findViewById(R.id.j);
        this.c = rootView.findViewById(R.id.c);
        this.e = rootView.findViewById(R.id.e);
        this.d = rootView.findViewById(R.id.d);
        this.z = rootView.findViewById(R.id.z);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.retail_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cash;
            View cash = ViewBindings.findChildViewById(rootView, id);
            if (cash == null) {
                break missingId;
            }
            id = R.id.details_layout;
            View detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.error_message;
            View errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            id = R.id.error_view;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.open_register_button;
            View openRegisterButton = ViewBindings.findChildViewById(rootView, id);
            if (openRegisterButton == null) {
                break missingId;
            }
            id = R.id.open_register_progress;
            View openRegisterProgress = ViewBindings.findChildViewById(rootView, id);
            if (openRegisterProgress == null) {
                break missingId;
            }
            id = R.id.org_logo;
            View orgLogo = ViewBindings.findChildViewById(rootView, id);
            if (orgLogo == null) {
                break missingId;
            }
            id = R.id.org_name;
            View orgName = ViewBindings.findChildViewById(rootView, id);
            if (orgName == null) {
                break missingId;
            }
            id = R.id.primary_progress_layout;
            View primaryProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (primaryProgressLayout == null) {
                break missingId;
            }
            id = R.id.register;
            View register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }
            id = R.id.register_button_layout;
            View registerButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerButtonLayout == null) {
                break missingId;
            }
            id = R.id.register_info;
            View registerInfo = ViewBindings.findChildViewById(rootView, id);
            if (registerInfo == null) {
                break missingId;
            }
            id = R.id.register_location;
            View registerLocation = ViewBindings.findChildViewById(rootView, id);
            if (registerLocation == null) {
                break missingId;
            }
            id = R.id.register_name_layout;
            View registerNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerNameLayout == null) {
                break missingId;
            }
            id = R.id.register_name_text;
            View registerNameText = ViewBindings.findChildViewById(rootView, id);
            if (registerNameText == null) {
                break missingId;
            }
            id = R.id.register_name_value;
            View registerNameValue = ViewBindings.findChildViewById(rootView, id);
            if (registerNameValue == null) {
                break missingId;
            }
            id = R.id.register_status;
            View registerStatus = ViewBindings.findChildViewById(rootView, id);
            if (registerStatus == null) {
                break missingId;
            }
            id = R.id.register_status_layout;
            View registerStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerStatusLayout == null) {
                break missingId;
            }
            id = R.id.register_status_progress;
            View registerStatusProgress = ViewBindings.findChildViewById(rootView, id);
            if (registerStatusProgress == null) {
                break missingId;
            }
            id = R.id.rejected_note;
            View rejectedNote = ViewBindings.findChildViewById(rootView, id);
            if (rejectedNote == null) {
                break missingId;
            }
            id = R.id.sales;
            View sales = ViewBindings.findChildViewById(rootView, id);
            if (sales == null) {
                break missingId;
            }
            id = R.id.sales_history;
            View salesHistory = ViewBindings.findChildViewById(rootView, id);
            if (salesHistory == null) {
                break missingId;
            }
            id = R.id.secondary_progress_binding;
            LinearLayout secondaryProgressBinding = ViewBindings.findChildViewById(rootView, id);
            if (secondaryProgressBinding == null) {
                break missingId;
            }
            id = R.id.session_active_layout;
            View sessionActiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (sessionActiveLayout == null) {
                break missingId;
            }
            id = R.id.session_hours_switcher;
            View sessionHoursSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (sessionHoursSwitcher == null) {
                break missingId;
            }
            id = R.id.session_minutes_switcher;
            View sessionMinutesSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (sessionMinutesSwitcher == null) {
                break missingId;
            }
            id = R.id.session_seconds_switcher;
            View sessionSecondsSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (sessionSecondsSwitcher == null) {
                break missingId;
            }
            id = R.id.settings;
            View settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }
            return new RetailHomeBinding((LinearLayout) rootView, cash, detailsLayout, errorMessage, errorView, openRegisterButton, openRegisterProgress, orgLogo, orgName, primaryProgressLayout, register, registerButtonLayout, registerInfo, registerLocation, registerNameLayout, registerNameText, registerNameValue, registerStatus, registerStatusLayout, registerStatusProgress, rejectedNote, sales, salesHistory, secondaryProgressBinding, sessionActiveLayout, sessionHoursSwitcher, sessionMinutesSwitcher, sessionSecondsSwitcher, settings);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
