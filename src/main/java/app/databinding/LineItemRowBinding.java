/*
 * Binds a row layout with two labels, a value text and a floating action button. All three inflate
 * overloads end in the three-argument one, which inflates the layout and hands the root to bind.
 * bind looks up the four children in order and either builds the binding or throws, naming the
 * first one that is absent.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/line_item_row.xml.
 */
public final class LineItemRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView labelView;

    @NonNull
    public final TextView valueView;

    public LineItemRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull FloatingActionButton fab, @NonNull TextView labelView, @NonNull TextView valueView) {
        this.rootView = rootView;
        this.label = label;
        this.fab = fab;
        this.labelView = labelView;
        this.valueView = valueView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineItemRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and no attach, so the root's layout_ attributes are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Does not attach even with a non-null parent; the parent only supplies layout params.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static LineItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.line_item_row, parent, false);
        // Requires a non-null parent when true. Attaching by hand keeps the inflater's return
        // value as the row's root, which bind needs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LineItemRowBinding bind(@NonNull View rootView) {
        // Set before each lookup, so that after a break it names the view that was not found.
        int id;
        missingId: {
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // Example: if label is found and fab is not, id holds R.id.fab here, the check breaks
            // out, and the message reports fab's resource name.
            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.label_view;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }
            id = R.id.value_view;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }
            // The root itself is not looked up, only cast, so it must be a LinearLayout.
            return new LineItemRowBinding((LinearLayout) rootView, label, fab, labelView, valueView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
