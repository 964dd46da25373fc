/*
 * Binds a LinearLayout holding a use-code autocomplete input and an exemption number input. bind
 * requires both inputs by id and throws a NullPointerException naming the first missing one. It
 * does not look up a separate container; it reuses the root itself for that field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularAutocompleteTextView;

/**
 * View binding for res/layout/avalara_use_code.xml.
 */
public final class AvalaraUseCodeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * The same object as rootView when built by bind, since bind casts the root and passes it for
     * both.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RobotoRegularAutocompleteTextView useCodeInput;

    @NonNull
    public final EditText exemptionNumberInput;

    public AvalaraUseCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull RobotoRegularAutocompleteTextView useCodeInput, @NonNull EditText exemptionNumberInput) {
        this.rootView = rootView;
        this.container = container;
        this.useCodeInput = useCodeInput;
        this.exemptionNumberInput = exemptionNumberInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvalaraUseCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvalaraUseCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; the view is added to it below only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.avalara_use_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AvalaraUseCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before any lookup and needs no id, so a root that is not a LinearLayout
            // throws ClassCastException here rather than being reported as a missing id.
            LinearLayout container = (LinearLayout) rootView;
            // use_code_input is checked before exemption_number_input, so with both absent the
            // error names use_code_input.
            id = R.id.use_code_input;
            RobotoRegularAutocompleteTextView useCodeInput = ViewBindings.findChildViewById(rootView, id);
            if (useCodeInput == null) {
                break missingId;
            }
            id = R.id.exemption_number_input;
            EditText exemptionNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (exemptionNumberInput == null) {
                break missingId;
            }
            return new AvalaraUseCodeBinding((LinearLayout) rootView, container, useCodeInput, exemptionNumberInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
