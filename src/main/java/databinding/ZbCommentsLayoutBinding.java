/*
 * Binds the comments layout, a RelativeLayout root with one required child whose id is
 * comments_fragment and whose type is FrameLayout. bind looks that child up and throws a
 * NullPointerException naming the id if it is missing. Otherwise it passes the child to the
 * constructor, which also searches rootView for the same id to fill commentsFragment. inflate
 * creates the tree and defers to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/zb_comments_layout.xml.
 */
public final class ZbCommentsLayoutBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final FrameLayout commentsFrame;

    @NonNull
    public final View commentsFragment;

    public ZbCommentsLayoutBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout commentsFrame) {
        this.rootView = rootView;
        this.commentsFrame = commentsFrame;
        // Uses the same id that bind resolves for commentsFrame, but searches with findViewById
        // starting from rootView itself. The lookup happens once, at construction.
        this.commentsFragment = rootView.findViewById(R.id.comments_fragment);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZbCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZbCommentsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the root is added only by addView below. That call
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zb_comments_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ZbCommentsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.comments_fragment;
            // findChildViewById searches only below rootView. A view with this id that is not a
            // FrameLayout throws ClassCastException on assignment.
            FrameLayout commentsFrame = ViewBindings.findChildViewById(rootView, id);
            if (commentsFrame == null) {
                break missingId;
            }
            // Requires a RelativeLayout root; any other root type makes this cast throw
            // ClassCastException.
            return new ZbCommentsLayoutBinding((RelativeLayout) rootView, commentsFrame);
        }
        // id still holds comments_fragment, the only lookup, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
