/*
 * Binds the global tax layout, a LinearLayout root with an inner container, a registration switch
 * and a details layout. inflate creates the root detached, adds it to the parent on request, and
 * then calls bind. bind fetches the three children in order and throws with the resource name of
 * the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_global_layout.xml.
 */
public final class TaxSettingsGlobalLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Inner LinearLayout under R.id.container, distinct from rootView.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final SwitchCompat registeredSwitch;

    /**
     * A third LinearLayout, found under details_layout, that sits alongside container.
     */
    @NonNull
    public final LinearLayout detailsLayout;

    /**
     * Assignment order is irrelevant because each final field is set exactly once.
     */
    public TaxSettingsGlobalLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull SwitchCompat registeredSwitch, @NonNull LinearLayout detailsLayout) {
        this.detailsLayout = detailsLayout;
        this.registeredSwitch = registeredSwitch;
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsGlobalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsGlobalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when present, supplies layout params only; attaching is left to addView.
        View root = inflater.inflate(R.layout.tax_settings_global_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsGlobalLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Order is container, registered_switch, details_layout. If container is missing, the
            // exception names container and the other two are never looked up.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.registered_switch;
            // The SwitchCompat assignment casts the generic result, so a different widget type
            // under this id throws ClassCastException.
            SwitchCompat registeredSwitch = ViewBindings.findChildViewById(rootView, id);
            if (registeredSwitch == null) {
                break missingId;
            }
            id = R.id.details_layout;
            LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            return new TaxSettingsGlobalLayoutBinding((LinearLayout) rootView, container, registeredSwitch, detailsLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
