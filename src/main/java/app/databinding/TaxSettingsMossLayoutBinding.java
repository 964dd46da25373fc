/*
 * Wraps an inflated tax_settings_moss_layout tree in typed references to its root LinearLayout,
 * its vat_moss CheckBox and its eori_number TextView. Callers either inflate, which builds the
 * tree and then passes it to bind, or call bind on a tree they already hold. bind resolves both
 * children before it constructs anything, so a built instance holds all three views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_settings_moss_layout.xml.
 */
public final class TaxSettingsMossLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the passed view to LinearLayout, so a root of another
     * type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox vatMoss;

    @NonNull
    public final TextView eoriNumber;

    public TaxSettingsMossLayoutBinding(@NonNull LinearLayout rootView, @NonNull CheckBox vatMoss, @NonNull TextView eoriNumber) {
        this.rootView = rootView;
        this.vatMoss = vatMoss;
        this.eoriNumber = eoriNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxSettingsMossLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attachment, the root gets no layout params from a container
        // and stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxSettingsMossLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is fixed to false so the inflater returns the layout's own root rather than the
        // parent. If attachToParent is true and parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.tax_settings_moss_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxSettingsMossLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so a break leaves it holding the id that failed.
        // For example, if vat_moss is found but eori_number is not, id is R.id.eori_number and the
        // message names id/eori_number.
        missingId: {
            id = R.id.vat_moss;
            CheckBox vatMoss = ViewBindings.findChildViewById(rootView, id);
            if (vatMoss == null) {
                break missingId;
            }
            id = R.id.eori_number;
            TextView eoriNumber = ViewBindings.findChildViewById(rootView, id);
            if (eoriNumber == null) {
                break missingId;
            }
            return new TaxSettingsMossLayoutBinding((LinearLayout) rootView, vatMoss, eoriNumber);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
