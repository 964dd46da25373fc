/*
 * Binds the redacted-address warning layout: a LinearLayout root containing a warning layout, an
 * info icon, a message, a fetch-address layout, and fetch-address and more-info text views, all
 * held as typed references. It can be inflated on its own through inflate or wrapped around an
 * existing view tree through bind; AddressSectionBinding in this package calls bind on its
 * redacted_warning_layout child. bind either returns a binding with all six children set or
 * throws.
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
 * View binding for res/layout/address_section_redacted_warning_layout.xml.
 */
public final class AddressSectionRedactedWarningLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout warningLayout;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final TextView message;

    @NonNull
    public final LinearLayout fetchAddressLayout;

    /**
     * Both actions are plain TextViews; the binding attaches no click handling of its own.
     */
    @NonNull
    public final TextView fetchAddressButton;

    @NonNull
    public final TextView moreInfoButton;

    public AddressSectionRedactedWarningLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout warningLayout, @NonNull ImageView infoIcon, @NonNull TextView message, @NonNull LinearLayout fetchAddressLayout, @NonNull TextView fetchAddressButton, @NonNull TextView moreInfoButton) {
        this.rootView = rootView;
        this.warningLayout = warningLayout;
        this.infoIcon = infoIcon;
        this.message = message;
        this.fetchAddressLayout = fetchAddressLayout;
        this.fetchAddressButton = fetchAddressButton;
        this.moreInfoButton = moreInfoButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddressSectionRedactedWarningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddressSectionRedactedWarningLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false at inflation, so the binding decides attachment; parent must be
        // non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.address_section_redacted_warning_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddressSectionRedactedWarningLayoutBinding bind(@NonNull View rootView) {
        // When called from AddressSectionBinding, rootView is the included view, so the lookups
        // below search only that sub-tree, and ids such as message resolve within it.
        int id;
        // id is assigned before each search, so a break leaves it on the first missing child; if
        // warning_layout, info_icon and message are found but fetch_address_layout is not, the
        // message names fetch_address_layout.
        missingId: {
            id = R.id.warning_layout;
            LinearLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
            if (warningLayout == null) {
                break missingId;
            }
            id = R.id.info_icon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.fetch_address_layout;
            LinearLayout fetchAddressLayout = ViewBindings.findChildViewById(rootView, id);
            if (fetchAddressLayout == null) {
                break missingId;
            }
            id = R.id.fetch_address_button;
            TextView fetchAddressButton = ViewBindings.findChildViewById(rootView, id);
            if (fetchAddressButton == null) {
                break missingId;
            }
            id = R.id.more_info_button;
            TextView moreInfoButton = ViewBindings.findChildViewById(rootView, id);
            if (moreInfoButton == null) {
                break missingId;
            }
            // The cast requires a LinearLayout root; a different root type raises
            // ClassCastException rather than the missing-view exception.
            return new AddressSectionRedactedWarningLayoutBinding((LinearLayout) rootView, warningLayout, infoIcon, message, fetchAddressLayout, fetchAddressButton, moreInfoButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
