/*
 * Binds the e-way-bill filter title layout, a root with a save button and a close button. The
 * fields are typed View, so the public constructor can also wrap other views, as DateRangeBinding
 * does with its close-save bar. inflate and bind check both buttons by id and throw on the first
 * one absent.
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
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/date_range_e_way_bill_filter_title_layout.xml.
 */
public final class DateRangeEWayBillFilterTitleLayoutBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    /** The save and close views: this layout's buttons, or the close_save bar's save text and close image. */
    @NonNull
    public final View saveButton;

    @NonNull
    public final View closeButton;

    /**
     * No checks run here; the caller guarantees all three views.
     */
    public DateRangeEWayBillFilterTitleLayoutBinding(@NonNull View rootView, @NonNull View saveButton, @NonNull View closeButton) {
        this.rootView = rootView;
        this.saveButton = saveButton;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DateRangeEWayBillFilterTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DateRangeEWayBillFilterTitleLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is built unattached and then added by hand, so attachToParent with a null
        // parent fails at addView.
        View root = inflater.inflate(R.layout.date_range_e_way_bill_filter_title_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DateRangeEWayBillFilterTitleLayoutBinding bind(@NonNull View rootView) {
        // The labeled block leaves id on the failed lookup. save_button is tried first, so with
        // both buttons missing the error names save_button.
        int id;
        missingId: {
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.close_button;
            Button closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            // bind demands Buttons and a LinearLayout root, narrower than the View fields allow.
            return new DateRangeEWayBillFilterTitleLayoutBinding((LinearLayout) rootView, saveButton, closeButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
