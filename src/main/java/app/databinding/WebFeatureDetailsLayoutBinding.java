/*
 * Holds the two required children of the web_feature_details_layout layout, integration_list and
 * close, behind final fields. Both inflate overloads funnel into bind, which finds the children in
 * that order. It either builds the binding or throws naming the first absent id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/web_feature_details_layout.xml.
 */
public final class WebFeatureDetailsLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout integrationList;

    @NonNull
    public final View close;

    public WebFeatureDetailsLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout integrationList, @NonNull View close) {
        this.rootView = rootView;
        this.integrationList = integrationList;
        this.close = close;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebFeatureDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebFeatureDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attaching is a separate addView so bind always
        // receives the inflated root itself, and attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.web_feature_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static WebFeatureDetailsLayoutBinding bind(@NonNull View rootView) {
        int id;
        // If integration_list is absent the search stops at once, so the message names it even
        // when close is missing too.
        missingId: {
            id = R.id.integration_list;
            LinearLayout integrationList = ViewBindings.findChildViewById(rootView, id);
            if (integrationList == null) {
                break missingId;
            }
            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            // A root that is not a LinearLayout makes this cast throw ClassCastException.
            return new WebFeatureDetailsLayoutBinding((LinearLayout) rootView, integrationList, close);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
