/*
 * Binds a layout whose root stacks a content container and a progress bar. inflate builds the tree
 * and passes its root to bind, which requires both children and throws naming the first one
 * absent. Callers reach both views through final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_loading.xml: the content with a progress bar over it while saving.
 */
public final class ItemCreateLoadingBinding implements ViewBinding {
    /**
     * The root here is a FrameLayout, not a LinearLayout, so bind's cast and getRoot's return type
     * are FrameLayout; a layout with any other root type fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final ProgressBar progressBar;

    public ItemCreateLoadingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout contentView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the inflater returns this root instead of the
        // parent; attaching, when asked for, needs a non-null parent.
        View root = inflater.inflate(R.layout.item_create_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateLoadingBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so if content_view is absent the progress bar is never
        // searched and the error names content_view.
        missingId: {
            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // This is reached only after both children are found; the content and the progress bar
            // are stored as found.
            return new ItemCreateLoadingBinding((FrameLayout) rootView, contentView, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
