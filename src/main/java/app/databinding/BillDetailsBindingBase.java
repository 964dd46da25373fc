/*
 * Declares the views and bindable variables that bill detail bindings share, and leaves the
 * binding logic to a subclass. The protected constructor takes each view already resolved from the
 * layout and stores it in a final field. It registers 0 local observable fields with the runtime.
 * The four @Bindable variables are never assigned here, so they stay null until set elsewhere.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.BillsList;
/**
 * Abstract data binding for the views and variables that BillDetailsBinding binds.
 */
public abstract class BillDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final RobotoRegularEditText amountText;

    @NonNull
    public final RobotoRegularTextView amountDueText;

    @NonNull
    public final RobotoRegularTextView dueDateText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RobotoRegularTextView billNumberText;

    /**
     * Typed as plain View, so callers that need a specific layout type must cast it.
     */
    @NonNull
    public final View displayModeLayout;

    @NonNull
    public final RobotoRegularTextView purchaseOrderText;

    @NonNull
    public final RobotoRegularTextView taxWithheldLayout;

    @NonNull
    public final RobotoRegularTextView dateText;

    @NonNull
    public final RobotoRegularTextView totalText;

    @NonNull
    public final RobotoRegularEditText taxWithheldText;

    @NonNull
    public final LinearLayout paymentAmountLayout;

    /**
     * The bill whose values fill the views; null until assigned.
     */
    @Bindable
    protected BillsList mBill;

    /**
     * Boxed, so it can be null as well as any display mode number. Code reading it must handle
     * null before unboxing.
     */
    @Bindable
    protected Integer mDisplayMode;

    /**
     * A boxed Boolean, so null is distinct from false and throws NullPointerException if unboxed.
     */
    @Bindable
    protected Boolean mHideTaxWithheld;

    /**
     * Same rule as mHideTaxWithheld: a null value must be checked before it is unboxed.
     */
    @Bindable
    protected Boolean mShowPaymentAmount;

    protected BillDetailsBindingBase(Object bindingComponent, View root, RobotoRegularEditText amountText, RobotoRegularTextView amountDueText, RobotoRegularTextView dueDateText, LinearLayout contentLayout, RobotoRegularTextView billNumberText, View displayModeLayout, RobotoRegularTextView purchaseOrderText, RobotoRegularTextView taxWithheldLayout, RobotoRegularTextView dateText, RobotoRegularTextView totalText, RobotoRegularEditText taxWithheldText, LinearLayout paymentAmountLayout) {
        // 0 local observable fields, so the runtime tracks no observable object for this base.
        super(bindingComponent, root, 0);
        this.amountText = amountText;
        this.amountDueText = amountDueText;
        this.dueDateText = dueDateText;
        this.contentLayout = contentLayout;
        this.billNumberText = billNumberText;
        this.displayModeLayout = displayModeLayout;
        this.purchaseOrderText = purchaseOrderText;
        this.taxWithheldLayout = taxWithheldLayout;
        this.dateText = dateText;
        this.totalText = totalText;
        this.taxWithheldText = taxWithheldText;
        this.paymentAmountLayout = paymentAmountLayout;
    }

}
