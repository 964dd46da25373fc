/*
 * Binds the autocomplete field layout: a LinearLayout root with a container, a text input layout
 * wrapping the autocomplete text view, a clear button, a loading indicator and an add button. Only
 * the container is required. bind checks it by id and throws a NullPointerException naming it when
 * it is absent, while the constructor looks up the other five views itself with findViewById from
 * the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.ZFAutocompleteTextview;

/**
 * View binding for res/layout/autocomplete.xml.
 */
public final class AutocompleteBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextInputLayout textInputLayout;

    @NonNull
    public final ZFAutocompleteTextview autocompleteTextview;

    @NonNull
    public final ImageButton clearButton;

    @NonNull
    public final ProgressBar loadingIndicator;

    @NonNull
    public final ImageButton addCustomerButton;

    /**
     * Takes only the two layouts. The remaining fields are filled by findViewById on rootView,
     * which searches the root and all its descendants, and bind does not check these lookups.
     */
    public AutocompleteBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
        this.textInputLayout = rootView.findViewById(R.id.autocomplete_input_layout);
        this.autocompleteTextview = rootView.findViewById(R.id.auto_title);
        this.clearButton = rootView.findViewById(R.id.cancel_action);
        this.loadingIndicator = rootView.findViewById(R.id.auto_loading_indicator);
        this.addCustomerButton = rootView.findViewById(R.id.add_action);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AutocompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent for layout parameters but not attached; passing attachToParent
        // as true needs a non-null parent.
        View root = inflater.inflate(R.layout.autocomplete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AutocompleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // container is the only id whose absence makes bind fail.
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            return new AutocompleteBinding((LinearLayout) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
