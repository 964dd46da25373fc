/*
 * Binds the cis_tax_settings layout. inflate creates the views without attaching them, then bind
 * looks up the toolbar, the progress bar, the scroll view and the included tax layout under the
 * root, and keeps them in final fields. The included layout gets its own binding from
 * CisTaxLayoutBinding.bind, so its children are reached through cisTaxLayout. A missing child
 * stops binding with a NullPointerException that names that id.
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
 * View binding for res/layout/cis_tax_settings.xml.
 */
public final class CisTaxSettingsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ScrollView settingsLayout;
    /**
     * This is the binding of the included layout, built from the view found under cis_tax_layout,
     * not that view itself.
     */
    @NonNull
    public final CisTaxLayoutBinding cisTaxLayout;

    private CisTaxSettingsBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar,
            @NonNull ScrollView settingsLayout, @NonNull CisTaxLayoutBinding cisTaxLayout) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.settingsLayout = settingsLayout;
        this.cisTaxLayout = cisTaxLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CisTaxSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent's layout params are applied without
        // adding the view; the add, if asked, happens next. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.cis_tax_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CisTaxSettingsBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so after a failed lookup it still holds the
        // missing id. For example, if the toolbar and progress bar are found but
        // cis_settings_layout is not, the exception names cis_settings_layout.
        int id = R.id.cis_toolbar;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.cis_progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.cis_settings_layout;
                ScrollView settingsLayout = ViewBindings.findChildViewById(rootView, id);
                if (settingsLayout != null) {
                    id = R.id.cis_tax_layout;
                    View cisTaxLayout = ViewBindings.findChildViewById(rootView, id);
                    if (cisTaxLayout != null) {
                        // The cast requires the layout's top view to be a LinearLayout; any other
                        // root type throws ClassCastException here.
                        return new CisTaxSettingsBinding((LinearLayout) rootView, toolbar, progressBar, settingsLayout,
                                CisTaxLayoutBinding.bind(cisTaxLayout));
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
