/*
 * Binds the tax breakdown row layout, a LinearLayout root holding the text view
 * amountTaxBreakdownTextview. Only the three-argument inflate exists, so callers always pass a
 * parent (or null) and an attach flag. It inflates the layout and then delegates to bind, which
 * requires the text view to be present.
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
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/tax_breakdown_layout.xml. The tax row of the itemized amount: its text ends with an arrow while a breakdown can be opened.
 */
public final class TaxBreakdownLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView amountTaxBreakdownTextview;

    public TaxBreakdownLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView amountTaxBreakdownTextview) {
        this.rootView = rootView;
        this.amountTaxBreakdownTextview = amountTaxBreakdownTextview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TaxBreakdownLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Calling with attachToParent true requires a non-null parent, because addView is called
        // on it.
        View root = inflater.inflate(R.layout.tax_breakdown_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TaxBreakdownLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // If this lookup returns null, the break skips the constructor and the thrown message
            // carries the name of amount_tax_breakdown_textview.
            id = R.id.amount_tax_breakdown_textview;
            RobotoRegularTextView amountTaxBreakdownTextview = ViewBindings.findChildViewById(rootView, id);
            if (amountTaxBreakdownTextview == null) {
                break missingId;
            }
            return new TaxBreakdownLayoutBinding((LinearLayout) rootView, amountTaxBreakdownTextview);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
