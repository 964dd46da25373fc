/*
 * Holds typed references to seven views of the challan_type_layout resource: a challan type
 * container with a spinner and a help icon, a property row with its text field, and a sales person
 * row with its text field, all under a LinearLayout root. The constructor and rootView are
 * private, so instances come only from inflate or bind, and the root is reached through getRoot.
 * bind looks up the children in a fixed order and throws NullPointerException naming the first
 * absent id; inflate adds the root to parent only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/challan_type_layout.xml: the transaction form's other-details rows:
 * the delivery challan's type (spinner and help), and the property and sales person picked from
 * bottom sheets.
 */
public final class ChallanTypeLayoutBinding implements ViewBinding {
    /**
     * Private, so callers can reach the root only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout challanTypeContainer;

    @NonNull
    public final Spinner challanTypeSpinner;

    @NonNull
    public final ImageView challanTypeHelp;

    @NonNull
    public final LinearLayout propertyLayout;

    /**
     * An EditText; bind fails with ClassCastException if property_value is placed on a different
     * view type.
     */
    @NonNull
    public final EditText propertyValue;

    @NonNull
    public final LinearLayout salesPersonLayout;

    @NonNull
    public final EditText salesPersonValue;

    /**
     * Private: bind is the only place that creates an instance, after every lookup has succeeded.
     */
    private ChallanTypeLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout challanTypeContainer, @NonNull Spinner challanTypeSpinner, @NonNull ImageView challanTypeHelp, @NonNull LinearLayout propertyLayout, @NonNull EditText propertyValue, @NonNull LinearLayout salesPersonLayout, @NonNull EditText salesPersonValue) {
        this.rootView = rootView;
        this.challanTypeContainer = challanTypeContainer;
        this.challanTypeSpinner = challanTypeSpinner;
        this.challanTypeHelp = challanTypeHelp;
        this.propertyLayout = propertyLayout;
        this.propertyValue = propertyValue;
        this.salesPersonLayout = salesPersonLayout;
        this.salesPersonValue = salesPersonValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChallanTypeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater takes layout params from parent without attaching; a true attachToParent
        // with a null parent makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.challan_type_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChallanTypeLayoutBinding bind(@NonNull View rootView) {
        int id;
        // The one-line ifs keep the same contract as the braced form elsewhere: a break leaves id
        // on the view that was missing.
        missingId: {
            id = R.id.challan_type_container;
            LinearLayout challanTypeContainer = ViewBindings.findChildViewById(rootView, id);
            // If the container is missing, the spinner, help icon and every later view are not
            // looked up, and the error names challan_type_container.
            if (challanTypeContainer == null) break missingId;
            id = R.id.challan_type_spinner;
            Spinner challanTypeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (challanTypeSpinner == null) break missingId;
            id = R.id.challan_type_help;
            ImageView challanTypeHelp = ViewBindings.findChildViewById(rootView, id);
            if (challanTypeHelp == null) break missingId;
            id = R.id.property_layout;
            LinearLayout propertyLayout = ViewBindings.findChildViewById(rootView, id);
            if (propertyLayout == null) break missingId;
            id = R.id.property_value;
            EditText propertyValue = ViewBindings.findChildViewById(rootView, id);
            if (propertyValue == null) break missingId;
            id = R.id.sales_person_layout;
            LinearLayout salesPersonLayout = ViewBindings.findChildViewById(rootView, id);
            if (salesPersonLayout == null) break missingId;
            id = R.id.sales_person_value;
            EditText salesPersonValue = ViewBindings.findChildViewById(rootView, id);
            if (salesPersonValue == null) break missingId;
            // Reached only when all seven lookups succeed; the cast requires a LinearLayout root.
            return new ChallanTypeLayoutBinding((LinearLayout) rootView, challanTypeContainer, challanTypeSpinner, challanTypeHelp, propertyLayout, propertyValue, salesPersonLayout, salesPersonValue);
        }
        // If sales_person_value alone were missing, the message would end with
        // id/sales_person_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
