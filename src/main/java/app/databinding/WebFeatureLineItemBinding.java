/*
 * Holds the feature_icon image, the learn_more text and the divider of the web_feature_line_item
 * layout. bind checks its argument first, then finds the three children in that order. Both
 * inflate overloads reach bind with a freshly inflated root, and the finished binding keeps only
 * the found views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/web_feature_line_item.xml.
 */
public final class WebFeatureLineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView featureIcon;

    @NonNull
    public final TextView learnMore;

    @NonNull
    public final View divider;

    public WebFeatureLineItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView featureIcon, @NonNull TextView learnMore, @NonNull View divider) {
        this.rootView = rootView;
        this.featureIcon = featureIcon;
        this.learnMore = learnMore;
        this.divider = divider;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebFeatureLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebFeatureLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView instead of by the inflater, so the value passed to bind is
        // the item's own root; attachToParent true requires a parent.
        View root = inflater.inflate(R.layout.web_feature_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static WebFeatureLineItemBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView", before any child lookup or
        // getResources call is made on it.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        int id;
        // The first child not found ends the block with its id kept. For example, a layout with
        // neither feature_icon nor divider reports feature_icon.
        missingId: {
            id = R.id.feature_icon;
            ImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
            if (featureIcon == null) {
                break missingId;
            }
            id = R.id.learn_more;
            TextView learnMore = ViewBindings.findChildViewById(rootView, id);
            if (learnMore == null) {
                break missingId;
            }
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }
            // Requires a LinearLayout root; any other root type throws ClassCastException here.
            return new WebFeatureLineItemBinding((LinearLayout) rootView, featureIcon, learnMore, divider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
