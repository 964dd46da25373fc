/*
 * Binds the progress_bar layout and exposes its LinearLayout root twice, as rootView and
 * progressRoot, plus two nested LinearLayouts, a plain View and a ProgressBar. bind looks up the
 * four children in order and hands them, with the root, to the constructor, which assigns the same
 * root object to both root fields. The inflate overloads inflate the layout detached, attach it on
 * request and call bind.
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
 * View binding for res/layout/progress_bar.xml.
 */
public final class ProgressBarBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The whole progress view (the layout's root, id progress_root), shown in place of a screen's content while it loads. */
    @NonNull
    public final LinearLayout progressRoot;

    /**
     * Found by id progress_bar_layout; a separate view from progressLayout, which has id
     * progress_layout.
     */
    @NonNull
    public final LinearLayout progressBarLayout;

    @NonNull
    public final LinearLayout progressLayout;

    /**
     * Typed as View, so a view of any class with id progress_view is accepted.
     */
    @NonNull
    public final View progressView;

    @NonNull
    public final ProgressBar progressBar;

    public ProgressBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout progressBarLayout, @NonNull LinearLayout progressLayout, @NonNull View progressView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        // progressRoot is not looked up by id: it is the same object as rootView, so a change made
        // to the view through either field shows through the other.
        this.progressRoot = rootView;
        this.progressBarLayout = progressBarLayout;
        this.progressLayout = progressLayout;
        this.progressView = progressView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent, when given, only supplies layout params until addView
        // below.
        View root = inflater.inflate(R.layout.progress_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ProgressBarBinding bind(@NonNull View rootView) {
        int id;
        // Order is progress_bar_layout, progress_layout, progress_view, progress_bar; e.g. with
        // progress_view missing, the first two lookups succeed and the exception names
        // progress_view.
        missingId: {
            id = R.id.progress_bar_layout;
            LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressBarLayout == null) {
                break missingId;
            }
            id = R.id.progress_layout;
            LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.progress_view;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The cast requires the layout root to be a LinearLayout; that same object then fills
            // both root fields.
            return new ProgressBarBinding((LinearLayout) rootView, progressBarLayout, progressLayout, progressView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
