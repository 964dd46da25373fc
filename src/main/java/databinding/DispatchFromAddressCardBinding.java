/*
 * Binds the dispatch_from_address_card layout to its drop-down arrow, label row and address text.
 * bind confirms the root is non-null, then finds address_drop_down_arrow, address_label_layout and
 * dispatch_from_address_text in that order. Only with all three does it build the binding through
 * the CardView constructor. The LinearLayout constructor keeps just the root and leaves the three
 * child fields null, so the root field is typed ViewGroup to hold either form.
 */
package databinding;

import androidx.cardview.widget.CardView;
import android.widget.ImageView;
import com.zoho.finance.views.RobotoRegularTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/dispatch_from_address_card.xml.
 */
public final class DispatchFromAddressCardBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    /**
     * Null when the binding is built from a LinearLayout root. It is not final, so code may
     * replace it after construction, like the other two child fields.
     */
    @Nullable
    public ImageView addressDropDownArrow;

    @Nullable
    public LinearLayout addressLabelLayout;

    @Nullable
    public RobotoRegularTextView dispatchFromAddressText;

    public DispatchFromAddressCardBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * The form the app's data-binding mapper builds: the root and each child it looked up by id.
     */
    public DispatchFromAddressCardBinding(@NonNull CardView cardRoot, @NonNull ImageView addressDropDownArrow, @NonNull LinearLayout addressLabelLayout, @NonNull RobotoRegularTextView dispatchFromAddressText) {
        this.rootView = cardRoot;
        this.addressDropDownArrow = addressDropDownArrow;
        this.addressLabelLayout = addressLabelLayout;
        this.dispatchFromAddressText = dispatchFromAddressText;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static DispatchFromAddressCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DispatchFromAddressCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false yields the card root itself for bind. With
        // attachToParent true the root is then added to parent, which must be non-null.
        View root = inflater.inflate(R.layout.dispatch_from_address_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DispatchFromAddressCardBinding bind(@NonNull View rootView) {
        // A null root throws here with the message rootView, before any lookup.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id;
        missingId: {
            id = R.id.address_drop_down_arrow;
            ImageView addressDropDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (addressDropDownArrow == null) {
                break missingId;
            }

            // Example: if the arrow exists but address_label_layout does not, id is now
            // R.id.address_label_layout and the break skips to the throw, which names that id.
            id = R.id.address_label_layout;
            LinearLayout addressLabelLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLabelLayout == null) {
                break missingId;
            }

            id = R.id.dispatch_from_address_text;
            RobotoRegularTextView dispatchFromAddressText = ViewBindings.findChildViewById(rootView, id);
            if (dispatchFromAddressText == null) {
                break missingId;
            }

            // The cast needs a CardView root; a root of any other type throws ClassCastException
            // even when all three children are present.
            return new DispatchFromAddressCardBinding((CardView) rootView, addressDropDownArrow, addressLabelLayout, dispatchFromAddressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
