/*
 * Holds the root of the payment options configure bottom sheet and its two card views, so callers
 * can reach them without searching by id again. Both inflate overloads end in bind, and bind can
 * also be called on a view tree the caller already has. bind either returns a binding with every
 * field set or throws, so a caller never gets a partly filled binding. The class only stores view
 * references and sets no text, state or listeners.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;

/**
 * View binding for res/layout/payment_options_configure_bottom_sheet.xml.
 */
public final class PaymentOptionsConfigureBottomSheetBinding implements ViewBinding {
    /**
     * The layout's root. bind casts the view it is given to InsetAwareLinearLayout, so a tree
     * whose top view is of any other class fails there with ClassCastException.
     */
    @NonNull
    public final InsetAwareLinearLayout rootView;

    /**
     * Typed as plain View, so callers get only View methods on this card unless they cast it
     * themselves.
     */
    @NonNull
    public final View configureUpiCardview;

    @NonNull
    public final View setupPgCardview;

    public PaymentOptionsConfigureBottomSheetBinding(@NonNull InsetAwareLinearLayout rootView, @NonNull View configureUpiCardview, @NonNull View setupPgCardview) {
        this.rootView = rootView;
        this.configureUpiCardview = configureUpiCardview;
        this.setupPgCardview = setupPgCardview;
    }

    @Override
    @NonNull
    public InsetAwareLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentOptionsConfigureBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root takes no layout params from a container and is
        // returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentOptionsConfigureBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed with attachToRoot false so the inflater can build layout params for it
        // without adding the view. The add is left to the caller's flag on the next lines. When
        // attachToParent is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.payment_options_configure_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentOptionsConfigureBottomSheetBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block because the code after the block reads it. After a
        // break it still holds the id whose lookup failed.
        int id;
        missingId: {
            id = R.id.configure_upi_cardview;
            View configureUpiCardview = ViewBindings.findChildViewById(rootView, id);
            if (configureUpiCardview == null) {
                break missingId;
            }
            id = R.id.setup_pg_cardview;
            View setupPgCardview = ViewBindings.findChildViewById(rootView, id);
            if (setupPgCardview == null) {
                break missingId;
            }
            return new PaymentOptionsConfigureBottomSheetBinding((InsetAwareLinearLayout) rootView, configureUpiCardview, setupPgCardview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
