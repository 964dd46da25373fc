/*
 * Binds the record_payment_notes layout, a root LinearLayout with two EditTexts and a CheckBox
 * beneath it. inflate loads the layout and passes its root to bind, which finds the three children
 * in a fixed order and builds the binding only if all exist. Any failed lookup skips construction
 * and ends in a NullPointerException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/record_payment_notes.xml: the reference, notes and thank-you mail fields of the payment form
 */
public final class RecordPaymentNotesBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText referenceNumber;

    @NonNull
    public final EditText description;

    @NonNull
    public final CheckBox contactPersonsCheckbox;

    /**
     * Both EditText arguments share a type, so swapping referenceNumber and description would
     * still compile; bind passes them in field order.
     */
    public RecordPaymentNotesBinding(@NonNull LinearLayout rootView, @NonNull EditText referenceNumber, @NonNull EditText description, @NonNull CheckBox contactPersonsCheckbox) {
        this.rootView = rootView;
        this.referenceNumber = referenceNumber;
        this.description = description;
        this.contactPersonsCheckbox = contactPersonsCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordPaymentNotesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the XML root's layout_* attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordPaymentNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent only supplies layout params; attaching happens below and requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.record_payment_notes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RecordPaymentNotesBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress so the exception can name it.
        int id;
        missingId: {
            id = R.id.reference_number;
            EditText referenceNumber = ViewBindings.findChildViewById(rootView, id);
            if (referenceNumber == null) {
                break missingId;
            }
            id = R.id.description;
            EditText description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }
            // Looked up last: when description and contact_persons_checkbox are both absent,
            // description is named.
            id = R.id.contact_persons_checkbox;
            CheckBox contactPersonsCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (contactPersonsCheckbox == null) {
                break missingId;
            }
            // The LinearLayout cast is reached only when all three children are present.
            return new RecordPaymentNotesBinding((LinearLayout) rootView, referenceNumber, description, contactPersonsCheckbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
