/*
 * Binds the currency-and-amount row of the expense form: an error text, a currency code text, an
 * amount edit text and a loader, under a LinearLayout root. bind checks the four children in
 * declaration order and throws a NullPointerException naming the first id that is absent.
 * ExpenseFragmentBinding.bind passes its included expense_currency_amount_layout view to this
 * bind. A child missing here therefore stops that outer bind too.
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
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/expense_currency_amount_layout.xml.
 */
public final class ExpenseCurrencyAmountLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularTextView amountError;

    @NonNull
    public final RobotoRegularTextView currencyCode;

    @NonNull
    public final RobotoRegularEditText expenseAmount;

    /**
     * Held as a LinearLayout, so the view under single_exchange_rate_loader must be a LinearLayout
     * or a subclass. Otherwise bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout singleExchangeRateLoader;

    public ExpenseCurrencyAmountLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularTextView amountError, @NonNull RobotoRegularTextView currencyCode, @NonNull RobotoRegularEditText expenseAmount, @NonNull LinearLayout singleExchangeRateLoader) {
        this.rootView = rootView;
        this.amountError = amountError;
        this.currencyCode = currencyCode;
        this.expenseAmount = expenseAmount;
        this.singleExchangeRateLoader = singleExchangeRateLoader;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpenseCurrencyAmountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExpenseCurrencyAmountLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.expense_currency_amount_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ExpenseCurrencyAmountLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // amount_error is searched before the amount field itself. With several children
            // absent, the message therefore names amount_error.
            id = R.id.amount_error;
            RobotoRegularTextView amountError = ViewBindings.findChildViewById(rootView, id);
            if (amountError == null) {
                break missingId;
            }
            id = R.id.currency_code;
            RobotoRegularTextView currencyCode = ViewBindings.findChildViewById(rootView, id);
            if (currencyCode == null) {
                break missingId;
            }
            id = R.id.expense_amount;
            RobotoRegularEditText expenseAmount = ViewBindings.findChildViewById(rootView, id);
            if (expenseAmount == null) {
                break missingId;
            }
            id = R.id.single_exchange_rate_loader;
            LinearLayout singleExchangeRateLoader = ViewBindings.findChildViewById(rootView, id);
            if (singleExchangeRateLoader == null) {
                break missingId;
            }
            // The root must also be a LinearLayout. When this binding comes from
            // ExpenseFragmentBinding, that root is the included view found there, not the
            // fragment's CoordinatorLayout.
            return new ExpenseCurrencyAmountLayoutBinding((LinearLayout) rootView, amountError, currencyCode, expenseAmount, singleExchangeRateLoader);
        }
        // Example: a row lacking only single_exchange_rate_loader passes the first three checks.
        // The message then names single_exchange_rate_loader.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
