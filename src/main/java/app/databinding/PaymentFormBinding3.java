/*
 * Holds a payment form's root and the one container inside it. inflate builds payment_form3
 * detached, adds it to parent only when asked, and passes the root to bind. bind requires
 * form_container and fails with a NullPointerException naming it when it is absent.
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

/**
 * View binding for res/layout/payment_form3.xml.
 */
public final class PaymentFormBinding3 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout formContainer;

    public PaymentFormBinding3(@NonNull LinearLayout rootView, @NonNull LinearLayout formContainer) {
        this.rootView = rootView;
        this.formContainer = formContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentFormBinding3 inflate(@NonNull LayoutInflater inflater) {
        // Detached, with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentFormBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, so the parent only lends layout params; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.payment_form3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentFormBinding3 bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The labelled block has a single check, so a missing form_container is the only way
            // to reach the throw.
            id = R.id.form_container;
            LinearLayout formContainer = ViewBindings.findChildViewById(rootView, id);
            if (formContainer == null) {
                break missingId;
            }
            // The cast requires payment_form3's root to be a LinearLayout.
            return new PaymentFormBinding3((LinearLayout) rootView, formContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
