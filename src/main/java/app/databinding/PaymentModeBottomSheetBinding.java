/*
 * Holds the payment mode sheet's views: three check boxes, a progress bar and a save button under
 * a LinearLayout root. Both inflate overloads end in bind. bind looks the children up in a fixed
 * order and either builds the binding with all six views or throws for the first child not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/payment_mode_bottom_sheet.xml.
 */
public final class PaymentModeBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** ACH (bank). */
    @NonNull
    public final CheckBox firstCheckBox;

    /** Credit card. */
    @NonNull
    public final CheckBox middleCheckBox;

    /** iDEAL. */
    @NonNull
    public final CheckBox thirdCheckBox;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button saveButton;

    /**
     * Public, so callers can also build one from views they already hold; bind is the path that
     * checks each one is present.
     */
    public PaymentModeBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull CheckBox firstCheckBox, @NonNull CheckBox middleCheckBox, @NonNull CheckBox thirdCheckBox, @NonNull ProgressBar progressBar, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.firstCheckBox = firstCheckBox;
        this.middleCheckBox = middleCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentModeBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is left unattached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentModeBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params; attaching is done by hand on the next lines and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.payment_mode_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentModeBottomSheetBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so on failure it names the view just missed; e.g.
        // if the third box is absent, the message names third_check_box and the progress bar and
        // button are never searched.
        int id = R.id.first_check_box;
        CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
        if (firstCheckBox != null) {
            id = R.id.middle_check_box;
            CheckBox middleCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (middleCheckBox != null) {
                id = R.id.third_check_box;
                CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
                if (thirdCheckBox != null) {
                    id = R.id.progress_bar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                    if (progressBar != null) {
                        id = R.id.save_button;
                        Button saveButton = ViewBindings.findChildViewById(rootView, id);
                        if (saveButton != null) {
                            // Requires the layout root to be a LinearLayout; another root type
                            // throws ClassCastException here.
                            return new PaymentModeBottomSheetBinding((LinearLayout) rootView, firstCheckBox, middleCheckBox, thirdCheckBox, progressBar, saveButton);
                        }
                    }
                }
            }
        }
        // getResourceName gives the id in its package:type/name form, so the message shows which
        // child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
