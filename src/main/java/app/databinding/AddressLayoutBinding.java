/*
 * Holds typed references to the root LinearLayout of the address layout and three children found
 * by id: an address text, a fields container and a drop-down arrow image. inflate builds the view
 * tree from R.layout.address_layout and passes its root to bind. bind looks up each child in a
 * fixed order and either returns a populated binding or throws. The binding only stores
 * references; filling, showing or hiding the views is left to the caller.
 */
package app.databinding;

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
 * View binding for res/layout/address_layout.xml.
 */
public final class AddressLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView addressValue;

    @NonNull
    public final LinearLayout addressFieldsLayout;

    @NonNull
    public final ImageView dropDownArrow;

    public AddressLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addressValue, @NonNull LinearLayout addressFieldsLayout, @NonNull ImageView dropDownArrow) {
        this.rootView = rootView;
        this.addressValue = addressValue;
        this.addressFieldsLayout = addressFieldsLayout;
        this.dropDownArrow = dropDownArrow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout params for the root;
        // attaching is done separately below, so when attachToParent is true the parent must not
        // be null, or addView throws.
        View root = inflater.inflate(R.layout.address_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddressLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the first view not
        // found; for example, if address_value is present but address_fields_layout is absent, the
        // message ends with address_fields_layout's resource name.
        missingId: {
            id = R.id.address_value;
            TextView addressValue = ViewBindings.findChildViewById(rootView, id);
            if (addressValue == null) {
                break missingId;
            }
            id = R.id.address_fields_layout;
            LinearLayout addressFieldsLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressFieldsLayout == null) {
                break missingId;
            }
            id = R.id.drop_down_arrow;
            ImageView dropDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (dropDownArrow == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here instead of returning a binding.
            return new AddressLayoutBinding((LinearLayout) rootView, addressValue, addressFieldsLayout, dropDownArrow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
