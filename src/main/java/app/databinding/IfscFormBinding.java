/*
 * Wraps the inflated ifsc_form layout, a LinearLayout root holding one ProgressBar, so callers
 * reach both views as fields. inflate builds the view tree and hands it to bind. bind looks up the
 * progress bar and throws at once if it is absent. bind can also be called on its own for a view
 * that was inflated elsewhere.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/ifsc_form.xml.
 */
public final class IfscFormBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    public IfscFormBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IfscFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IfscFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets the parent supply layout parameters. The
        // view is added below only when asked, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.ifsc_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static IfscFormBinding bind(@NonNull View rootView) {
        int id = R.id.progress_bar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The cast expects the root to be a LinearLayout; a root of another type throws
        // ClassCastException.
        return new IfscFormBinding((LinearLayout) rootView, progressBar);
    }
}
