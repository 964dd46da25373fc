/*
 * Binds the record_payment_date layout, a root LinearLayout holding a TextView and an EditText.
 * Construction runs inflate, then bind, then the constructor, and bind builds no binding unless
 * both children are found under the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/record_payment_date.xml: a date row of the payment form
 */
public final class RecordPaymentDateBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the given view to this type, so the layout root must be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final EditText dateEditText;

    public RecordPaymentDateBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText, @NonNull EditText dateEditText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.dateEditText = dateEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is used only for layout params; attaching is done separately so bind receives the
        // inflated root.
        View root = inflater.inflate(R.layout.record_payment_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentDateBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, which the exception message uses when a break leaves
        // the block.
        int id;
        missingId: {
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            // Reached only when date_text was found, so a layout lacking both reports date_text.
            id = R.id.date_edit_text;
            EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
            if (dateEditText == null) {
                break missingId;
            }
            return new RecordPaymentDateBinding((LinearLayout) rootView, dateText, dateEditText);
        }
        // getResourceName turns the int id into a readable package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
