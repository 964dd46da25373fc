/*
 * Binds the empty-view section: a LinearLayout root holding an inner layout, an icon and a message
 * text. The inflate overloads build the view tree and hand its root to bind. bind looks up the
 * three children in turn and returns a new binding only when all are present. Otherwise it throws
 * a NullPointerException naming the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/base_tracking_search_layout_empty_view.xml.
 */
public final class BaseTrackingSearchLayoutEmptyViewBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts whatever view it receives to LinearLayout, so another
     * root type fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout emptyTransactionLayout;

    @NonNull
    public final ImageView ivEmptyStateIcon;

    @NonNull
    public final TextView tvEmptyScreenMessage;

    /**
     * Only assigns the four references; the non-null guarantee comes from bind's checks, not from
     * here.
     */
    public BaseTrackingSearchLayoutEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout emptyTransactionLayout, @NonNull ImageView ivEmptyStateIcon, @NonNull TextView tvEmptyScreenMessage) {
        this.rootView = rootView;
        this.emptyTransactionLayout = emptyTransactionLayout;
        this.ivEmptyStateIcon = ivEmptyStateIcon;
        this.tvEmptyScreenMessage = tvEmptyScreenMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseTrackingSearchLayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to place the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseTrackingSearchLayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false and the root is added afterwards, so bind gets the layout root
        // rather than the parent; a null parent with attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.base_tracking_search_layout_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BaseTrackingSearchLayoutEmptyViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a failed lookup leaves the culprit in id. If the inner
        // layout is found but iv_empty_state_icon is missing, the message names that id and the
        // message text is never checked.
        missingId: {
            id = R.id.empty_transaction_layout;
            LinearLayout emptyTransactionLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyTransactionLayout == null) {
                break missingId;
            }
            id = R.id.iv_empty_state_icon;
            ImageView ivEmptyStateIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivEmptyStateIcon == null) {
                break missingId;
            }
            id = R.id.tv_empty_screen_message;
            TextView tvEmptyScreenMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyScreenMessage == null) {
                break missingId;
            }
            // Reached only when all three children were found, and the root is cast only here.
            return new BaseTrackingSearchLayoutEmptyViewBinding((LinearLayout) rootView, emptyTransactionLayout, ivEmptyStateIcon, tvEmptyScreenMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
