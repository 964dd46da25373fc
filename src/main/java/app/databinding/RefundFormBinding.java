/*
 * Gives typed access to the refund form. Inflate builds the layout and hands its root to bind.
 * Bind finds ten child views, from the date text down to the cancel and save buttons, and passes
 * them to a private constructor. Because that constructor is private, bind, called directly or
 * through inflate, is the only way to get an instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for the refund form (layout refund_form). Its root must be a LinearLayout, and every
 * child field is non-null once bind succeeds.
 */
public final class RefundFormBinding implements ViewBinding {
    /**
     * Private, unlike the child fields; callers reach the root through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView refundDate;

    @NonNull
    public final RobotoRegularEditText refundAmount;

    /**
     * The exchange rate layout, rate text and edit icon are bound as three separate fields. Each
     * is looked up from the form root rather than from one another.
     */
    @NonNull
    public final LinearLayout refundExchangeRateLayout;

    @NonNull
    public final RobotoRegularTextView refundExchangeRate;

    @NonNull
    public final ImageView refundExchangeRateEdit;

    @NonNull
    public final RobotoRegularEditText refundMode;

    @NonNull
    public final RobotoRegularEditText refundReferenceNumber;

    @NonNull
    public final RobotoRegularEditText refundDescription;

    @NonNull
    public final Button refundCancel;

    @NonNull
    public final Button refundSave;

    /**
     * No validation happens here, so each argument is expected to come from bind, which has
     * already checked every lookup.
     */
    private RefundFormBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView refundDate,
                              @NonNull RobotoRegularEditText refundAmount,
                              @NonNull LinearLayout refundExchangeRateLayout,
                              @NonNull RobotoRegularTextView refundExchangeRate,
                              @NonNull ImageView refundExchangeRateEdit,
                              @NonNull RobotoRegularEditText refundMode,
                              @NonNull RobotoRegularEditText refundReferenceNumber,
                              @NonNull RobotoRegularEditText refundDescription,
                              @NonNull Button refundCancel, @NonNull Button refundSave) {
        this.rootView = rootView;
        this.refundDate = refundDate;
        this.refundAmount = refundAmount;
        this.refundExchangeRateLayout = refundExchangeRateLayout;
        this.refundExchangeRate = refundExchangeRate;
        this.refundExchangeRateEdit = refundExchangeRateEdit;
        this.refundMode = refundMode;
        this.refundReferenceNumber = refundReferenceNumber;
        this.refundDescription = refundDescription;
        this.refundCancel = refundCancel;
        this.refundSave = refundSave;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Only this three-argument overload exists, so callers without a parent pass null and false.
     * Attaching is done by hand after inflation, so attachToParent true needs a non-null parent.
     */
    @NonNull
    public static RefundFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false returns the layout's own root, which is what bind must receive; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.refund_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up the children in a fixed order and throws at the first missing one. */
    @NonNull
    public static RefundFormBinding bind(@NonNull View rootView) {
        // Always holds the last id tried, so the error names the missing view.
        int id;
        missingId: {
            // Lookups run in a fixed sequence from refund_date to refund_save. When several views
            // are missing, only the first in that sequence is reported.
            id = R.id.refund_date;
            RobotoRegularTextView refundDate = ViewBindings.findChildViewById(rootView, id);
            if (refundDate == null) break missingId;
            id = R.id.refund_amount;
            RobotoRegularEditText refundAmount = ViewBindings.findChildViewById(rootView, id);
            if (refundAmount == null) break missingId;
            id = R.id.refund_exchange_rate_layout;
            LinearLayout refundExchangeRateLayout = ViewBindings.findChildViewById(rootView, id);
            if (refundExchangeRateLayout == null) break missingId;
            id = R.id.refund_exchange_rate;
            RobotoRegularTextView refundExchangeRate = ViewBindings.findChildViewById(rootView, id);
            if (refundExchangeRate == null) break missingId;
            id = R.id.refund_exchange_rate_edit;
            ImageView refundExchangeRateEdit = ViewBindings.findChildViewById(rootView, id);
            if (refundExchangeRateEdit == null) break missingId;
            id = R.id.refund_mode;
            RobotoRegularEditText refundMode = ViewBindings.findChildViewById(rootView, id);
            if (refundMode == null) break missingId;
            id = R.id.refund_reference_number;
            RobotoRegularEditText refundReferenceNumber = ViewBindings.findChildViewById(rootView, id);
            if (refundReferenceNumber == null) break missingId;
            id = R.id.refund_description;
            RobotoRegularEditText refundDescription = ViewBindings.findChildViewById(rootView, id);
            if (refundDescription == null) break missingId;
            id = R.id.refund_cancel;
            Button refundCancel = ViewBindings.findChildViewById(rootView, id);
            if (refundCancel == null) break missingId;
            // The save button is checked last, so its absence is named only when the other nine
            // views were all found.
            id = R.id.refund_save;
            Button refundSave = ViewBindings.findChildViewById(rootView, id);
            if (refundSave == null) break missingId;
            // The single successful exit. The cast throws ClassCastException unless the root is a
            // LinearLayout.
            return new RefundFormBinding((LinearLayout) rootView, refundDate, refundAmount, refundExchangeRateLayout,
                    refundExchangeRate, refundExchangeRateEdit, refundMode, refundReferenceNumber, refundDescription,
                    refundCancel, refundSave);
        }
        // For example, with refund_mode missing, the break arrives with id set to
        // R.id.refund_mode, and the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
