/*
 * Binds the comment_layout screen: a RelativeLayout root holding an empty-state text, a content
 * frame, and a row with an EditText for the comment and an ImageView send button. inflate builds
 * the views without attaching them, attaches them if asked, and hands the root to bind, which
 * looks up the five children in order. The first child that is not found ends binding with a
 * NullPointerException naming its resource. A layout edit that drops or renames one of these ids
 * therefore fails on the first inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/comment_layout.xml (a contact's comments tab).
 */
public final class CommentLayout implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final FrameLayout contentView;

    @NonNull
    public final LinearLayout addCommentLayout;

    @NonNull
    public final EditText comments;

    @NonNull
    public final ImageView sendCommentButton;

    public CommentLayout(@NonNull RelativeLayout root, @NonNull TextView emptyView, @NonNull FrameLayout contentView,
                         @NonNull LinearLayout addCommentLayout, @NonNull EditText comments,
                         @NonNull ImageView sendCommentButton) {
        this.root = root;
        this.emptyView = emptyView;
        this.contentView = contentView;
        this.addCommentLayout = addCommentLayout;
        this.comments = comments;
        this.sendCommentButton = sendCommentButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static CommentLayout inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent's layout params still apply; attachToParent
        // true needs a non-null parent or addView throws.
        View view = inflater.inflate(R.layout.comment_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static CommentLayout bind(@NonNull View rootView) {
        // Lookups run one after another and id is reassigned before each one, so the message names
        // the first absent view. For example, if the first four views are found and
        // send_comment_button is not, the message names send_comment_button.
        int id = R.id.empty_view;
        TextView emptyView = ViewBindings.findChildViewById(rootView, id);
        if (emptyView != null) {
            id = R.id.content_view;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView != null) {
                id = R.id.add_comment_layout;
                LinearLayout addCommentLayout = ViewBindings.findChildViewById(rootView, id);
                if (addCommentLayout != null) {
                    id = R.id.comments;
                    EditText comments = ViewBindings.findChildViewById(rootView, id);
                    if (comments != null) {
                        id = R.id.send_comment_button;
                        ImageView sendCommentButton = ViewBindings.findChildViewById(rootView, id);
                        if (sendCommentButton != null) {
                            // The cast requires the root element to be a RelativeLayout.
                            return new CommentLayout((RelativeLayout) rootView, emptyView, contentView,
                                    addCommentLayout, comments, sendCommentButton);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
