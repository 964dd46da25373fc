/*
 * Binds the tax basis layout: a LinearLayout root with one medium-weight text view, vatBasisValue,
 * for callers to fill in. inflate creates the view tree, and bind checks that this child exists
 * before storing it, so the field is never null in a built binding.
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
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * View binding for res/layout/tax_basis.xml.
 */
public final class TaxBasisBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoMediumTextView vatBasisValue;

    public TaxBasisBinding(@NonNull LinearLayout rootView, @NonNull RobotoMediumTextView vatBasisValue) {
        this.rootView = rootView;
        this.vatBasisValue = vatBasisValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxBasisBinding inflate(@NonNull LayoutInflater inflater) {
        // This form has no parent: the root gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaxBasisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tax_basis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxBasisBinding bind(@NonNull View rootView) {
        int id;
        // This is the only lookup. If vat_basis_value is absent, control falls out of the block to
        // the exception with id still set to it.
        missingId: {
            id = R.id.vat_basis_value;
            RobotoMediumTextView vatBasisValue = ViewBindings.findChildViewById(rootView, id);
            if (vatBasisValue == null) {
                break missingId;
            }
            // The cast assumes the root of tax_basis.xml is a LinearLayout.
            return new TaxBasisBinding((LinearLayout) rootView, vatBasisValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
