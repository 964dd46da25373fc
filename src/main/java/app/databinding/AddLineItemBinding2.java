/*
 * Binds the second line item section: a price book spinner, a details view and a pair of radio
 * buttons under a LinearLayout root. AddLineItemBinding reaches it through its includedLayout
 * field by passing the include's root to bind, and the standalone inflate overloads also end in
 * bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/add_line_item2.xml.
 */
public final class AddLineItemBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Spinner priceBookSpinner;

    /**
     * Typed as a plain View, so any view class under details_view satisfies the lookup.
     */
    @NonNull
    public final View detailsView;

    /**
     * Found independently by id; this binding adds no link between the two radio buttons.
     */
    @NonNull
    public final RadioButton enabledRadio;

    @NonNull
    public final RadioButton disabledRadio;

    public AddLineItemBinding2(@NonNull LinearLayout rootView, @NonNull Spinner priceBookSpinner, @NonNull View detailsView, @NonNull RadioButton enabledRadio, @NonNull RadioButton disabledRadio) {
        this.rootView = rootView;
        this.priceBookSpinner = priceBookSpinner;
        this.detailsView = detailsView;
        this.enabledRadio = enabledRadio;
        this.disabledRadio = disabledRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddLineItemBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddLineItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached because inflate with attachToRoot true would return parent rather than
        // this root; attaching then requires a non-null parent.
        View root = inflater.inflate(R.layout.add_line_item2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddLineItemBinding2 bind(@NonNull View rootView) {
        int id;
        // Checks run in the order price_book_spinner, details_view, enabled_radio, disabled_radio
        // and stop at the first absent id. When called from AddLineItemBinding.bind, the resulting
        // exception passes straight out of that outer bind.
        missingId: {
            id = R.id.price_book_spinner;
            Spinner priceBookSpinner = ViewBindings.findChildViewById(rootView, id);
            if (priceBookSpinner == null) {
                break missingId;
            }
            id = R.id.details_view;
            View detailsView = ViewBindings.findChildViewById(rootView, id);
            if (detailsView == null) {
                break missingId;
            }
            id = R.id.enabled_radio;
            RadioButton enabledRadio = ViewBindings.findChildViewById(rootView, id);
            if (enabledRadio == null) {
                break missingId;
            }
            id = R.id.disabled_radio;
            RadioButton disabledRadio = ViewBindings.findChildViewById(rootView, id);
            if (disabledRadio == null) {
                break missingId;
            }
            return new AddLineItemBinding2((LinearLayout) rootView, priceBookSpinner, detailsView, enabledRadio, disabledRadio);
        }
        // Builds the message from the full resource name, so a missing disabled_radio gives a
        // message ending in ":id/disabled_radio".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
