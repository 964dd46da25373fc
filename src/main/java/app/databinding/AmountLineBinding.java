/*
 * Binds a three-text amount row on a LinearLayout root: amount, description and label, which bind
 * looks up by id in that order. inflate always uses R.layout.amount_line. Any other view tree with
 * these ids and a LinearLayout root can still be wrapped by calling bind on its root.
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
 * View binding for an amount row (res/layout/amount_line.xml, res/layout/retail_cart_amount_line_item.xml):
 * the label, its description and the amount.
 */
public final class AmountLineBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView amountText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView labelText;

    /**
     * References are stored without checks; bind is what ensures they are non-null.
     */
    public AmountLineBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText, @NonNull TextView descriptionText, @NonNull TextView labelText) {
        this.rootView = rootView;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AmountLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the root is attached only through addView below; a null
        // parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.amount_line, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AmountLineBinding bind(@NonNull View rootView) {
        int id;
        // In this labeled block, a null lookup breaks out with id still holding that lookup's id;
        // for example, R.id.label_text when amount_text and description_text were found.
        missingId: {
            id = R.id.amount_text;
            TextView amountText = ViewBindings.findChildViewById(rootView, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.description_text;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            // The root must be a LinearLayout for this cast to succeed.
            return new AmountLineBinding((LinearLayout) rootView, amountText, descriptionText, labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
