/*
 * Gives typed access to the views of an address row. The three inflate overloads narrow to one
 * that inflates without attaching, adds to the parent on request and passes the tree to bind. bind
 * looks up eight children by id in a fixed order and builds the binding only if all are present;
 * the constructor just stores them.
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
 * View binding for res/layout/address_item.xml.
 */
public final class AddressItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView attentionText;

    @NonNull
    public final TextView addressText;

    @NonNull
    public final TextView street2Text;

    @NonNull
    public final TextView cityStateText;

    @NonNull
    public final TextView countryZipText;

    @NonNull
    public final LinearLayout addressContainer;

    @NonNull
    public final ImageView selectedIcon;

    /**
     * Typed as a plain View, so a view of any kind with id more_options is accepted.
     */
    @NonNull
    public final View moreOptions;

    public AddressItemBinding(@NonNull LinearLayout rootView, @NonNull TextView attentionText, @NonNull TextView addressText, @NonNull TextView street2Text, @NonNull TextView cityStateText, @NonNull TextView countryZipText, @NonNull LinearLayout addressContainer, @NonNull ImageView selectedIcon, @NonNull View moreOptions) {
        this.rootView = rootView;
        this.attentionText = attentionText;
        this.addressText = addressText;
        this.street2Text = street2Text;
        this.cityStateText = cityStateText;
        this.countryZipText = countryZipText;
        this.addressContainer = addressContainer;
        this.selectedIcon = selectedIcon;
        this.moreOptions = moreOptions;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root gets no layout params from one and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // The parent supplies layout params only; the row is not attached.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static AddressItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; adding happens below and needs a non-null parent when
        // attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.address_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddressItemBinding bind(@NonNull View rootView) {
        int id;
        // A lookup that returns null breaks out of the block with id naming that view, e.g. a
        // missing selected_icon stops before more_options is tried and the error names
        // selected_icon.
        missingId: {
            id = R.id.attention_text;
            TextView attentionText = ViewBindings.findChildViewById(rootView, id);
            if (attentionText == null) {
                break missingId;
            }
            id = R.id.address_text;
            TextView addressText = ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.street2_text;
            TextView street2Text = ViewBindings.findChildViewById(rootView, id);
            if (street2Text == null) {
                break missingId;
            }
            id = R.id.city_state_text;
            TextView cityStateText = ViewBindings.findChildViewById(rootView, id);
            if (cityStateText == null) {
                break missingId;
            }
            id = R.id.country_zip_text;
            TextView countryZipText = ViewBindings.findChildViewById(rootView, id);
            if (countryZipText == null) {
                break missingId;
            }
            id = R.id.address_container;
            LinearLayout addressContainer = ViewBindings.findChildViewById(rootView, id);
            if (addressContainer == null) {
                break missingId;
            }
            id = R.id.selected_icon;
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }
            id = R.id.more_options;
            View moreOptions = ViewBindings.findChildViewById(rootView, id);
            if (moreOptions == null) {
                break missingId;
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new AddressItemBinding((LinearLayout) rootView, attentionText, addressText, street2Text, cityStateText, countryZipText, addressContainer, selectedIcon, moreOptions);
        }
        // Reached only through a break, so id is always the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
