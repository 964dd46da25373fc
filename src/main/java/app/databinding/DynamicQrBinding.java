/*
 * Wraps a layout whose root is a ScrollView and gives typed fields for eight child views: medium
 * and regular text views, a LinearLayout section and an AppCompat image view. bind fetches each
 * child by id in declaration order, stops at the first missing one and throws, and otherwise
 * builds the binding. Both inflate overloads end in bind. getRoot returns the ScrollView, which is
 * the view callers attach or show.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/dynamic_qr.xml.
 */
public final class DynamicQrBinding implements ViewBinding {
    /**
     * Both this field and getRoot are typed ScrollView, so bind requires the root view to be one.
     */
    @NonNull
    public final ScrollView rootView;

    @NonNull
    public final RobotoMediumTextView btnCheckStatus;

    @NonNull
    public final LinearLayout checkStatusSection;

    /**
     * A view with this id that is not an AppCompatImageView makes bind throw ClassCastException
     * rather than the missing-view error.
     */
    @NonNull
    public final AppCompatImageView ivQrCode;

    @NonNull
    public final RobotoMediumTextView tvAmount;

    @NonNull
    public final RobotoMediumTextView tvCancel;

    @NonNull
    public final RobotoMediumTextView tvCustomerInitials;

    @NonNull
    public final RobotoMediumTextView tvCustomerName;

    @NonNull
    public final RobotoRegularTextView tvQrError;

    /**
     * Keeps the given views without checking them; the non-null guarantee comes from bind, which
     * calls this only after every lookup has returned a view.
     */
    public DynamicQrBinding(@NonNull ScrollView rootView, @NonNull RobotoMediumTextView btnCheckStatus, @NonNull LinearLayout checkStatusSection, @NonNull AppCompatImageView ivQrCode, @NonNull RobotoMediumTextView tvAmount, @NonNull RobotoMediumTextView tvCancel, @NonNull RobotoMediumTextView tvCustomerInitials, @NonNull RobotoMediumTextView tvCustomerName, @NonNull RobotoRegularTextView tvQrError) {
        this.rootView = rootView;
        this.btnCheckStatus = btnCheckStatus;
        this.checkStatusSection = checkStatusSection;
        this.ivQrCode = ivQrCode;
        this.tvAmount = tvAmount;
        this.tvCancel = tvCancel;
        this.tvCustomerInitials = tvCustomerInitials;
        this.tvCustomerName = tvCustomerName;
        this.tvQrError = tvQrError;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicQrBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attaching; the returned root is left for the
        // caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DynamicQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dynamic_qr, parent, false);
        // Attaching needs a real parent; with a null parent, addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DynamicQrBinding bind(@NonNull View rootView) {
        int id;
        // Breaks out of this block on the first null lookup. The statements after the block run
        // only in that case, since a full pass returns from inside it.
        missingId: {
            id = R.id.btn_check_status;
            RobotoMediumTextView btnCheckStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckStatus == null) {
                break missingId;
            }
            id = R.id.check_status_section;
            LinearLayout checkStatusSection = ViewBindings.findChildViewById(rootView, id);
            if (checkStatusSection == null) {
                break missingId;
            }
            id = R.id.iv_qr_code;
            AppCompatImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
            if (ivQrCode == null) {
                break missingId;
            }
            id = R.id.tv_amount;
            RobotoMediumTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvAmount == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            RobotoMediumTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_customer_initials;
            RobotoMediumTextView tvCustomerInitials = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerInitials == null) {
                break missingId;
            }
            id = R.id.tv_customer_name;
            RobotoMediumTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
            if (tvCustomerName == null) {
                break missingId;
            }
            id = R.id.tv_qr_error;
            RobotoRegularTextView tvQrError = ViewBindings.findChildViewById(rootView, id);
            if (tvQrError == null) {
                break missingId;
            }
            // The cast is the last check: a root that is not a ScrollView passes every child
            // lookup but fails here with ClassCastException.
            return new DynamicQrBinding((ScrollView) rootView, btnCheckStatus, checkStatusSection, ivQrCode, tvAmount, tvCancel, tvCustomerInitials, tvCustomerName, tvQrError);
        }
        // Example: if tv_amount is absent, id still holds R.id.tv_amount, and the message is the
        // fixed prefix followed by that id's package:id/tv_amount name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
