/*
 * Gives the empty layout's root, its action icon and its message text as typed fields. inflate
 * builds item_create_empty and passes the root to bind, which also accepts a view inflated
 * elsewhere. bind returns a binding only when both children are found, and throws otherwise.
 */
package databinding;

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
 * View binding for res/layout/item_create_empty.xml: the empty layout shown over the form, with its action icon.
 */
public final class ItemCreateEmptyBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView actionIcon;

    @NonNull
    public final TextView messageText;

    /**
     * Keeps the three views exactly as passed; unlike bind, it checks none of them.
     */
    public ItemCreateEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIcon, @NonNull TextView messageText) {
        this.rootView = rootView;
        this.actionIcon = actionIcon;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false keeps root as the inflated layout rather than parent, for bind's
        // cast. Attaching happens through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_create_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateEmptyBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.action_icon;
            ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
            if (actionIcon == null) {
                break missingId;
            }
            // The ids are checked in order, so if both action_icon and message_text are missing,
            // the exception names action_icon.
            id = R.id.message_text;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }
            // The lookups cast on assignment, and this cast needs a LinearLayout root; a view of a
            // different type throws ClassCastException rather than the missing-view error.
            return new ItemCreateEmptyBinding((LinearLayout) rootView, actionIcon, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
