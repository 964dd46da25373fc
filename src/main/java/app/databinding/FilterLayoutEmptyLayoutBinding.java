/*
 * Binds the empty-state layout: a message text and an action view under a LinearLayout root.
 * inflate builds the tree and passes it to bind. bind looks up the message first and the action
 * second, so when both are absent the message is the one reported. The binding is created only
 * when both views are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/filter_layout_empty_layout.xml.
 */
public final class FilterLayoutEmptyLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView emptyMessage;

    /**
     * Typed as a plain View, so click handling and visibility are available on it without a cast,
     * but text methods are not.
     */
    @NonNull
    public final View emptyAction;

    /**
     * The field order and argument order match, so the single call in bind passes the message and
     * then the action.
     */
    public FilterLayoutEmptyLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyMessage, @NonNull View emptyAction) {
        this.rootView = rootView;
        this.emptyMessage = emptyMessage;
        this.emptyAction = emptyAction;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilterLayoutEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that involves no parent container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterLayoutEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. A true attachToParent needs a non-null parent
        // for the addView that follows.
        View root = inflater.inflate(R.layout.filter_layout_empty_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static FilterLayoutEmptyLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A break from either check lands after the block with id still naming the view that was
        // not found. For example, if only the action is absent, id is R.id.empty_action.
        missingId: {
            id = R.id.empty_message;
            // The TextView type is inferred from the variable, so a non-TextView with this id
            // throws a ClassCastException here rather than counting as missing.
            TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
            if (emptyMessage == null) {
                break missingId;
            }
            id = R.id.empty_action;
            View emptyAction = ViewBindings.findChildViewById(rootView, id);
            if (emptyAction == null) {
                break missingId;
            }
            // Built only when both lookups succeed; the root must be a LinearLayout for the cast.
            return new FilterLayoutEmptyLayoutBinding((LinearLayout) rootView, emptyMessage, emptyAction);
        }
        // Resolves the int id to its qualified name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
