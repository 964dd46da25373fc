/*
 * Gives typed access to the e-way bill settings screen: a loading spinner, a detail view, several
 * text views, connect and disconnect buttons, a switch and two material card views, all under a
 * LinearLayout root. The two inflate overloads inflate the layout without attaching it, add it to
 * the parent on request, and pass the root to bind. bind searches for ten required children in the
 * order the fields are declared. It either constructs the binding or throws a NullPointerException
 * naming the first id that returned null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/eway_bills_settings.xml.
 */
public final class EwayBillsSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Spinner loadingSpinner;

    /**
     * Held as a plain View, so callers must cast it to reach any subclass methods. bind checks
     * only that a view with this id exists, not its class.
     */
    @NonNull
    public final View scrllviewDetail;

    @NonNull
    public final TextView learnMoreTv;

    @NonNull
    public final Button connectNowButton;

    @NonNull
    public final SwitchCompat ewayBillSwitchCompat;

    @NonNull
    public final Button disconnectNowButton;

    /**
     * configured_ewaybill_cardview and configure_ewaybill_cardview are two distinct ids bound to
     * two distinct card views. Their names differ by one letter, so check the id when choosing
     * between the fields.
     */
    @NonNull
    public final MaterialCardView configuredEwaybillCardview;

    @NonNull
    public final MaterialCardView configureEwaybillCardview;

    @NonNull
    public final TextView configuredUserNameTv;

    @NonNull
    public final TextView ewayBillStatusTv;

    /**
     * Takes every child already resolved. bind is the path that checks each one for null before
     * calling this.
     */
    public EwayBillsSettingsBinding(@NonNull LinearLayout rootView, @NonNull Spinner loadingSpinner, @NonNull View scrllviewDetail, @NonNull TextView learnMoreTv, @NonNull Button connectNowButton, @NonNull SwitchCompat ewayBillSwitchCompat, @NonNull Button disconnectNowButton, @NonNull MaterialCardView configuredEwaybillCardview, @NonNull MaterialCardView configureEwaybillCardview, @NonNull TextView configuredUserNameTv, @NonNull TextView ewayBillStatusTv) {
        this.rootView = rootView;
        this.loadingSpinner = loadingSpinner;
        this.scrllviewDetail = scrllviewDetail;
        this.learnMoreTv = learnMoreTv;
        this.connectNowButton = connectNowButton;
        this.ewayBillSwitchCompat = ewayBillSwitchCompat;
        this.disconnectNowButton = disconnectNowButton;
        this.configuredEwaybillCardview = configuredEwaybillCardview;
        this.configureEwaybillCardview = configureEwaybillCardview;
        this.configuredUserNameTv = configuredUserNameTv;
        this.ewayBillStatusTv = ewayBillStatusTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EwayBillsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters apply and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EwayBillsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.eway_bills_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static EwayBillsSettingsBinding bind(@NonNull View rootView) {
        // Lookups run in the order the fields are declared. The first null breaks out of the block
        // with id still set to that child's id.
        int id;
        missingId: {
            id = R.id.loading_spinner;
            Spinner loadingSpinner = ViewBindings.findChildViewById(rootView, id);
            if (loadingSpinner == null) {
                break missingId;
            }
            id = R.id.scrllview_detail;
            View scrllviewDetail = ViewBindings.findChildViewById(rootView, id);
            if (scrllviewDetail == null) {
                break missingId;
            }
            id = R.id.learn_more_tv;
            TextView learnMoreTv = ViewBindings.findChildViewById(rootView, id);
            if (learnMoreTv == null) {
                break missingId;
            }
            id = R.id.connect_now_button;
            Button connectNowButton = ViewBindings.findChildViewById(rootView, id);
            if (connectNowButton == null) {
                break missingId;
            }
            id = R.id.eway_bill_switch_compat;
            // findChildViewById returns the found view cast to the declared type. A view of
            // another class under eway_bill_switch_compat therefore throws ClassCastException
            // here, not the missing-view message.
            SwitchCompat ewayBillSwitchCompat = ViewBindings.findChildViewById(rootView, id);
            if (ewayBillSwitchCompat == null) {
                break missingId;
            }
            id = R.id.disconnect_now_button;
            Button disconnectNowButton = ViewBindings.findChildViewById(rootView, id);
            if (disconnectNowButton == null) {
                break missingId;
            }
            id = R.id.configured_ewaybill_cardview;
            MaterialCardView configuredEwaybillCardview = ViewBindings.findChildViewById(rootView, id);
            if (configuredEwaybillCardview == null) {
                break missingId;
            }
            id = R.id.configure_ewaybill_cardview;
            MaterialCardView configureEwaybillCardview = ViewBindings.findChildViewById(rootView, id);
            if (configureEwaybillCardview == null) {
                break missingId;
            }
            id = R.id.configured_user_name_tv;
            TextView configuredUserNameTv = ViewBindings.findChildViewById(rootView, id);
            if (configuredUserNameTv == null) {
                break missingId;
            }
            id = R.id.eway_bill_status_tv;
            TextView ewayBillStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (ewayBillStatusTv == null) {
                break missingId;
            }
            // All ten children exist at this point. The root must be a LinearLayout for the cast
            // to succeed.
            return new EwayBillsSettingsBinding((LinearLayout) rootView, loadingSpinner, scrllviewDetail, learnMoreTv, connectNowButton, ewayBillSwitchCompat, disconnectNowButton, configuredEwaybillCardview, configureEwaybillCardview, configuredUserNameTv, ewayBillStatusTv);
        }
        // Example: a layout lacking disconnect_now_button breaks out after connect_now_button and
        // the switch were found. The message names disconnect_now_button, and nothing after it is
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
