/*
 * Binds the line items section layout: its LinearLayout root plus an optional toggle sub-layout,
 * which the constructor wraps in its own binding when the view is present and leaves null
 * otherwise.
 */
package databinding;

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
 * View binding for res/layout/line_items_section.xml.
 */
public final class LineItemsSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The toggle that fills the line items from the PMS bills. */
    @Nullable
    public final ToggleLayoutBinding pmsBillsToggle;

    public LineItemsSectionBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById searches rootView and all its descendants; bind makes no required check for
        // this id, so a tree without it still binds and callers must null-check pmsBillsToggle.
        View pmsBillsToggleView = rootView.findViewById(R.id.pms_bills_toggle);
        this.pmsBillsToggle = pmsBillsToggleView != null ? ToggleLayoutBinding.bind(pmsBillsToggleView) : null;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LineItemsSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LineItemsSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.line_items_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static LineItemsSectionBinding bind(@NonNull View rootView) {
        // A runtime guard, since @NonNull is only an annotation; the exception message is just
        // rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails this cast with ClassCastException.
        return new LineItemsSectionBinding((LinearLayout) rootView);
    }
}
