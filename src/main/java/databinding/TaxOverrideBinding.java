/*
 * Binds the tax_override layout: a linear root with a single required edit text. The inflate
 * overloads inflate the layout and pass its root to bind, which finds the edit text by id and
 * throws a NullPointerException naming that id when it is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/tax_override.xml.
 */
public final class TaxOverrideBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Set only from bind's lookup or a direct constructor call; it is the only child this binding
     * checks.
     */
    @NonNull
    public final EditText valueEditText;

    public TaxOverrideBinding(@NonNull LinearLayout rootView, @NonNull EditText valueEditText) {
        this.rootView = rootView;
        this.valueEditText = valueEditText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxOverrideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxOverrideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so the returned view is the layout root; when attachToParent is true
        // the root is added to parent afterwards, so parent must be non-null.
        View root = inflater.inflate(R.layout.tax_override, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxOverrideBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup the break can only come from value_edit_text, so the error message
        // always names it.
        missingId: {
            id = R.id.value_edit_text;
            EditText valueEditText = ViewBindings.findChildViewById(rootView, id);
            if (valueEditText == null) {
                break missingId;
            }
            // The root must be a LinearLayout or the cast throws ClassCastException.
            return new TaxOverrideBinding((LinearLayout) rootView, valueEditText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
