/*
 * Binds the item code row: a label, an info icon, a scan button and the code entry field. inflate
 * builds the view tree and passes its root to bind, which finds the four children in order. It
 * throws on the first absent one and otherwise stores all of them, with the root, in final fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_create_item_code_section.xml.
 */
public final class ItemCreateItemCodeSectionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final Button scanButton;

    /** The item code's value. */
    @NonNull
    public final EditText codeField;

    public ItemCreateItemCodeSectionBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull ImageView infoIcon, @NonNull Button scanButton, @NonNull EditText codeField) {
        // The assignments run in a different order from the parameters. That has no effect, since
        // each final field is set exactly once from its own argument.
        this.codeField = codeField;
        this.rootView = rootView;
        this.labelText = labelText;
        this.infoIcon = infoIcon;
        this.scanButton = scanButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCreateItemCodeSectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; layout parameters are not
        // resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCreateItemCodeSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the inflater returns this layout's root rather than the
        // parent; attaching is done afterwards with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_create_item_code_section, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemCreateItemCodeSectionBinding bind(@NonNull View rootView) {
        int id;
        // The order of lookups decides which id is reported. For example, with both scan_button
        // and code_field absent, id stops at scan_button and only that name appears in the
        // message.
        missingId: {
            id = R.id.label_text;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.info_icon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }
            id = R.id.scan_button;
            Button scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }
            id = R.id.code_field;
            EditText codeField = ViewBindings.findChildViewById(rootView, id);
            if (codeField == null) {
                break missingId;
            }
            // This is reached only when all four lookups have found their views; the cast requires
            // the layout's root to be a LinearLayout.
            return new ItemCreateItemCodeSectionBinding((LinearLayout) rootView, labelText, infoIcon, scanButton, codeField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
