/*
 * Binds the cyla_rel_fragment layout: a toolbar, a progress bar and an included details subtree,
 * which is wrapped in its own CylaRelDetailsBinding. bind checks the outer ids first and then
 * delegates the subtree to CylaRelDetailsBinding.bind, so one call validates the whole layout.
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
 * View binding for res/layout/cyla_rel_fragment.xml.
 */
public final class CylaRelFragmentBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Built from the cyla_rel_details child, so its root is that child view rather than this
     * binding's root.
     */
    @NonNull
    public final CylaRelDetailsBinding details;

    public CylaRelFragmentBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull ProgressBar progressBar, @NonNull CylaRelDetailsBinding details) {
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
    public static CylaRelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CylaRelFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cyla_rel_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CylaRelFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cyla_rel_toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            id = R.id.cyla_rel_progress;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.cyla_rel_details;
            // Looked up as a plain View because only its id is checked here; its type is checked
            // inside the nested bind.
            View detailsView = ViewBindings.findChildViewById(rootView, id);
            if (detailsView == null) {
                break missingId;
            }
            // A missing id inside the subtree throws from the nested bind with that inner id's
            // name, so this block's own error path never sees it.
            CylaRelDetailsBinding details = CylaRelDetailsBinding.bind(detailsView);
            // The nested binding is created before this one, so a failure below it leaves no
            // partly built outer binding.
            return new CylaRelFragmentBinding((LinearLayout) rootView, toolbar, progressBar, details);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
