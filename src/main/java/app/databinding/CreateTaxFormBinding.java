/*
 * Binds the create tax form layout: inflate builds the view tree, and bind resolves four required
 * children by id or throws. The nested null checks run in a fixed order: progress bar, save
 * button, name, then rate. The id variable is updated before each lookup, so the exception names
 * the first view that was not found. The resulting object holds only these references and no other
 * state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/** Views of the create tax form (create_tax_form): name, rate, save and the progress bar. */
public final class CreateTaxFormBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Button saveButton;
    @NonNull
    public final EditText taxName;
    @NonNull
    public final EditText taxRate;

    private CreateTaxFormBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar, @NonNull Button saveButton, @NonNull EditText taxName, @NonNull EditText taxRate) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.taxName = taxName;
        this.taxRate = taxRate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CreateTaxFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for the root's layout params here; attaching happens below.
        View root = inflater.inflate(R.layout.create_tax_form, parent, false);
        if (attachToParent) {
            // When attachToParent is true and parent is null, this call throws
            // NullPointerException, so callers that attach must pass a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateTaxFormBinding bind(@NonNull View rootView) {
        // id always holds the id currently being looked up, and a failed lookup leaves it at that
        // value. For example, if the name field is absent, id is R.id.tax_name when control falls
        // through to the throw.
        int id = R.id.create_tax_progress;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
            id = R.id.create_tax_save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton != null) {
                id = R.id.tax_name;
                EditText taxName = ViewBindings.findChildViewById(rootView, id);
                if (taxName != null) {
                    id = R.id.tax_rate;
                    EditText taxRate = ViewBindings.findChildViewById(rootView, id);
                    if (taxRate != null) {
                        // Reached only when all four lookups succeeded; the cast requires the
                        // layout root to be a LinearLayout.
                        return new CreateTaxFormBinding((LinearLayout) rootView, progressBar, saveButton, taxName, taxRate);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the int id
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
