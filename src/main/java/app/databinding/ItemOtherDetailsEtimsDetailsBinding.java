/*
 * Holds typed references to the views of the item_other_details_etims_details layout. Either
 * inflate overload builds the layout and hands its root to bind, which finds the separator and the
 * two buttons by id and builds the holder; bind can also wrap a root inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_other_details_etims_details.xml.
 */
public final class ItemOtherDetailsEtimsDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View pushSeparator;

    @NonNull
    public final Button pushButton;

    @NonNull
    public final Button redirectButton;

    public ItemOtherDetailsEtimsDetailsBinding(@NonNull LinearLayout rootView, @NonNull View pushSeparator, @NonNull Button pushButton, @NonNull Button redirectButton) {
        this.rootView = rootView;
        this.pushSeparator = pushSeparator;
        this.pushButton = pushButton;
        this.redirectButton = redirectButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherDetailsEtimsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherDetailsEtimsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from it
        // without adding the view, so the root is attached at most once, below.
        View root = inflater.inflate(R.layout.item_other_details_etims_details, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemOtherDetailsEtimsDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view it was
        // seeking, so the code after the block knows which name to report; reaching the return
        // means all three were found.
        missingId: {
            id = R.id.push_separator;
            View pushSeparator = ViewBindings.findChildViewById(rootView, id);
            if (pushSeparator == null) {
                break missingId;
            }
            id = R.id.push_button;
            Button pushButton = ViewBindings.findChildViewById(rootView, id);
            if (pushButton == null) {
                break missingId;
            }
            id = R.id.redirect_button;
            Button redirectButton = ViewBindings.findChildViewById(rootView, id);
            if (redirectButton == null) {
                break missingId;
            }
            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemOtherDetailsEtimsDetailsBinding((LinearLayout) rootView, pushSeparator, pushButton, redirectButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
