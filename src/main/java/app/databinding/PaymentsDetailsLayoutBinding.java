/*
 * Binds the payment details screen. bind finds five required children (three includes wrapped in
 * their own bindings, the tab bar and the pager) plus three optional ones, then builds the
 * binding. setPaymentDetails stores the one variable, sets dirty bit 0x1 and asks for a rebind.
 * executeBindings later takes and clears the flags under the lock and, if the bit was set and the
 * value is a PaymentDetails, copies its number, formatted amount and formatted date into the
 * details header. mDirtyFlags is the state shared by the setter, invalidateAll, hasPendingBindings
 * and executeBindings; no fields are observed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.payments.PaymentDetails;

/**
 * View binding for res/layout/payments_details_layout.xml.
 */
public class PaymentsDetailsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    /** The side pane (attachments) with its title and close button. */
    @NonNull
    public final IncludedBottomBarBinding includedBottomBar;

    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final DetailsBinding detailsBinding;

    /** The tabs of the details pager. */
    @NonNull
    public final TabLayout bottomBar;

    /** The pager under the tabs. */
    @NonNull
    public final ViewPager2 footer;

    /** Shown alone while the details load. */
    @Nullable
    public final ProgressBarBinding progressBar;

    /** Shown alone when the details are not laid out as the full screen. */
    @Nullable
    public final View contentView;

    /** Holds the details, tabs and pager. */
    @Nullable
    public final LinearLayout contentLayout;

    /**
     * Held as Object so any value can be set, but only a PaymentDetails instance is ever shown by
     * executeBindings.
     */
    @Nullable
    protected Object mPaymentDetails;

    /**
     * Starts with every bit set (-1L), so the first executeBindings sees bit 0x1 and binds
     * whatever value is present at that time.
     */
    private long mDirtyFlags = -1L;

    public PaymentsDetailsLayoutBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull IncludedBottomBarBinding includedBottomBar, @NonNull ToolbarBinding toolbarBinding, @NonNull DetailsBinding detailsBinding, @NonNull TabLayout bottomBar, @NonNull ViewPager2 footer, @Nullable ProgressBarBinding progressBar, @Nullable View contentView, @Nullable LinearLayout contentLayout) {
        // The 0 is the count of observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.includedBottomBar = includedBottomBar;
        this.toolbarBinding = toolbarBinding;
        this.detailsBinding = detailsBinding;
        this.bottomBar = bottomBar;
        this.footer = footer;
        this.progressBar = progressBar;
        this.contentView = contentView;
        this.contentLayout = contentLayout;
        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * The value is stored before the flag is set, and requestRebind schedules executeBindings
     * rather than running it, so several calls before the next frame bind only the latest value.
     */
    public void setPaymentDetails(@Nullable Object paymentDetails) {
        this.mPaymentDetails = paymentDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getPaymentDetails() {
        return mPaymentDetails;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 41 is accepted; any other id returns false, so the caller learns this
        // layout has no such variable.
        if (variableId == 41) {
            setPaymentDetails((Object) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction, or from any setter or invalidateAll call, until
            // executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * Shows the payment (paymentDetails) in the details' header: its number, amount and date.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared in one locked step, so a setPaymentDetails arriving
            // during binding sets bit 0x1 again and leads to another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null value, or one of another type, leaves the header texts as they were; they are not
        // cleared.
        if ((dirtyFlags & 0x1L) != 0 && mPaymentDetails instanceof PaymentDetails) {
            PaymentDetails payment = (PaymentDetails) mPaymentDetails;
            detailsBinding.detailsLayout.titleText.setText(payment.getPayment_number());
            detailsBinding.detailsLayout.amountText.setText(payment.getAmount_formatted());
            detailsBinding.detailsLayout.dateText.setText(payment.getDate_formatted());
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentsDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the layout root, not parent, reaches bind; attachToParent
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.payments_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PaymentsDetailsLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each required id is looked up in order and its include is wrapped right after it is
            // found, so id always names the lookup that broke out of the block.
            id = R.id.included_bottom_bar;
            View includedBottomBarView = ViewBindings.findChildViewById(rootView, id);
            if (includedBottomBarView == null) {
                break missingId;
            }
            IncludedBottomBarBinding includedBottomBar = IncludedBottomBarBinding.bind(includedBottomBarView);
            id = R.id.toolbar_binding;
            View toolbarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarBindingView == null) {
                break missingId;
            }
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarBindingView);
            id = R.id.details_binding;
            View detailsBindingView = ViewBindings.findChildViewById(rootView, id);
            if (detailsBindingView == null) {
                break missingId;
            }
            DetailsBinding detailsBinding = DetailsBinding.bind(detailsBindingView);
            id = R.id.bottom_bar;
            TabLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null) {
                break missingId;
            }
            id = R.id.footer;
            ViewPager2 footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }
            // Optional views: a layout variant without them leaves the fields null.
            View progressBarView = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
            // These optional lookups never assign id, so a failure message can only name one of
            // the five required ids; progressBar is wrapped only when its view exists.
            ProgressBarBinding progressBar = progressBarView != null ? ProgressBarBinding.bind(progressBarView) : null;
            View contentView = ViewBindings.findChildViewById(rootView, R.id.content_view);
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
            // DataBindingUtil.getDefaultComponent() supplies the binding component; the root must
            // be a LinearLayout for the cast.
            return new PaymentsDetailsLayoutBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, includedBottomBar, toolbarBinding, detailsBinding, bottomBar, footer, progressBar, contentView, contentLayout);
        }
        // Reached only through a break; getResourceName turns the failing id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
