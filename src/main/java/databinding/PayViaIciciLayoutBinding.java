/*
 * Holds typed references to the views of the pay_via_icici_layout payment form, so screen code
 * works on fields instead of repeated findViewById calls. Both inflate overloads create the
 * LinearLayout root and pass it to bind, which resolves each required child in a fixed order,
 * wraps three included sub-layouts in their own binding classes and the progress bar in
 * ProgressBarBinding2, then hands everything to the constructor. The constructor stores these
 * references and also resolves accountLayout by itself. The first absent child aborts bind with a
 * NullPointerException naming that id, so a layout edit that drops or renames an id fails at bind
 * time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.AutocompleteBinding;
import app.databinding.FundTransferToolbarBinding;
import app.databinding.ProgressBarBinding2;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularSwitchCompat;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/pay_via_icici_layout.xml. The included toolbar, vendor autocomplete
 * and branch spinner come as their own bindings; accountLayout, the debit account section the
 * account listeners show, is looked up by id.
 */
public final class PayViaIciciLayoutBinding implements ViewBinding {
    /**
     * The layout root; getRoot returns it, and bind searches only among its descendants.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoLightTextView accountNumberTv;

    @NonNull
    public final RobotoRegularTextView addNewAccount;

    @NonNull
    public final RobotoRegularTextView addNewVendor;

    @NonNull
    public final RobotoRegularTextView amountCurrency;

    @NonNull
    public final RobotoRegularEditText amountEt;

    @NonNull
    public final RobotoRegularTextView amountForPayments;

    @NonNull
    public final RobotoMediumTextView amountFormatted;

    @NonNull
    public final RobotoRegularTextView amountInExcess;

    @NonNull
    public final LinearLayout amountLayout;

    @NonNull
    public final RobotoRegularTextView amountPaid;

    @NonNull
    public final RobotoRegularTextView amountTv;

    @NonNull
    public final CardView balanceCardview;

    @NonNull
    public final LinearLayout balanceDueLayout;

    @NonNull
    public final RobotoRegularTextView billsListEmptyMsg;

    @NonNull
    public final RobotoRegularTextView billsTitle;

    @NonNull
    public final RobotoLightTextView currentAccountBalanceTv;

    /**
     * Built by AutocompleteBinding.bind on the view that carries the customer_autocomplete id, so
     * the included layout's own children are reached through this object, not through fields of
     * this class.
     */
    @NonNull
    public final AutocompleteBinding customerAutocomplete;

    @NonNull
    public final LinearLayout customerLayout;

    /**
     * Typed as ImageView; the cast in bind fails if the layout puts a different widget class at
     * delete_account_tv.
     */
    @NonNull
    public final ImageView deleteAccountTv;

    @NonNull
    public final LinearLayout descriptionLayout;

    @NonNull
    public final RobotoLightTextView editAccountTv;

    @NonNull
    public final LinearLayout editDeleteAccountLayout;

    @NonNull
    public final LinearLayout fromAccountLayout;

    @NonNull
    public final Spinner fromAccountSpinner;

    /**
     * Built by FundTransferToolbarBinding.bind on the view with id icic_payment_toolbar.
     */
    @NonNull
    public final FundTransferToolbarBinding icicPaymentToolbar;

    /**
     * Like impsRb, neftRb and rtgsRb, held as its own field; which RadioGroup contains each of
     * these buttons is set by the layout, not by this class.
     */
    @NonNull
    public final RadioButton iciciFundTransferRb;

    @NonNull
    public final RadioButton impsRb;

    @NonNull
    public final LinearLayout invoiceLayout;

    @NonNull
    public final LinearLayout invoicesListLayout;

    @NonNull
    public final CheckBox markPrimaryCb;

    /**
     * Built by MultiBranchSpinnerBinding.bind from this package, whereas the other two included
     * bindings come from app.databinding.
     */
    @NonNull
    public final MultiBranchSpinnerBinding multiBranchSpinnerLayout;

    @NonNull
    public final RadioButton neftRb;

    @NonNull
    public final RobotoRegularEditText notes;

    @NonNull
    public final LinearLayout payViaIciciLayout;

    @NonNull
    public final RobotoRegularTextView payeeNameTv;

    /**
     * Typed as RobotoRegularSwitchCompat; the cast in bind fails if the layout puts another widget
     * class at payfull_checkbox.
     */
    @NonNull
    public final RobotoRegularSwitchCompat payfullCheckbox;

    @NonNull
    public final RobotoRegularEditText paymentAmount;

