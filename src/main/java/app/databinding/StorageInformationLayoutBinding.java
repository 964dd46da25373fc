/*
 * Gives typed access to the storage information panel: its close button and the list container.
 * inflate builds the tree and passes it to bind. bind looks up close_button and then storage_list
 * with nested checks and reports the first one missing by resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/storage_information_layout.xml.
 */
public final class StorageInformationLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final LinearLayout storageList;

    public StorageInformationLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
                                           @NonNull LinearLayout storageList) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.storageList = storageList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StorageInformationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. The root is attached on the next lines, which
        // need a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.storage_information_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static StorageInformationLayoutBinding bind(@NonNull View rootView) {
        // id starts at close_button, so a missing button is reported by that name.
        int id = R.id.close_button;
        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
        if (closeButton != null) {
            // Updated before the second lookup so that, if storage_list is missing, the error
            // names it instead of close_button.
            id = R.id.storage_list;
            LinearLayout storageList = ViewBindings.findChildViewById(rootView, id);
            if (storageList != null) {
                // Casts the root to LinearLayout, throwing ClassCastException for any other root
                // type.
                return new StorageInformationLayoutBinding((LinearLayout) rootView, closeButton, storageList);
            }
        }
        // Reached only when one of the two lookups returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
