/*
 * Binds a LinearLayout section to its info ImageView. inflate creates the section detached, adds
 * it to the parent if asked, and passes it to bind. bind looks up flat_rate_info_icon and either
 * builds the binding or throws a NullPointerException carrying the id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_flat_rate_section.xml.
 */
public final class TaxSettingsFlatRateSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Looked up by R.id.flat_rate_info_icon from the root's children.
     */
    @NonNull
    public final ImageView flatRateInfoIcon;

    public TaxSettingsFlatRateSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView flatRateInfoIcon) {
        this.rootView = rootView;
        this.flatRateInfoIcon = flatRateInfoIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsFlatRateSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is not attached here even when parent is given; addView below does that when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.tax_settings_flat_rate_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsFlatRateSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is set before the lookup so that the failure path can name this view.
            id = R.id.flat_rate_info_icon;
            ImageView flatRateInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (flatRateInfoIcon == null) {
                break missingId;
            }
            // The LinearLayout cast throws ClassCastException if the bound root is some other view
            // type.
            return new TaxSettingsFlatRateSectionBinding((LinearLayout) rootView, flatRateInfoIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
