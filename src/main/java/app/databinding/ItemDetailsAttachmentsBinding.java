/*
 * Wraps the inflated views of item_details_attachments: the root LinearLayout, which doubles as
 * the container field, plus an action ImageView, a content View and a ProgressBar. The constructor
 * is private, so construction goes only through bind, called directly or from inflate. bind looks
 * up the three children in order and throws a NullPointerException naming the first id it cannot
 * find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_details_attachments.xml. The container is the layout's root.
 */
public final class ItemDetailsAttachmentsBinding implements ViewBinding {
    /**
     * Private, unlike container, but both fields refer to the same root view, which getRoot
     * returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView actionButton;

    @NonNull
    public final View content;

    @NonNull
    public final ProgressBar progressBar;

    private ItemDetailsAttachmentsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView actionButton, @NonNull View content, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.container = container;
        this.actionButton = actionButton;
        this.content = content;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDetailsAttachmentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_details_attachments, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDetailsAttachmentsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // container needs no lookup because it is the root itself. This cast throws
            // ClassCastException if the root is not a LinearLayout.
            LinearLayout container = (LinearLayout) rootView;
            id = R.id.action_button;
            ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // content is typed as a plain View, so a view of any type with this id is accepted.
            id = R.id.content;
            View content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            return new ItemDetailsAttachmentsBinding((LinearLayout) rootView, container, actionButton, content, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
