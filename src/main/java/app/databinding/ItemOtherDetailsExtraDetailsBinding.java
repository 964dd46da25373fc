/*
 * Binds the item_other_details_extra_details layout, whose only required child is the extra
 * details button, to a holder that also keeps the LinearLayout root. inflate builds the view tree
 * and passes it to bind; bind alone can wrap a tree inflated elsewhere, failing at once if the
 * button id is absent.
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
 * View binding for res/layout/item_other_details_extra_details.xml.
 */
public final class ItemOtherDetailsExtraDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Button extraDetailsButton;

    public ItemOtherDetailsExtraDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button extraDetailsButton) {
        this.rootView = rootView;
        this.extraDetailsButton = extraDetailsButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherDetailsExtraDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherDetailsExtraDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is decided here: the inflater only reads layout params from the parent, and
        // addView below runs just when attachToParent is true.
        View root = inflater.inflate(R.layout.item_other_details_extra_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemOtherDetailsExtraDetailsBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup jumps past the return to the error path with id still holding
        // R.id.extra_details_button, which getResourceName turns into the package:type/entry name
        // shown in the message.
        missingId: {
            id = R.id.extra_details_button;
            Button extraDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (extraDetailsButton == null) {
                break missingId;
            }
            return new ItemOtherDetailsExtraDetailsBinding((LinearLayout) rootView, extraDetailsButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
