/*
 * Binds the tax exemption screen layout: a LinearLayout root with a toolbar, a progress bar and an
 * included details section. bind looks up the toolbar, the progress bar and the root of the
 * include in that order, then wraps the include in a TaxExemptionDetailsBinding, whose own bind
 * requires the exemption code, the description and two option buttons. A missing view at either
 * level stops binding with a NullPointerException naming that view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.Toolbar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_exemption.xml, the tax exemption screen.
 */
public final class TaxExemptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TaxExemptionDetailsBinding details;

    public TaxExemptionBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar, @NonNull TaxExemptionDetailsBinding details) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.details = details;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxExemptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root takes layout parameters from parent but is attached only by the addView below,
        // which needs parent to be non-null.
        View root = inflater.inflate(R.layout.tax_exemption, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxExemptionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // details is the root of an include. Finding it here only proves the include exists,
            // and its children are checked next by TaxExemptionDetailsBinding.bind.
            id = R.id.details;
            View detailsView = ViewBindings.findChildViewById(rootView, id);
            if (detailsView == null) {
                break missingId;
            }
            TaxExemptionDetailsBinding details = TaxExemptionDetailsBinding.bind(detailsView);
            return new TaxExemptionBinding((LinearLayout) rootView, toolbar, progressBar, details);
        }
        // id holds whichever of toolbar, progress_bar or details failed. A child missing inside
        // details is reported by the nested bind instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
