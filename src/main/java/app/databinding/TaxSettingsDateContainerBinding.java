/*
 * Binds a small layout with a LinearLayout root that holds a nested LinearLayout and a TextView.
 * Only the three-argument inflate exists here, so callers always state the parent and whether to
 * attach. bind checks date_container before date_text and reports the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_date_container.xml.
 */
public final class TaxSettingsDateContainerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A separate view from rootView, even though both are LinearLayouts. bind finds it by id below
     * the root, and the root itself is not searched.
     */
    @NonNull
    public final LinearLayout dateContainer;

    @NonNull
    public final TextView dateText;

    public TaxSettingsDateContainerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dateContainer, @NonNull TextView dateText) {
        this.rootView = rootView;
        this.dateContainer = dateContainer;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsDateContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build suitable LayoutParams while still
        // returning this layout's root.
        View root = inflater.inflate(R.layout.tax_settings_date_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsDateContainerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.date_container;
            LinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
            if (dateContainer == null) {
                break missingId;
            }
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }
            // Argument order matters here. dateContainer and rootView share a type, so swapping
            // them would compile but store the wrong views.
            return new TaxSettingsDateContainerBinding((LinearLayout) rootView, dateContainer, dateText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
