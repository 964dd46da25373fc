/*
 * Binds a single date row made of a label and a value text view, found by the ids rr_date_label
 * and rr_date_text. The revenue recognition sheet binds this layout twice, once for the start date
 * and once for the end date. Each bind runs against the view found for that date, so the two rows
 * do not see each other's views.
 */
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
 * View binding for res/layout/revenue_recognition_date.xml.
 */
public final class RevenueRecognitionDateBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dateLabel;

    @NonNull
    public final TextView dateText;

    public RevenueRecognitionDateBinding(@NonNull LinearLayout rootView, @NonNull TextView dateLabel, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.dateLabel = dateLabel;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RevenueRecognitionDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RevenueRecognitionDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is not attached during inflation, so bind sees this layout's root. With
        // attachToParent true it is added afterwards, and parent must be non-null.
        View root = inflater.inflate(R.layout.revenue_recognition_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RevenueRecognitionDateBinding bind(@NonNull View rootView) {
        int id;
        // A missing label stops the search before the value is looked up, and the message then
        // names rr_date_label. When this bind is called from the sheet, that name reaches the
        // caller instead of the sheet's own start or end id.
        missingId: {
            id = R.id.rr_date_label;
            TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
            if (dateLabel == null) {
                break missingId;
            }
            id = R.id.rr_date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            return new RevenueRecognitionDateBinding((LinearLayout) rootView, dateLabel, dateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
