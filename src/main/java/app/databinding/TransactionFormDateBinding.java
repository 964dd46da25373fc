/*
 * Wraps the inflated date-field row so callers reach its label, its inner date layout and its date
 * text through final fields instead of repeated lookups. inflate builds the row detached,
 * optionally adds it to the parent, and hands it to bind. bind resolves the three children below
 * the root and throws a NullPointerException naming the first id it cannot find. The container
 * field and the private root hold the same LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/transaction_form_date.xml: one labelled date field of the transaction
 * form (the transaction date, the due date).
 */
public final class TransactionFormDateBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not looked up by id: bind casts the root itself, so this is the same object that getRoot
     * returns.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout dateLayout;

    @NonNull
    public final TextView dateText;

    private TransactionFormDateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView label, @NonNull LinearLayout dateLayout, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.container = container;
        this.label = label;
        this.dateLayout = dateLayout;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionFormDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params while the
        // returned view stays the row's own root, which is what bind needs; attaching happens by
        // hand next, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.transaction_form_date, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionFormDateBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the last id tried, so leaving this block early keeps it set to the
        // missing view's id; if date_layout is absent, the message names date_layout rather than
        // label.
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) break missingId;
            id = R.id.date_layout;
            LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
            if (dateLayout == null) break missingId;
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) break missingId;
            LinearLayout container = (LinearLayout) rootView;
            return new TransactionFormDateBinding((LinearLayout) rootView, container, label, dateLayout, dateText);
        }
        // The label and this local share a name without clashing, since Java keeps statement
        // labels in a separate namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
