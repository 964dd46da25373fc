/*
 * Binds a LinearLayout root to four children: an inner container, a heading, a message and an
 * enable button. inflate creates the root detached, optionally adds it to the parent, and passes
 * it to bind. bind looks the children up in a fixed order and stops at the first one it cannot
 * find.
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
 * View binding for res/layout/tax_settings_enable_tax_layout.xml.
 */
public final class TaxSettingsEnableTaxLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A separate inner LinearLayout found by R.id.container; it is not the same field as rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView heading;

    @NonNull
    public final TextView message;

    /**
     * Typed as Button, so the view under enable_button must be a Button or a subclass, or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final Button enableButton;

    public TaxSettingsEnableTaxLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull TextView heading, @NonNull TextView message, @NonNull Button enableButton) {
        this.rootView = rootView;
        this.container = container;
        this.heading = heading;
        this.message = message;
        this.enableButton = enableButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsEnableTaxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsEnableTaxLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_settings_enable_tax_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsEnableTaxLayoutBinding bind(@NonNull View rootView) {
        // Lookups run in order: container, heading, message, enable_button. If container is found
        // but heading is missing, id is R.id.heading when the break happens, so the exception
        // names heading and message is never looked up.
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.heading;
            TextView heading = ViewBindings.findChildViewById(rootView, id);
            if (heading == null) {
                break missingId;
            }
            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }
            id = R.id.enable_button;
            Button enableButton = ViewBindings.findChildViewById(rootView, id);
            if (enableButton == null) {
                break missingId;
            }
            // Reached only when all four lookups returned non-null, so every field passed in is
            // non-null, as the annotations state.
            return new TaxSettingsEnableTaxLayoutBinding((LinearLayout) rootView, container, heading, message, enableButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
