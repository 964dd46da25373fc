/*
 * Wraps the TDS amount layout: a currency code label, a flat amount field and an included dialog
 * header bound as DialogHeaderBinding. bind checks those three children in order and throws on the
 * first missing one. The constructor then resolves a title layout and an amount edit field itself
 * with findViewById on the root. Those two lookups happen whether the binding comes from bind or
 * from a direct constructor call, and they are not part of bind's missing-view check. Both inflate
 * overloads end in bind.
 */
package app.databinding;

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
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/tds_amount.xml.
 */
public final class TdsAmountBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView currencyCode;

    @NonNull
    public final RobotoRegularEditText flatAmount;

    /**
     * Binding of the included dialog header, built from the view with id title_binding.
     */
    @NonNull
    public final DialogHeaderBinding titleBinding;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final EditText amountEdit;

    public TdsAmountBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView currencyCode, @NonNull RobotoRegularEditText flatAmount, @NonNull DialogHeaderBinding titleBinding) {
        this.rootView = rootView;
        this.currencyCode = currencyCode;
        this.flatAmount = flatAmount;
        this.titleBinding = titleBinding;
        // Resolved here rather than in bind, so title_layout and amount_edit are looked up from
        // rootView after the passed views are stored; findViewById also matches rootView itself if
        // it carries the id.
        this.titleLayout = TitleLayoutBinding.bind(rootView.findViewById(R.id.title_layout));
        this.amountEdit = rootView.findViewById(R.id.amount_edit);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TdsAmountBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes produce no layout params and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TdsAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params; attaching happens via addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tds_amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TdsAmountBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id holds the id of the lookup in progress, so a break reports that view; e.g. with
            // only flat_amount absent, the message names flat_amount.
            id = R.id.currency_code;
            RobotoRegularTextView currencyCode = ViewBindings.findChildViewById(rootView, id);
            if (currencyCode == null) {
                break missingId;
            }
            id = R.id.flat_amount;
            RobotoRegularEditText flatAmount = ViewBindings.findChildViewById(rootView, id);
            if (flatAmount == null) {
                break missingId;
            }
            // The included header's id sits on its root, which is handed to
            // DialogHeaderBinding.bind for its own lookups before the outer binding is built.
            id = R.id.title_binding;
            View titleBindingView = ViewBindings.findChildViewById(rootView, id);
            if (titleBindingView == null) {
                break missingId;
            }
            DialogHeaderBinding titleBinding = DialogHeaderBinding.bind(titleBindingView);
            // rootView must be a LinearLayout, or the cast throws ClassCastException.
            return new TdsAmountBinding((LinearLayout) rootView, currencyCode, flatAmount, titleBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
