package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/transaction_date_field.xml: a transaction form's date field, its
 * label (where the picker opens and errors show) and the current date value.
 */
public final class TransactionDateFieldBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView labelText;

    @NonNull
    public final RobotoRegularTextView valueText;

    public TransactionDateFieldBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView labelText, @NonNull RobotoRegularTextView valueText) {
        this.rootView = rootView;
        this.labelText = labelText;
        this.valueText = valueText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionDateFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionDateFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.transaction_date_field, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionDateFieldBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.label_text;
            RobotoRegularTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.value_text;
            RobotoRegularTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }
            return new TransactionDateFieldBinding((LinearLayout) rootView, labelText, valueText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
