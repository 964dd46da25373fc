/*
 * Wraps the special-type layout and its check box, so the item form can read or set the box's
 * checked state through a typed field. Inflation and binding follow one path: inflate builds the
 * tree, then bind finds the check box under the root and casts the root to LinearLayout before
 * constructing the holder.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_special_type.xml: the special item type check box.
 */
public final class ItemCreateSpecialTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox specialTypeCheckbox;

    public ItemCreateSpecialTypeBinding(@NonNull LinearLayout rootView, @NonNull CheckBox specialTypeCheckbox) {
        this.rootView = rootView;
        this.specialTypeCheckbox = specialTypeCheckbox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateSpecialTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateSpecialTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_create_special_type, parent, false);
        // With attachToParent true, parent must be non-null, or parent.addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateSpecialTypeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.special_type_checkbox;
            // findChildViewById is generic, so a view with this id that is not a CheckBox fails
            // with ClassCastException on assignment instead of returning null.
            CheckBox specialTypeCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (specialTypeCheckbox == null) {
                break missingId;
            }
            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ItemCreateSpecialTypeBinding((LinearLayout) rootView, specialTypeCheckbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