    /**
     * Not produced by a bind method: bind finds the ProgressBar itself and passes it straight to
     * the ProgressBarBinding2 constructor.
     */
    @NonNull
    public final ProgressBarBinding2 progressBar;

    @NonNull
    public final RadioButton rtgsRb;

    @NonNull
    public final ScrollView scrollViewDetails;

    @NonNull
    public final LinearLayout toAccountLayout;

    @NonNull
    public final RadioGroup toAccountRg;

    @NonNull
    public final RobotoLightTextView transactionNoteTv;

    @NonNull
    public final RadioGroup transactionTypeRg;

    @NonNull
    public final RobotoRegularTextView vendorAmountCurrency;

    @NonNull
    public final LinearLayout vendorAmountLayout;

    /**
     * Not a constructor argument and not looked up in bind; the constructor resolves it from
     * rootView's tree.
     */
    @NonNull
    public final LinearLayout accountLayout;

    /**
     * Each argument is stored exactly as given; only accountLayout is looked up here, so code that
     * calls this constructor directly still gets accountLayout from rootView's own tree.
     */
    public PayViaIciciLayoutBinding(@NonNull LinearLayout rootView, @NonNull RobotoLightTextView accountNumberTv, @NonNull RobotoRegularTextView addNewAccount, @NonNull RobotoRegularTextView addNewVendor, @NonNull RobotoRegularTextView amountCurrency, @NonNull RobotoRegularEditText amountEt, @NonNull RobotoRegularTextView amountForPayments, @NonNull RobotoMediumTextView amountFormatted, @NonNull RobotoRegularTextView amountInExcess, @NonNull LinearLayout amountLayout, @NonNull RobotoRegularTextView amountPaid, @NonNull RobotoRegularTextView amountTv, @NonNull CardView balanceCardview, @NonNull LinearLayout balanceDueLayout, @NonNull RobotoRegularTextView billsListEmptyMsg, @NonNull RobotoRegularTextView billsTitle, @NonNull RobotoLightTextView currentAccountBalanceTv, @NonNull AutocompleteBinding customerAutocomplete, @NonNull LinearLayout customerLayout, @NonNull ImageView deleteAccountTv, @NonNull LinearLayout descriptionLayout, @NonNull RobotoLightTextView editAccountTv, @NonNull LinearLayout editDeleteAccountLayout, @NonNull LinearLayout fromAccountLayout, @NonNull Spinner fromAccountSpinner, @NonNull FundTransferToolbarBinding icicPaymentToolbar, @NonNull RadioButton iciciFundTransferRb, @NonNull RadioButton impsRb, @NonNull LinearLayout invoiceLayout, @NonNull LinearLayout invoicesListLayout, @NonNull CheckBox markPrimaryCb, @NonNull MultiBranchSpinnerBinding multiBranchSpinnerLayout, @NonNull RadioButton neftRb, @NonNull RobotoRegularEditText notes, @NonNull LinearLayout payViaIciciLayout, @NonNull RobotoRegularTextView payeeNameTv, @NonNull RobotoRegularSwitchCompat payfullCheckbox, @NonNull RobotoRegularEditText paymentAmount, @NonNull ProgressBarBinding2 progressBar, @NonNull RadioButton rtgsRb, @NonNull ScrollView scrollViewDetails, @NonNull LinearLayout toAccountLayout, @NonNull RadioGroup toAccountRg, @NonNull RobotoLightTextView transactionNoteTv, @NonNull RadioGroup transactionTypeRg, @NonNull RobotoRegularTextView vendorAmountCurrency, @NonNull LinearLayout vendorAmountLayout) {
        this.rootView = rootView;
        this.accountNumberTv = accountNumberTv;
        this.addNewAccount = addNewAccount;
        this.addNewVendor = addNewVendor;
        this.amountCurrency = amountCurrency;
        this.amountEt = amountEt;
        this.amountForPayments = amountForPayments;
        this.amountFormatted = amountFormatted;
        this.amountInExcess = amountInExcess;
        this.amountLayout = amountLayout;
        this.amountPaid = amountPaid;
        this.amountTv = amountTv;
        this.balanceCardview = balanceCardview;
        this.balanceDueLayout = balanceDueLayout;
        this.billsListEmptyMsg = billsListEmptyMsg;
        this.billsTitle = billsTitle;
        this.currentAccountBalanceTv = currentAccountBalanceTv;
        this.customerAutocomplete = customerAutocomplete;
        this.customerLayout = customerLayout;
        this.deleteAccountTv = deleteAccountTv;
        this.descriptionLayout = descriptionLayout;
        this.editAccountTv = editAccountTv;
        this.editDeleteAccountLayout = editDeleteAccountLayout;
        this.fromAccountLayout = fromAccountLayout;
        this.fromAccountSpinner = fromAccountSpinner;
        this.icicPaymentToolbar = icicPaymentToolbar;
        this.iciciFundTransferRb = iciciFundTransferRb;
        this.impsRb = impsRb;
        this.invoiceLayout = invoiceLayout;
        this.invoicesListLayout = invoicesListLayout;
        this.markPrimaryCb = markPrimaryCb;
        this.multiBranchSpinnerLayout = multiBranchSpinnerLayout;
        this.neftRb = neftRb;
        this.notes = notes;
        this.payViaIciciLayout = payViaIciciLayout;
        this.payeeNameTv = payeeNameTv;
        this.payfullCheckbox = payfullCheckbox;
        this.paymentAmount = paymentAmount;
        this.progressBar = progressBar;
        this.rtgsRb = rtgsRb;
        this.scrollViewDetails = scrollViewDetails;
        this.toAccountLayout = toAccountLayout;
        this.toAccountRg = toAccountRg;
        this.transactionNoteTv = transactionNoteTv;
        this.transactionTypeRg = transactionTypeRg;
        this.vendorAmountCurrency = vendorAmountCurrency;
        this.vendorAmountLayout = vendorAmountLayout;
        // Runs after rootView is assigned; unlike bind's lookups, findViewById also tests the root
        // itself before searching its descendants.
        this.accountLayout = rootView.findViewById(R.id.account_layout);
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers can use the root's layout
     * API without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater drops the root's layout_ attributes, so the caller has to
     * supply layout params when it adds the root to a container.
     */
    @NonNull
    public static PayViaIciciLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayViaIciciLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pay_via_icici_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing id therefore surfaces right after inflation, as the exception thrown by bind.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PayViaIciciLayoutBinding bind(@NonNull View rootView) {
        // Each step sets this before its lookup, so after a break it holds exactly the id of the
        // view that was missing.
        int id;
        // Returning from inside this block is the only way to succeed; breaking out of it means a
        // required view was absent.
        missingId: {
            id = R.id.account_number_tv;
            // findChildViewById searches each child subtree of the root, never the root itself; if
            // rootView is not a ViewGroup every lookup returns null and account_number_tv, the
            // first id, is reported. The generic result is cast to the declared type on
            // assignment, so a widget of another class throws ClassCastException here instead.
            RobotoLightTextView accountNumberTv = ViewBindings.findChildViewById(rootView, id);
            if (accountNumberTv == null) {
                break missingId;
            }
            id = R.id.add_new_account;
            RobotoRegularTextView addNewAccount = ViewBindings.findChildViewById(rootView, id);
            if (addNewAccount == null) {
                break missingId;
            }
            id = R.id.add_new_vendor;
            RobotoRegularTextView addNewVendor = ViewBindings.findChildViewById(rootView, id);
            if (addNewVendor == null) {
                break missingId;
            }
            id = R.id.amount_currency;
            RobotoRegularTextView amountCurrency = ViewBindings.findChildViewById(rootView, id);
            if (amountCurrency == null) {
                break missingId;
            }
            // Checks run in the same order as the constructor's parameters, and only the first
            // missing id is reported: if both amount_et and notes are absent, the message names
            // amount_et and notes is never looked up.
            id = R.id.amount_et;
            RobotoRegularEditText amountEt = ViewBindings.findChildViewById(rootView, id);
            if (amountEt == null) {
                break missingId;
            }
            id = R.id.amount_for_payments;
            RobotoRegularTextView amountForPayments = ViewBindings.findChildViewById(rootView, id);
            if (amountForPayments == null) {
                break missingId;
            }
            id = R.id.amount_formatted;
            RobotoMediumTextView amountFormatted = ViewBindings.findChildViewById(rootView, id);
            if (amountFormatted == null) {
                break missingId;
            }
            id = R.id.amount_in_excess;
            RobotoRegularTextView amountInExcess = ViewBindings.findChildViewById(rootView, id);
            if (amountInExcess == null) {
                break missingId;
            }
            id = R.id.amount_layout;
            LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
            if (amountLayout == null) {
                break missingId;
            }
            id = R.id.amount_paid;
            RobotoRegularTextView amountPaid = ViewBindings.findChildViewById(rootView, id);
            if (amountPaid == null) {
                break missingId;
            }
            id = R.id.amount_tv;
            RobotoRegularTextView amountTv = ViewBindings.findChildViewById(rootView, id);
            if (amountTv == null) {
                break missingId;
            }
            id = R.id.balance_cardview;
            // The view at balance_cardview has to be the androidx CardView class, or the cast on
            // this assignment fails.
            CardView balanceCardview = ViewBindings.findChildViewById(rootView, id);
            if (balanceCardview == null) {
                break missingId;
            }
            id = R.id.balance_due_layout;
            LinearLayout balanceDueLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceDueLayout == null) {
                break missingId;
            }
            id = R.id.bills_list_empty_msg;
            RobotoRegularTextView billsListEmptyMsg = ViewBindings.findChildViewById(rootView, id);
            if (billsListEmptyMsg == null) {
                break missingId;
            }
            id = R.id.bills_title;
            RobotoRegularTextView billsTitle = ViewBindings.findChildViewById(rootView, id);
            if (billsTitle == null) {
                break missingId;
            }
            id = R.id.current_account_balance_tv;
            RobotoLightTextView currentAccountBalanceTv = ViewBindings.findChildViewById(rootView, id);
            if (currentAccountBalanceTv == null) {
                break missingId;
            }
            id = R.id.customer_autocomplete;
            // The included layout is first found as a plain View and checked for null here;
            // checking its own children is left to AutocompleteBinding.bind below.
            View customerAutocompleteView = ViewBindings.findChildViewById(rootView, id);
            if (customerAutocompleteView == null) {
                break missingId;
            }
            // Runs before customer_layout is checked, so this binding is built even when a later
            // id turns out to be missing and bind goes on to throw.
            AutocompleteBinding customerAutocomplete = AutocompleteBinding.bind(customerAutocompleteView);
            id = R.id.customer_layout;
            LinearLayout customerLayout = ViewBindings.findChildViewById(rootView, id);
            if (customerLayout == null) {
                break missingId;
            }
            id = R.id.delete_account_tv;
            ImageView deleteAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteAccountTv == null) {
                break missingId;
            }
            id = R.id.description_layout;
            LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }
            id = R.id.edit_account_tv;
            RobotoLightTextView editAccountTv = ViewBindings.findChildViewById(rootView, id);
            if (editAccountTv == null) {
                break missingId;
            }
            id = R.id.edit_delete_account_layout;
            LinearLayout editDeleteAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (editDeleteAccountLayout == null) {
                break missingId;
            }
            id = R.id.from_account_layout;
            LinearLayout fromAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (fromAccountLayout == null) {
                break missingId;
            }
            id = R.id.from_account_spinner;
            // bind only locates the Spinner; its adapter and selection are left to the screen code
            // using this binding.
            Spinner fromAccountSpinner = ViewBindings.findChildViewById(rootView, id);
            if (fromAccountSpinner == null) {
                break missingId;
            }
            id = R.id.icic_payment_toolbar;
            // Same two-step pattern as customer_autocomplete: the included root has to exist here,
            // and FundTransferToolbarBinding.bind handles it from there.
            View icicPaymentToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (icicPaymentToolbarView == null) {
                break missingId;
            }
            FundTransferToolbarBinding icicPaymentToolbar = FundTransferToolbarBinding.bind(icicPaymentToolbarView);
            id = R.id.icici_fund_transfer_rb;
            RadioButton iciciFundTransferRb = ViewBindings.findChildViewById(rootView, id);
            if (iciciFundTransferRb == null) {
                break missingId;
            }
            id = R.id.imps_rb;
            RadioButton impsRb = ViewBindings.findChildViewById(rootView, id);
            if (impsRb == null) {
                break missingId;
            }
            id = R.id.invoice_layout;
            LinearLayout invoiceLayout = ViewBindings.findChildViewById(rootView, id);
            if (invoiceLayout == null) {
                break missingId;
            }
            id = R.id.invoices_list_layout;
            LinearLayout invoicesListLayout = ViewBindings.findChildViewById(rootView, id);
            if (invoicesListLayout == null) {
                break missingId;
            }
            id = R.id.mark_primary_cb;
            CheckBox markPrimaryCb = ViewBindings.findChildViewById(rootView, id);
            if (markPrimaryCb == null) {
                break missingId;
            }
            id = R.id.multi_branch_spinner_layout;
            // Same pattern again, with the binding class taken from this package.
            View multiBranchSpinnerLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (multiBranchSpinnerLayoutView == null) {
                break missingId;
            }
            MultiBranchSpinnerBinding multiBranchSpinnerLayout = MultiBranchSpinnerBinding.bind(multiBranchSpinnerLayoutView);
            id = R.id.neft_rb;
            RadioButton neftRb = ViewBindings.findChildViewById(rootView, id);
            if (neftRb == null) {
                break missingId;
            }
            id = R.id.notes;
            RobotoRegularEditText notes = ViewBindings.findChildViewById(rootView, id);
            if (notes == null) {
                break missingId;
            }
            // Because lookups skip the root, pay_via_icici_layout has to sit on a descendant; if
            // only rootView carried this id, it would be reported as missing.
            id = R.id.pay_via_icici_layout;
            LinearLayout payViaIciciLayout = ViewBindings.findChildViewById(rootView, id);
            if (payViaIciciLayout == null) {
                break missingId;
            }
            id = R.id.payee_name_tv;
            RobotoRegularTextView payeeNameTv = ViewBindings.findChildViewById(rootView, id);
            if (payeeNameTv == null) {
                break missingId;
            }
            id = R.id.payfull_checkbox;
            RobotoRegularSwitchCompat payfullCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (payfullCheckbox == null) {
                break missingId;
            }
            id = R.id.payment_amount;
            RobotoRegularEditText paymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmount == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            // Found as a ProgressBar rather than as a plain View, so the type is checked here, and
            // the view is wrapped by the ProgressBarBinding2 constructor instead of by a bind
            // method.
            ProgressBar progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding2 progressBar = new ProgressBarBinding2(progressBarView);
            id = R.id.rtgs_rb;
            RadioButton rtgsRb = ViewBindings.findChildViewById(rootView, id);
            if (rtgsRb == null) {
                break missingId;
            }
            id = R.id.scroll_view_details;
            ScrollView scrollViewDetails = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewDetails == null) {
                break missingId;
            }
            id = R.id.to_account_layout;
            LinearLayout toAccountLayout = ViewBindings.findChildViewById(rootView, id);
            if (toAccountLayout == null) {
                break missingId;
            }
            id = R.id.to_account_rg;
            RadioGroup toAccountRg = ViewBindings.findChildViewById(rootView, id);
            if (toAccountRg == null) {
                break missingId;
            }
            id = R.id.transaction_note_tv;
            RobotoLightTextView transactionNoteTv = ViewBindings.findChildViewById(rootView, id);
            if (transactionNoteTv == null) {
                break missingId;
            }
            id = R.id.transaction_type_rg;
            RadioGroup transactionTypeRg = ViewBindings.findChildViewById(rootView, id);
            if (transactionTypeRg == null) {
                break missingId;
            }
            id = R.id.vendor_amount_currency;
            RobotoRegularTextView vendorAmountCurrency = ViewBindings.findChildViewById(rootView, id);
            if (vendorAmountCurrency == null) {
                break missingId;
            }
            id = R.id.vendor_amount_layout;
            LinearLayout vendorAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (vendorAmountLayout == null) {
                break missingId;
            }
            // Reached only when every lookup succeeded; the LinearLayout cast throws
            // ClassCastException if the root is some other ViewGroup, and the constructor then
            // fills in accountLayout.
            return new PayViaIciciLayoutBinding((LinearLayout) rootView, accountNumberTv, addNewAccount, addNewVendor, amountCurrency, amountEt, amountForPayments, amountFormatted, amountInExcess, amountLayout, amountPaid, amountTv, balanceCardview, balanceDueLayout, billsListEmptyMsg, billsTitle, currentAccountBalanceTv, customerAutocomplete, customerLayout, deleteAccountTv, descriptionLayout, editAccountTv, editDeleteAccountLayout, fromAccountLayout, fromAccountSpinner, icicPaymentToolbar, iciciFundTransferRb, impsRb, invoiceLayout, invoicesListLayout, markPrimaryCb, multiBranchSpinnerLayout, neftRb, notes, payViaIciciLayout, payeeNameTv, payfullCheckbox, paymentAmount, progressBar, rtgsRb, scrollViewDetails, toAccountLayout, toAccountRg, transactionNoteTv, transactionTypeRg, vendorAmountCurrency, vendorAmountLayout);
        }
        // getResourceName turns the int id into its full package:type/entry name for the message;
        // it throws Resources.NotFoundException if rootView's resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // When the notes view is absent, for example, the message ends in :id/notes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
