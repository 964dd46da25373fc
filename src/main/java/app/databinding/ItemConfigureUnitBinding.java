/*
 * Wraps the inflated views of item_configure_unit: a unit name EditText, an AutoCompleteTextView
 * for the uqc input, a ProgressBar and a save Button, all under a root LinearLayout. inflate
 * builds the view tree unattached, adds it to the parent if asked, and then calls bind. bind looks
 * up each child in turn and constructs the binding only when all four are present. Otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_configure_unit.xml.
 */
public final class ItemConfigureUnitBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText unitNameInput;

    @NonNull
    public final AutoCompleteTextView uqcInput;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button saveButton;

    public ItemConfigureUnitBinding(@NonNull LinearLayout rootView, @NonNull EditText unitNameInput, @NonNull AutoCompleteTextView uqcInput, @NonNull ProgressBar progressBar, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.unitNameInput = unitNameInput;
        this.uqcInput = uqcInput;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfigureUnitBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form passes no parent, so the root is inflated without parent layout
        // params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigureUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_configure_unit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemConfigureUnitBinding bind(@NonNull View rootView) {
        // id always holds the id currently being searched, so when any nested check fails, control
        // falls through to the throw with that id. For example, if unit_name_input and uqc_input
        // exist but progress_bar does not, the message names progress_bar.
        int id = R.id.unit_name_input;
        EditText unitNameInput = ViewBindings.findChildViewById(rootView, id);
        if (unitNameInput != null) {
            id = R.id.uqc_input;
            AutoCompleteTextView uqcInput = ViewBindings.findChildViewById(rootView, id);
            if (uqcInput != null) {
                id = R.id.progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar != null) {
                    id = R.id.save_button;
                    Button saveButton = ViewBindings.findChildViewById(rootView, id);
                    if (saveButton != null) {
                        // The cast requires the layout root to be a LinearLayout.
                        return new ItemConfigureUnitBinding((LinearLayout) rootView, unitNameInput, uqcInput, progressBar, saveButton);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
