/*
 * Binds the dialog_month_year_picker layout, two NumberPicker children under a LinearLayout root,
 * to typed fields. inflate builds the view tree and hands it to bind. bind looks up the month
 * picker first and then the year picker. If either is missing, it throws with the resource name of
 * the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/dialog_month_year_picker.xml.
 */
public final class DialogMonthYearPickerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final NumberPicker monthPicker;

    @NonNull
    public final NumberPicker yearPicker;

    /**
     * Stores the root and both pickers; it does no lookups of its own.
     */
    public DialogMonthYearPickerBinding(@NonNull LinearLayout rootView, @NonNull NumberPicker monthPicker, @NonNull NumberPicker yearPicker) {
        this.rootView = rootView;
        this.monthPicker = monthPicker;
        this.yearPicker = yearPicker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_month_year_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DialogMonthYearPickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up first, so when both pickers are absent the error names month_picker.
            id = R.id.month_picker;
            NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
            if (monthPicker == null) {
                break missingId;
            }
            id = R.id.year_picker;
            NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
            if (yearPicker == null) {
                break missingId;
            }
            // Reached only when both pickers exist; the root must be a LinearLayout or the cast
            // throws.
            return new DialogMonthYearPickerBinding((LinearLayout) rootView, monthPicker, yearPicker);
        }
        // Resolves the failed id to its full resource name, such as one ending in
        // ":id/year_picker" when only the second lookup fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
