/*
 * Holds the four required children of the web_feature_layout layout: close, web_app_link,
 * web_url_copy and elta_tor, typed as View, TextView, View and LinearLayout. inflate creates the
 * root and hands it to bind. bind searches for the children in that order and builds the immutable
 * binding only when all are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/web_feature_layout.xml.
 */
public final class WebFeatureLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View close;

    @NonNull
    public final TextView webAppLink;

    @NonNull
    public final View webUrlCopy;

    @NonNull
    public final LinearLayout eltaTor;

    public WebFeatureLayoutBinding(@NonNull LinearLayout rootView, @NonNull View close, @NonNull TextView webAppLink, @NonNull View webUrlCopy, @NonNull LinearLayout eltaTor) {
        this.rootView = rootView;
        this.close = close;
        this.webAppLink = webAppLink;
        this.webUrlCopy = webUrlCopy;
        this.eltaTor = eltaTor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebFeatureLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is the layout root, not parent; the
        // explicit addView then attaches it, which needs a non-null parent.
        View root = inflater.inflate(R.layout.web_feature_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static WebFeatureLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress, and breaking out keeps its value for getResourceName.
        // Example: with close present but web_app_link absent, id is R.id.web_app_link when the
        // block exits, so web_url_copy and elta_tor are never searched.
        missingId: {
            id = R.id.close;
            View close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }
            id = R.id.web_app_link;
            TextView webAppLink = ViewBindings.findChildViewById(rootView, id);
            if (webAppLink == null) {
                break missingId;
            }
            id = R.id.web_url_copy;
            View webUrlCopy = ViewBindings.findChildViewById(rootView, id);
            if (webUrlCopy == null) {
                break missingId;
            }
            id = R.id.elta_tor;
            // The assignment casts the found view to LinearLayout, so a view of another class
            // under this id throws ClassCastException instead of reaching the missing-id path.
            LinearLayout eltaTor = ViewBindings.findChildViewById(rootView, id);
            if (eltaTor == null) {
                break missingId;
            }
            return new WebFeatureLayoutBinding((LinearLayout) rootView, close, webAppLink, webUrlCopy, eltaTor);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
