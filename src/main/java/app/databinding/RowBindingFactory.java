/*
 * Keeps typed references to the four children of one contact row under a LinearLayout root: the
 * checkbox, the clickable area, the name label and the icon strip. Inflation always builds the
 * layout detached and optionally adds it to the parent. It then runs bind, which looks up the
 * children in a fixed order and throws a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/email_communications_checkbox_layout.xml: one contact person row of a communication selector: a checkbox, or a clickable name with the icons of the chosen methods
 */
public final class RowBindingFactory implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final LinearLayout clickArea;

    @NonNull
    public final TextView label;

    @NonNull
    public final LinearLayout iconLayout;

    public RowBindingFactory(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull LinearLayout clickArea, @NonNull TextView label, @NonNull LinearLayout iconLayout) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.clickArea = clickArea;
        this.label = label;
        this.iconLayout = iconLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBindingFactory inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBindingFactory inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only supplies layout params; the addView below
        // then attaches it, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.email_communications_checkbox_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RowBindingFactory bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run checkbox, click area, label, icon layout; id is reassigned before each,
            // so a layout missing both label and icon layout reports the label.
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.click_area;
            LinearLayout clickArea = ViewBindings.findChildViewById(rootView, id);
            if (clickArea == null) {
                break missingId;
            }
            id = R.id.label;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.icon_layout;
            LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
            if (iconLayout == null) {
                break missingId;
            }
            // Reached only when all four lookups succeeded; the cast requires the inflated root to
            // be a LinearLayout.
            return new RowBindingFactory((LinearLayout) rootView, checkBox, clickArea, label, iconLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
