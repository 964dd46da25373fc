/*
 * Binds tax_settings_registered_on: a LinearLayout root wrapping one included date container under
 * id date_layout. bind locates that include and delegates its internals to
 * TaxSettingsDateContainerBinding.bind, so callers reach the date widgets through dateLayout. Only
 * the three-argument inflate exists, so callers must state the parent and whether to attach.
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
 * View binding for res/layout/tax_settings_registered_on.xml.
 */
public final class TaxSettingsRegisteredOnBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding built from the date_layout view. Its own lookups run inside
     * TaxSettingsDateContainerBinding.bind.
     */
    @NonNull
    public final TaxSettingsDateContainerBinding dateLayout;

    public TaxSettingsRegisteredOnBinding(@NonNull LinearLayout rootView, @NonNull TaxSettingsDateContainerBinding dateLayout) {
        this.rootView = rootView;
        this.dateLayout = dateLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsRegisteredOnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The returned view is the layout root because attach is passed as false. attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.tax_settings_registered_on, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsRegisteredOnBinding bind(@NonNull View rootView) {
        int id;
        // A missing date_layout view leaves id as R.id.date_layout, which the thrown message then
        // names. The nested bind is skipped in that case.
        missingId: {
            id = R.id.date_layout;
            View dateLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (dateLayoutView == null) {
                break missingId;
            }
            TaxSettingsDateContainerBinding dateLayout = TaxSettingsDateContainerBinding.bind(dateLayoutView);
            // Requires a LinearLayout root; any other type throws ClassCastException.
            return new TaxSettingsRegisteredOnBinding((LinearLayout) rootView, dateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
