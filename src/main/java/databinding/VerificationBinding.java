/*
 * Wraps the inflated verification layout: a LinearLayout root with one required child,
 * progress_view. inflate builds the view tree and hands it to bind. bind finds the child, throws
 * if it is absent, and only then calls the constructor, so both fields hold views that were
 * already resolved. bind can also be called directly on an existing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/verification.xml.
 */
public final class VerificationBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View progressView;

    public VerificationBinding(@NonNull LinearLayout rootView, @NonNull View progressView) {
        this.rootView = rootView;
        this.progressView = progressView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout
        // parameters. The root is attached only by the addView below, which needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static VerificationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.progress_view;
            View progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new VerificationBinding((LinearLayout) rootView, progressView);
        }
        // This line is reached only through the break, so id still holds the id whose lookup
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
