/*
 * Gives typed access to the floating action button line item layout: a LinearLayout root with a
 * label TextView and a FloatingActionButton. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the label before the button and builds the binding only when both
 * exist. Otherwise it throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/include_fab_custom_line_item.xml.
 */
public final class IncludeFabCustomLineItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final FloatingActionButton actionButton;

    public IncludeFabCustomLineItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull FloatingActionButton actionButton) {
        this.rootView = rootView;
        this.label = label;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeFabCustomLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeFabCustomLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; the addView below attaches the root and
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.include_fab_custom_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static IncludeFabCustomLineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // label is checked before action_button, so a layout missing both reports label.
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The button is found by id anywhere under the root, not only among its direct
            // children.
            id = R.id.action_button;
            FloatingActionButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }
            // The root must be a LinearLayout; a root of another type fails this cast with a
            // ClassCastException.
            return new IncludeFabCustomLineItemBinding((LinearLayout) rootView, label, actionButton);
        }
        // For example, if label is present but action_button is not, id still holds
        // R.id.action_button and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
