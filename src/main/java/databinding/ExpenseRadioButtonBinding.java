/*
 * Gives typed access to the expense radio button layout: a LinearLayout root holding a label
 * TextView and an icon ImageView. Inflating goes through the three-argument inflate, which hands
 * the new root to bind. bind checks the children in a fixed order and builds the object only when
 * both are present. The first child it cannot find is reported in a NullPointerException.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/expense_radio_button.xml.
 */
public final class ExpenseRadioButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView radioButtonLabel;

    @NonNull
    public final ImageView radioButtonIcon;

    public ExpenseRadioButtonBinding(@NonNull LinearLayout rootView, @NonNull TextView radioButtonLabel, @NonNull ImageView radioButtonIcon) {
        this.rootView = rootView;
        this.radioButtonLabel = radioButtonLabel;
        this.radioButtonIcon = radioButtonIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither given container layout params nor
        // attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseRadioButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept out of the inflater call and done with addView below, so a true
        // attachToParent with a null parent fails there.
        View root = inflater.inflate(R.layout.expense_radio_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpenseRadioButtonBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The label is checked first, so a layout missing both children reports
            // radio_button_label rather than the icon.
            id = R.id.radio_button_label;
            TextView radioButtonLabel = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonLabel == null) {
                break missingId;
            }
            id = R.id.radio_button_icon;
            ImageView radioButtonIcon = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonIcon == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after both lookups succeed; a root of another
            // type fails here with a ClassCastException.
            return new ExpenseRadioButtonBinding((LinearLayout) rootView, radioButtonLabel, radioButtonIcon);
        }
        // id still holds the last id tried. For example, if the label is found but the icon is
        // not, the message carries the resource name for radio_button_icon, in the
        // package:type/entry form returned by getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
