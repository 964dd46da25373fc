/*
 * Wraps a LinearLayout section and its info ImageView. inflate builds the section detached, adds
 * it to a parent on request, and then calls bind. bind resolves eori_info_icon by id or throws a
 * NullPointerException naming it, so a binding is never returned with a null field.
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
 * View binding for res/layout/tax_settings_eori_section.xml.
 */
public final class TaxSettingsEoriSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView eoriInfoIcon;

    /**
     * Field order in the assignments does not matter here because both are final and each is set
     * exactly once.
     */
    public TaxSettingsEoriSectionBinding(@NonNull LinearLayout rootView, @NonNull ImageView eoriInfoIcon) {
        this.eoriInfoIcon = eoriInfoIcon;
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsEoriSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsEoriSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the attach happens separately
        // through addView.
        View root = inflater.inflate(R.layout.tax_settings_eori_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsEoriSectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.eori_info_icon;
            // The assignment to ImageView casts the generic result, so a view of another type
            // under this id throws ClassCastException rather than failing the null check.
            ImageView eoriInfoIcon = ViewBindings.findChildViewById(rootView, id);
            if (eoriInfoIcon == null) {
                break missingId;
            }
            return new TaxSettingsEoriSectionBinding((LinearLayout) rootView, eoriInfoIcon);
        }
        // This is reached only through the break, so id is always R.id.eori_info_icon at this
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
