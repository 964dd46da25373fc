/*
 * Binds a LinearLayout holding two spinners, intraTaxSpinner and interTaxSpinner. It has no
 * inflate and a private constructor, so it is built only through bind, as
 * DefaultTaxPreferenceBinding does for its nested section.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/default_tax_spinners.xml.
 */
public final class DefaultTaxSpinnersBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Spinner intraTaxSpinner;
    @NonNull
    public final Spinner interTaxSpinner;

    private DefaultTaxSpinnersBinding(@NonNull LinearLayout rootView, @NonNull Spinner intraTaxSpinner, @NonNull Spinner interTaxSpinner) {
        this.rootView = rootView;
        this.intraTaxSpinner = intraTaxSpinner;
        this.interTaxSpinner = interTaxSpinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DefaultTaxSpinnersBinding bind(@NonNull View rootView) {
        // intra_tax_spinner is checked first. If it is absent, the inter lookup never runs and the
        // error names intra_tax_spinner.
        int id = R.id.intra_tax_spinner;
        Spinner intraTaxSpinner = ViewBindings.findChildViewById(rootView, id);
        if (intraTaxSpinner != null) {
            id = R.id.inter_tax_spinner;
            Spinner interTaxSpinner = ViewBindings.findChildViewById(rootView, id);
            if (interTaxSpinner != null) {
                // The root must be a LinearLayout or the cast throws.
                return new DefaultTaxSpinnersBinding((LinearLayout) rootView, intraTaxSpinner, interTaxSpinner);
            }
        }
        // Reached only when a lookup returned null; id still holds that lookup's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
