/*
 * Data binding for a payment link details screen with no bound variables. The public constructor
 * maps the layout into 30 slots, and the private one casts fixed slots into typed fields. It then
 * binds the two included layouts from their root views when present and clears the tags of
 * thirteen mapped views. One rebind is scheduled after that, and executeBindings only resets the
 * dirty flag, since setVariable and onFieldChange accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.RobotoSlabRegularTextView;

/**
 * Data binding for res/layout/payment_links_details_layout.xml (root tag "layout-large-land/payment_links_details_layout_0"): its 30 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class LargeLandPaymentLinksDetailsLayoutBinding extends ViewDataBinding {

    /**
     * Null: includes are not expanded by mapBindings here; their root views are read from ordinary
     * slots instead.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final RobotoRegularTextView customerNameView;

    @NonNull
    public final RobotoRegularTextView issueDateView;

    @NonNull
    public final RobotoRegularTextView expiryDateView;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final RobotoRegularTextView referenceView;

    @NonNull
    public final RobotoRegularTextView descriptionView;

    @NonNull
    public final RobotoRegularTextView linkView;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Null when slot 14 is empty, so code using it must check first.
     */
    @Nullable
    public final DetailsToolbarBinding detailsToolbar;

    @NonNull
    public final LinearLayout summaryLayout;

    @NonNull
    public final RobotoBoldTextView amountView;

    @NonNull
    public final RobotoRegularTextView statusView;

    @NonNull
    public final RobotoRegularTextView balanceView;

    @NonNull
    public final LinearLayout paymentsLayout;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final RobotoSlabRegularTextView linkNumberView;

    @NonNull
    public final RobotoRegularTextView notesView;

    @NonNull
    public final LinearLayout notesLayout;

    /**
     * Bound from slot 13 the same way as detailsToolbar; null when that slot is empty.
     */
    @Nullable
    public final ProgressBarBinding progressBar;

    @NonNull
    public final RobotoMediumTextView titleView;

    /**
     * Starts with every bit set, so the binding reads as dirty until invalidateAll narrows it to
     * bit 0.
     */
    private long mDirtyFlags = -1;

    public LargeLandPaymentLinksDetailsLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so the slot array exists when the fields
        // are assigned; slots it does not fill stay null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private LargeLandPaymentLinksDetailsLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot numbers follow the layout's binding tags, not field order: slot 0 is the root and
        // slot 21 is the status icon. Changing the layout's tags means these indices must change
        // with them.
        this.statusIcon = (ImageView) bindings[21];
        this.customerNameView = (RobotoRegularTextView) bindings[2];
        this.issueDateView = (RobotoRegularTextView) bindings[4];
        this.expiryDateView = (RobotoRegularTextView) bindings[5];
        this.headerLayout = (RelativeLayout) bindings[23];
        this.referenceView = (RobotoRegularTextView) bindings[10];
        this.descriptionView = (RobotoRegularTextView) bindings[11];
        this.linkView = (RobotoRegularTextView) bindings[12];
        this.contentLayout = (ConstraintLayout) bindings[17];
        // Included layouts are view bindings, so their root is passed to bind, which checks the
        // include's own children; a null slot keeps the field null rather than calling bind.
        this.detailsToolbar = bindings[14] != null ? DetailsToolbarBinding.bind((View) bindings[14]) : null;
        this.summaryLayout = (LinearLayout) bindings[1];
        this.amountView = (RobotoBoldTextView) bindings[7];
        this.statusView = (RobotoRegularTextView) bindings[6];
        this.balanceView = (RobotoRegularTextView) bindings[8];
        this.paymentsLayout = (LinearLayout) bindings[25];
        this.rootLayout = (LinearLayout) bindings[0];
        this.scrollView = (ScrollView) bindings[16];
        this.linkNumberView = (RobotoSlabRegularTextView) bindings[3];
        this.notesView = (RobotoRegularTextView) bindings[9];
        this.notesLayout = (LinearLayout) bindings[26];
        this.progressBar = bindings[13] != null ? ProgressBarBinding.bind((View) bindings[13]) : null;
        this.titleView = (RobotoMediumTextView) bindings[15];
        // Thirteen of the mapped views have their tags reset to null here; the other fields keep
        // whatever tag they had.
        this.customerNameView.setTag(null);
        this.issueDateView.setTag(null);
        this.expiryDateView.setTag(null);
        this.referenceView.setTag(null);
        this.descriptionView.setTag(null);
        this.linkView.setTag(null);
        this.summaryLayout.setTag(null);
        this.amountView.setTag(null);
        this.statusView.setTag(null);
        this.balanceView.setTag(null);
        this.rootLayout.setTag(null);
        this.linkNumberView.setTag(null);
        this.notesView.setTag(null);
        // Records this binding on the root view so later lookups from the view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag; nothing else is tracked.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Declines every variable id, so setting a layout variable on this binding has no effect
        // and reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind; no view values are set from here.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LargeLandPaymentLinksDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the default component so the mapper selects the binding class
        // registered for the inflated variant.
        return ViewDataBinding.<LargeLandPaymentLinksDetailsLayoutBinding>inflateInternal(inflater, R.layout.payment_links_details_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static LargeLandPaymentLinksDetailsLayoutBinding bind(@NonNull View view) {
        // The cast assumes the mapper built this class for the view's root tag.
        return (LargeLandPaymentLinksDetailsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.payment_links_details_layout);
    }
}
