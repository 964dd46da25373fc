/*
 * Wraps the item_other_details_hint_layout view tree: a LinearLayout root holding one
 * CurvedPointedRectangle. Callers inflate through one of the inflate overloads or pass an existing
 * root to bind, and both paths end in the same id lookup that either returns the holder or throws
 * naming the absent id.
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
import com.zoho.invoice.modules.item.details.CurvedPointedRectangle;

/**
 * View binding for res/layout/item_other_details_hint_layout.xml.
 */
public final class ItemOtherDetailsHintLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Found by id under the root, so the layout must give this view the curved_pointed_rectangle
     * id and this type; a different class under that id would throw ClassCastException when the
     * generic lookup result is assigned in bind.
     */
    @NonNull
    public final CurvedPointedRectangle curvedPointedRectangle;

    public ItemOtherDetailsHintLayoutBinding(@NonNull LinearLayout rootView, @NonNull CurvedPointedRectangle curvedPointedRectangle) {
        this.rootView = rootView;
        this.curvedPointedRectangle = curvedPointedRectangle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOtherDetailsHintLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOtherDetailsHintLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout params; attachToParent true with a null parent
        // throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_other_details_hint_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemOtherDetailsHintLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.curved_pointed_rectangle;
            CurvedPointedRectangle curvedPointedRectangle = ViewBindings.findChildViewById(rootView, id);
            if (curvedPointedRectangle == null) {
                break missingId;
            }
            return new ItemOtherDetailsHintLayoutBinding((LinearLayout) rootView, curvedPointedRectangle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
