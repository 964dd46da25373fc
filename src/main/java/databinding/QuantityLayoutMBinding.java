/*
 * Binds a small quantity editor: a text field, decrement and increment buttons and the
 * LinearLayout around the field, all under a root LinearLayout. It is inflated on its own or bound
 * as the nested m_binding view of QuantityLayoutBinding. In both cases bind checks the four
 * children in order and builds the object only when all of them are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/quantity_layout_m.xml.
 */
public final class QuantityLayoutMBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText quantityEdt;

    @NonNull
    public final Button decrementBtn;

    @NonNull
    public final Button incrementBtn;

    /** The bordered box around the quantity field. */
    @NonNull
    public final LinearLayout inputLayout;

    /**
     * Takes the four children in the order bind finds them; nothing is checked here, so direct
     * callers must pass the real views.
     */
    public QuantityLayoutMBinding(@NonNull LinearLayout rootView, @NonNull EditText quantityEdt, @NonNull Button decrementBtn, @NonNull Button incrementBtn, @NonNull LinearLayout inputLayout) {
        this.rootView = rootView;
        this.quantityEdt = quantityEdt;
        this.decrementBtn = decrementBtn;
        this.incrementBtn = incrementBtn;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QuantityLayoutMBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuantityLayoutMBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent for layout params only; the root joins the parent when
        // attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.quantity_layout_m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static QuantityLayoutMBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The text field is looked up first, so a layout missing both quantity_edt and a
            // button reports quantity_edt.
            id = R.id.quantity_edt;
            EditText quantityEdt = ViewBindings.findChildViewById(rootView, id);
            if (quantityEdt == null) {
                break missingId;
            }
            id = R.id.decrement_btn;
            Button decrementBtn = ViewBindings.findChildViewById(rootView, id);
            if (decrementBtn == null) {
                break missingId;
            }
            id = R.id.increment_btn;
            Button incrementBtn = ViewBindings.findChildViewById(rootView, id);
            if (incrementBtn == null) {
                break missingId;
            }
            // The generic lookup's result is cast at this assignment, so a view with this id that
            // is not a LinearLayout throws ClassCastException here instead of a
            // NullPointerException.
            id = R.id.input_layout;
            LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
            if (inputLayout == null) {
                break missingId;
            }
            // Reached only when all four children are present; the root must itself be a
            // LinearLayout for this cast.
            return new QuantityLayoutMBinding((LinearLayout) rootView, quantityEdt, decrementBtn, incrementBtn, inputLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
