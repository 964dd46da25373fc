/*
 * Holds typed references to the views of cis_tax_layout: a registered switch, a dependent
 * LinearLayout, a type spinner, two optional rows holding utr and nino text fields, and a
 * percentage row with its spinner, all under a LinearLayout root. There is no inflate method, so
 * callers must already have the view tree and pass its root to bind. bind runs nine lookups as
 * nested ifs, each guarded by the previous success, and falls through to a NullPointerException
 * naming the first missing id; the private constructor makes bind the only way to get an instance.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/cis_tax_layout.xml.
 */
public final class CisTaxLayoutBinding implements ViewBinding {
    /**
     * bind casts the given view to LinearLayout, so a root of another type fails with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * A SwitchCompat; bind's assignment cast throws ClassCastException if cis_registered_switch is
     * on another kind of view.
     */
    @NonNull
    public final SwitchCompat cisRegisteredSwitch;
    @NonNull
    public final LinearLayout dependentView;
    @NonNull
    public final Spinner cisTypeSpinner;
    @NonNull
    public final LinearLayout optionalRowPrimary;
    @NonNull
    public final EditText utr;
    @NonNull
    public final LinearLayout optionalRowSecondary;
    @NonNull
    public final EditText nino;
    @NonNull
    public final LinearLayout cisPercentageLayout;
    @NonNull
    public final Spinner cisPercentageSpinner;

    /**
     * Private: instances exist only after bind has found all nine views.
     */
    private CisTaxLayoutBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat cisRegisteredSwitch,
            @NonNull LinearLayout dependentView, @NonNull Spinner cisTypeSpinner, @NonNull LinearLayout optionalRowPrimary,
            @NonNull EditText utr, @NonNull LinearLayout optionalRowSecondary, @NonNull EditText nino,
            @NonNull LinearLayout cisPercentageLayout, @NonNull Spinner cisPercentageSpinner) {
        this.rootView = rootView;
        this.cisRegisteredSwitch = cisRegisteredSwitch;
        this.dependentView = dependentView;
        this.cisTypeSpinner = cisTypeSpinner;
        this.optionalRowPrimary = optionalRowPrimary;
        this.utr = utr;
        this.optionalRowSecondary = optionalRowSecondary;
        this.nino = nino;
        this.cisPercentageLayout = cisPercentageLayout;
        this.cisPercentageSpinner = cisPercentageSpinner;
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
    public static CisTaxLayoutBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so on fall-through it holds the id of the first null
        // result.
        int id = R.id.cis_registered_switch;
        SwitchCompat cisRegisteredSwitch = ViewBindings.findChildViewById(rootView, id);
        // Nesting takes the place of a labeled block: a null at any depth skips every deeper
        // lookup and drops out of all the ifs to the throw.
        if (cisRegisteredSwitch != null) {
            id = R.id.dependent_view;
            LinearLayout dependentView = ViewBindings.findChildViewById(rootView, id);
            if (dependentView != null) {
                id = R.id.cis_type_spinner;
                Spinner cisTypeSpinner = ViewBindings.findChildViewById(rootView, id);
                if (cisTypeSpinner != null) {
                    id = R.id.optional_row_primary;
                    LinearLayout optionalRowPrimary = ViewBindings.findChildViewById(rootView, id);
                    if (optionalRowPrimary != null) {
                        id = R.id.utr;
                        EditText utr = ViewBindings.findChildViewById(rootView, id);
                        if (utr != null) {
                            id = R.id.optional_row_secondary;
                            LinearLayout optionalRowSecondary = ViewBindings.findChildViewById(rootView, id);
                            if (optionalRowSecondary != null) {
                                id = R.id.nino;
                                EditText nino = ViewBindings.findChildViewById(rootView, id);
                                if (nino != null) {
                                    id = R.id.cis_percentage_layout;
                                    LinearLayout cisPercentageLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (cisPercentageLayout != null) {
                                        id = R.id.cis_percentage_spinner;
                                        Spinner cisPercentageSpinner = ViewBindings.findChildViewById(rootView, id);
                                        if (cisPercentageSpinner != null) {
                                            // Reached only when all nine lookups succeed; the
                                            // return skips the throw below.
                                            return new CisTaxLayoutBinding((LinearLayout) rootView, cisRegisteredSwitch,
                                                    dependentView, cisTypeSpinner, optionalRowPrimary, utr, optionalRowSecondary,
                                                    nino, cisPercentageLayout, cisPercentageSpinner);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if utr is missing, id still holds R.id.utr and the message ends with
        // id/utr, even if nino and the later views are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked NullPointerException, so callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
