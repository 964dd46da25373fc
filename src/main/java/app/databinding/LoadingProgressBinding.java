/*
 * Wraps a loading layout with a TextView message and a ProgressBar, both required children of a
 * LinearLayout root. inflate creates the views and delegates to bind. bind resolves loading_text
 * and then progress, so a layout lacking both reports loading_text. The binding stores references
 * only and sets no text or progress.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/loading_progress.xml.
 */
public final class LoadingProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds the message text beside the spinner; the binding does not set it.
     */
    @NonNull
    public final TextView loadingText;

    /**
     * Indeterminate or not is decided by the layout or caller, not by this class.
     */
    @NonNull
    public final ProgressBar progress;

    public LoadingProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView loadingText, @NonNull ProgressBar progress) {
        this.rootView = rootView;
        this.loadingText = loadingText;
        this.progress = progress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root has no container layout params until it is added to
        // one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated root as the return value, which bind needs.
        View root = inflater.inflate(R.layout.loading_progress, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LoadingProgressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading_text;
            TextView loadingText = ViewBindings.findChildViewById(rootView, id);
            if (loadingText == null) {
                break missingId;
            }
            id = R.id.progress;
            // Only looked up after loading_text has been found.
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }
            // The root cast requires the layout's top element to be a LinearLayout.
            return new LoadingProgressBinding((LinearLayout) rootView, loadingText, progress);
        }
        // id is either loading_text or progress, whichever lookup failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
