/*
 * Binds the comment_list_layout: a FrameLayout root with a RecyclerView for the comments and an
 * ImageView for the user photo. bind must find both children under the root before it builds the
 * binding. If one is missing, it throws a NullPointerException naming the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/comment_list_layout.xml.
 */
public final class CommentListLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RecyclerView commentsListView;

    @NonNull
    public final ImageView userPhoto;

    public CommentListLayoutBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView commentsListView,
                                    @NonNull ImageView userPhoto) {
        this.rootView = rootView;
        this.commentsListView = commentsListView;
        this.userPhoto = userPhoto;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentListLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds to parent only on request; a null parent with
        // attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.comment_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CommentListLayoutBinding bind(@NonNull View rootView) {
        // The list is looked up first, so if both views are absent the message names
        // comments_list_view.
        int id = R.id.comments_list_view;
        RecyclerView commentsListView = ViewBindings.findChildViewById(rootView, id);
        if (commentsListView != null) {
            id = R.id.user_photo;
            ImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
            if (userPhoto != null) {
                // The root must be a FrameLayout or the cast throws.
                return new CommentListLayoutBinding((FrameLayout) rootView, commentsListView, userPhoto);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
