/*
 * Gives typed access to the item create actions bar layout, with a LinearLayout root. The root
 * holds a taxable SwitchCompat, taxable and non-taxable radio buttons, an exemption LinearLayout
 * and an autocomplete field for the exemption reason. The inflate overloads inflate the layout and
 * pass its root to bind. bind checks all five children in a fixed order and only then builds the
 * binding. If any child is missing it throws, naming the first one not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;
import com.zoho.finance.views.RobotoRegularRadioButton;

/**
 * View binding for res/layout/item_create_actions_bar.xml: the taxable toggle with its taxable / non-taxable choice and exemption reason, for regions outside the US and Canada.
 */
public final class ItemCreateActionsBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat taxableToggle;

    @NonNull
    public final RobotoRegularRadioButton taxable;

    @NonNull
    public final RobotoRegularRadioButton nonTaxable;

    /**
     * exemptionLayout and exemptionReason are separate fields. bind finds each by id under the
     * root without checking whether one sits inside the other.
     */
    @NonNull
    public final LinearLayout exemptionLayout;

    @NonNull
    public final RobotoRegularAutocompleteTextView exemptionReason;

    /**
     * The constructor only stores what it is given; lookups and checks happen in bind.
     */
    public ItemCreateActionsBarBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat taxableToggle, @NonNull RobotoRegularRadioButton taxable, @NonNull RobotoRegularRadioButton nonTaxable, @NonNull LinearLayout exemptionLayout, @NonNull RobotoRegularAutocompleteTextView exemptionReason) {
        this.rootView = rootView;
        this.taxableToggle = taxableToggle;
        this.taxable = taxable;
        this.nonTaxable = nonTaxable;
        this.exemptionLayout = exemptionLayout;
        this.exemptionReason = exemptionReason;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateActionsBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateActionsBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used by the inflater only for layout params; attaching is done by addView
        // below, which needs a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.item_create_actions_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateActionsBarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The check order is toggle, taxable, non-taxable, exemption layout, exemption reason,
            // and the first null lookup ends the search.
            id = R.id.taxable_toggle;
            SwitchCompat taxableToggle = ViewBindings.findChildViewById(rootView, id);
            if (taxableToggle == null) {
                break missingId;
            }
            id = R.id.taxable;
            RobotoRegularRadioButton taxable = ViewBindings.findChildViewById(rootView, id);
            if (taxable == null) {
                break missingId;
            }
            // If the taxable button is found but non_taxable is not, the block breaks here and the
            // message names non_taxable.
            id = R.id.non_taxable;
            RobotoRegularRadioButton nonTaxable = ViewBindings.findChildViewById(rootView, id);
            if (nonTaxable == null) {
                break missingId;
            }
            id = R.id.exemption_layout;
            LinearLayout exemptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (exemptionLayout == null) {
                break missingId;
            }
            // exemption_reason is the last required lookup, so it is reported only when all four
            // earlier children were found.
            id = R.id.exemption_reason;
            RobotoRegularAutocompleteTextView exemptionReason = ViewBindings.findChildViewById(rootView, id);
            if (exemptionReason == null) {
                break missingId;
            }
            // All five children are present at this point; the root must still be a LinearLayout
            // or the cast throws a ClassCastException.
            return new ItemCreateActionsBarBinding((LinearLayout) rootView, taxableToggle, taxable, nonTaxable, exemptionLayout, exemptionReason);
        }
        // id holds whichever lookup returned null, and getResourceName turns it into the full
        // package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
