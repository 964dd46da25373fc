/*
 * Gives typed access to the grow_plan_popup layout: a LinearLayout root holding a content view and
 * an arrow ImageView. Both inflate overloads inflate the layout and then pass its root to bind; a
 * caller that already has the root can call bind directly. bind finds both children before it
 * calls the constructor, so every field of a returned binding is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/grow_plan_popup.xml.
 */
public final class GrowPlanPopupBinding implements ViewBinding {
    /**
     * Root of the layout. bind casts whatever root it is given to LinearLayout, so a layout whose
     * root is another type fails with a ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final View contentView;

    @NonNull
    public final ImageView arrowIcon;

    public GrowPlanPopupBinding(@NonNull LinearLayout rootView, @NonNull View contentView, @NonNull ImageView arrowIcon) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.arrowIcon = arrowIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowPlanPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no parent to build LayoutParams from, so the layout_
        // attributes on the root element are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowPlanPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false lets the root get LayoutParams suited to that
        // parent. Attaching is done on the next lines instead, and only when asked; parent must
        // then be non-null.
        View root = inflater.inflate(R.layout.grow_plan_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static GrowPlanPopupBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sets id before each lookup. A break therefore leaves id holding the
        // view that was not found, and the code after the block reads it.
        missingId: {
            id = R.id.content_view;
            View contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }
            id = R.id.arrow_icon;
            ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }
            return new GrowPlanPopupBinding((LinearLayout) rootView, contentView, arrowIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if content_view is found but arrow_icon is not, the message ends with the
        // full resource name, in the form <package>:id/arrow_icon.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
