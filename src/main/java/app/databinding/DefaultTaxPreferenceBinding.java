/*
 * Binds the default tax preference screen: a toolbar, a progress bar, scrollable content and a
 * nested spinners section bound through DefaultTaxSpinnersBinding. The constructor is private, so
 * instances come only from inflate or bind. bind checks four ids in turn and throws naming the
 * first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/default_tax_preference.xml.
 */
public final class DefaultTaxPreferenceBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView contentLayout;
    @NonNull
    public final DefaultTaxSpinnersBinding taxSpinners;

    private DefaultTaxPreferenceBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar,
            @NonNull ScrollView contentLayout, @NonNull DefaultTaxSpinnersBinding taxSpinners) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
        this.taxSpinners = taxSpinners;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DefaultTaxPreferenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, then added when attachToParent is true, so parent must then be
        // non-null. This class has no one-argument inflate.
        View root = inflater.inflate(R.layout.default_tax_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DefaultTaxPreferenceBinding bind(@NonNull View rootView) {
        // Each nested if advances id before its lookup, so on any failure id names the missing
        // view when control drops to the throw.
        int id = R.id.default_tax_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.default_tax_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.default_tax_content;
                ScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = R.id.default_tax_spinners;
                    // Found as a plain View and handed to DefaultTaxSpinnersBinding.bind, which
                    // checks its own two spinners and throws on its own if one is absent.
                    View taxSpinners = ViewBindings.findChildViewById(rootView, id);
                    if (taxSpinners != null) {
                        return new DefaultTaxPreferenceBinding((LinearLayout) rootView, toolbar, progressBar, contentLayout,
                                DefaultTaxSpinnersBinding.bind(taxSpinners));
                    }
                }
            }
        }
        // Example: a toolbar and progress bar present but no default_tax_content leaves id at that
        // id, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
