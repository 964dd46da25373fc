/*
 * Typed handle on the abi_failure_info_dialog_fragment view tree: a LinearLayout root with a
 * warning text and two buttons. inflate creates the layout and passes it to bind, which finds the
 * three children by id in a fixed order and either builds the binding or throws naming the first
 * id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/abi_failure_info_dialog_fragment.xml.
 */
public final class AbiFailureInfoDialogFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView warningMessage;

    @NonNull
    public final Button openStoreButton;

    @NonNull
    public final Button contactSupportButton;

    public AbiFailureInfoDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView warningMessage, @NonNull Button openStoreButton, @NonNull Button contactSupportButton) {
        this.rootView = rootView;
        this.warningMessage = warningMessage;
        this.openStoreButton = openStoreButton;
        this.contactSupportButton = contactSupportButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AbiFailureInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view stays unattached, and the layout attributes of the XML root are
        // dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbiFailureInfoDialogFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.abi_failure_info_dialog_fragment, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AbiFailureInfoDialogFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves the labelled block with id still set to the lookup that failed; for
        // example, a missing open_store_button skips the third lookup and the message below names
        // open_store_button.
        missingId: {
            id = R.id.warning_message;
            TextView warningMessage = ViewBindings.findChildViewById(rootView, id);
            if (warningMessage == null) {
                break missingId;
            }
            id = R.id.open_store_button;
            Button openStoreButton = ViewBindings.findChildViewById(rootView, id);
            if (openStoreButton == null) {
                break missingId;
            }
            id = R.id.contact_support_button;
            Button contactSupportButton = ViewBindings.findChildViewById(rootView, id);
            if (contactSupportButton == null) {
                break missingId;
            }
            // Reached only when all three views were found.
            return new AbiFailureInfoDialogFragmentBinding((LinearLayout) rootView, warningMessage, openStoreButton, contactSupportButton);
        }
        // getResourceName gives the package:type/entry form, so the exception message shows the
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
