/*
 * Binds the open_register_button layout: a LinearLayout root with a LinearLayout named as the
 * button, a loading indicator of any View type, and a label TextView. Both inflate overloads
 * inflate unattached, optionally add the root to parent, then hand off to bind. bind resolves the
 * three children in a fixed order and fails on the first one that is missing.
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
 * View binding for res/layout/open_register_button.xml.
 */
public final class OpenRegisterButtonBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout openRegisterButton;

    /**
     * Typed only as View, so callers can toggle its visibility but need a cast for anything
     * type-specific.
     */
    @NonNull
    public final View loadingIndicator;

    @NonNull
    public final TextView openRegisterLabel;

    public OpenRegisterButtonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout openRegisterButton, @NonNull View loadingIndicator, @NonNull TextView openRegisterLabel) {
        this.rootView = rootView;
        this.openRegisterButton = openRegisterButton;
        this.loadingIndicator = loadingIndicator;
        this.openRegisterLabel = openRegisterLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OpenRegisterButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OpenRegisterButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.open_register_button, parent, false);
        // With attachToParent true, a null parent throws NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static OpenRegisterButtonBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it names the child that failed;
        // for example, a layout lacking loading_indicator reports that name even though
        // open_register_button was found.
        missingId: {
            id = R.id.open_register_button;
            LinearLayout openRegisterButton = ViewBindings.findChildViewById(rootView, id);
            if (openRegisterButton == null) {
                break missingId;
            }
            id = R.id.loading_indicator;
            View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }
            id = R.id.open_register_label;
            TextView openRegisterLabel = ViewBindings.findChildViewById(rootView, id);
            if (openRegisterLabel == null) {
                break missingId;
            }
            return new OpenRegisterButtonBinding((LinearLayout) rootView, openRegisterButton, loadingIndicator, openRegisterLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
