/*
 * Wraps the root LinearLayout of the retail_checkout_details layout for view binding and holds no
 * child references. An instance comes only from bind on an existing view, since no inflate method
 * is given.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/retail_checkout_details.xml: the checkout's collapsible details
 * section, expanded and collapsed from its arrow.
 */
public final class RetailCheckoutDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public RetailCheckoutDetailsBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailCheckoutDetailsBinding bind(@NonNull View rootView) {
        // Without this explicit check, a null root would pass the cast and be stored without any
        // error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new RetailCheckoutDetailsBinding((LinearLayout) rootView);
    }
}
