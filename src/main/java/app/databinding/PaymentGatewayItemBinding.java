/*
 * Holds one gateway option row: a default-choice checkbox, a radio group of options and a
 * secondary option view under a LinearLayout root. inflate builds payment_gateway_item detached,
 * adds it to parent only when asked, and passes the root to bind. bind checks the three children
 * in order and reports the first one missing by its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/payment_gateway_item.xml.
 */
public final class PaymentGatewayItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox defaultOption;

    @NonNull
    public final RadioGroup optionsGroup;

    /**
     * Typed as a plain View, so bind accepts any kind of view under secondary_option.
     */
    @NonNull
    public final View secondaryOption;

    public PaymentGatewayItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox defaultOption, @NonNull RadioGroup optionsGroup, @NonNull View secondaryOption) {
        this.rootView = rootView;
        this.defaultOption = defaultOption;
        this.optionsGroup = optionsGroup;
        this.secondaryOption = secondaryOption;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentGatewayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentGatewayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false; parent must be non-null when attachToParent is true,
        // because the next line adds to it.
        View root = inflater.inflate(R.layout.payment_gateway_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentGatewayItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked first: when several children are missing, the message always names the
            // earliest in this order.
            id = R.id.default_option;
            CheckBox defaultOption = ViewBindings.findChildViewById(rootView, id);
            if (defaultOption == null) {
                break missingId;
            }
            id = R.id.options_group;
            RadioGroup optionsGroup = ViewBindings.findChildViewById(rootView, id);
            if (optionsGroup == null) {
                break missingId;
            }
            id = R.id.secondary_option;
            // Found with View as its type, so no cast to a particular widget class happens here.
            View secondaryOption = ViewBindings.findChildViewById(rootView, id);
            if (secondaryOption == null) {
                break missingId;
            }
            // Reached only when all three exist; the cast requires a LinearLayout root.
            return new PaymentGatewayItemBinding((LinearLayout) rootView, defaultOption, optionsGroup, secondaryOption);
        }
        // The name comes from the id left in place by the break, such as options_group when only
        // the radio group is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
