/*
 * Wraps the telri_fen layout, a LinearLayout root with three LinearLayout containers:
 * telri_fen_container, tags_container and telri_fen_layout. Both inflate overloads create the tree
 * and pass the root to bind, which resolves the three containers in that order. bind builds the
 * binding only when all three exist and otherwise throws, naming the first absent id.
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

/**
 * View binding for res/layout/telri_fen.xml.
 */
public final class TelriFenBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout telriFenContainer;

    @NonNull
    public final LinearLayout tagsContainer;

    @NonNull
    public final LinearLayout telriFenLayout;

    public TelriFenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout telriFenContainer, @NonNull LinearLayout tagsContainer, @NonNull LinearLayout telriFenLayout) {
        this.rootView = rootView;
        this.telriFenContainer = telriFenContainer;
        this.tagsContainer = tagsContainer;
        this.telriFenLayout = telriFenLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TelriFenBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TelriFenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; the explicit addView below needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.telri_fen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TelriFenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id keeps the id of each attempted lookup, so on a break the message names that view;
            // with only tags_container absent, the first lookup succeeds and the message names
            // tags_container.
            id = R.id.telri_fen_container;
            LinearLayout telriFenContainer = ViewBindings.findChildViewById(rootView, id);
            if (telriFenContainer == null) {
                break missingId;
            }
            id = R.id.tags_container;
            LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
            if (tagsContainer == null) {
                break missingId;
            }
            id = R.id.telri_fen_layout;
            LinearLayout telriFenLayout = ViewBindings.findChildViewById(rootView, id);
            if (telriFenLayout == null) {
                break missingId;
            }
            // rootView must be a LinearLayout, or the cast throws ClassCastException.
            return new TelriFenBinding((LinearLayout) rootView, telriFenContainer, tagsContainer, telriFenLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
