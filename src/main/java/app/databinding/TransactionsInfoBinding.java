/*
 * Wraps the transactions info note layout in a view binding: a container and its message text.
 * inflate inflates detached, attaches by hand if asked, and calls bind. bind checks for a null
 * root, then resolves info_layout and info_text in that order. It returns a binding only when both
 * are present and otherwise throws, naming the one that is missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/transactions_info.xml.
 */
public final class TransactionsInfoBinding implements ViewBinding {
    /**
     * The layout's outer LinearLayout, which differs from infoLayout inside it.
     */
    @NonNull
    public final LinearLayout rootView;

    /** The note on transactions a change affects: its layout and message. */
    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final RobotoRegularTextView infoText;

    public TransactionsInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoLayout, @NonNull RobotoRegularTextView infoText) {
        this.rootView = rootView;
        this.infoLayout = infoLayout;
        this.infoText = infoText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionsInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so bind gets this layout's own root.
        View root = inflater.inflate(R.layout.transactions_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionsInfoBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, before any lookup or resource access
        // is tried.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The nested ifs keep id set to the last lookup tried. If info_layout is missing, id stays
        // R.id.info_layout. If info_layout is found but info_text is not, id is R.id.info_text.
        int id = R.id.info_layout;
        LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
        if (infoLayout != null) {
            id = R.id.info_text;
            RobotoRegularTextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText != null) {
                return new TransactionsInfoBinding((LinearLayout) rootView, infoLayout, infoText);
            }
        }
        // Reached when either lookup returns null; the resource name comes from whichever id was
        // tried last.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
