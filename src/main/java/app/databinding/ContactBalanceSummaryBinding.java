/*
 * Binds the contact balance summary layout: a label, four amount texts and an optional included
 * balance layout. The public constructor gets a nine-slot view array from mapBindings, and the
 * private one takes slots 0 to 6 from it, clears their binding tags and sets the root tag. With no
 * variables and no observed fields, the rebind cycle only sets and clears one dirty bit. inflate
 * and bind go through DataBindingUtil with this layout's id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/contact_balance_summary_layout.xml (root tag "layout/contact_balance_summary_layout_0"): its 9 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ContactBalanceSummaryBinding extends ViewDataBinding {

    /**
     * With no includes table, the included layout's root reaches the constructor as a plain view
     * in the array and is wrapped there.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoMediumTextView secondAmountText;

    @NonNull
    public final RobotoMediumTextView firstAmountText;

    /**
     * Null when slot 6 of the mapped array is empty, so callers must check before using it.
     */
    @Nullable
    public final ContactBalanceIncludeBinding balanceBinding;

    @NonNull
    public final RobotoMediumTextView thirdAmountText;

    @NonNull
    public final RobotoRegularTextView labelText;

    @NonNull
    public final RobotoMediumTextView fourthAmountText;

    private long dirtyFlags = -1;

    public ContactBalanceSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are allocated; the constructor reads only indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ContactBalanceSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slots are not in field order: 0 root, 1 first amount, 2 second, 3 label, 4 third, 5
        // fourth, 6 the include.
        this.secondAmountText = (RobotoMediumTextView) bindings[2];
        this.firstAmountText = (RobotoMediumTextView) bindings[1];
        // The include is wrapped only if its view was mapped; an empty slot leaves the field null
        // instead of failing.
        this.balanceBinding = bindings[6] != null ? ContactBalanceIncludeBinding.bind((View) bindings[6]) : null;
        this.thirdAmountText = (RobotoMediumTextView) bindings[4];
        this.labelText = (RobotoRegularTextView) bindings[3];
        this.fourthAmountText = (RobotoMediumTextView) bindings[5];
        // Binding tags are cleared on the five texts and on the root; the include's root in slot 6
        // keeps its tag.
        this.secondAmountText.setTag(null);
        this.firstAmountText.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.thirdAmountText.setTag(null);
        this.labelText.setTag(null);
        this.fourthAmountText.setTag(null);
        // Runs after the tags are cleared, so the root tag survives.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 exists; it stays set until executeBindings clears it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is copied into views, so a pass only clears the flag.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static ContactBalanceSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the base class so the view tree is tied to a binding for this
        // layout id; attaching follows attachToRoot.
        return ViewDataBinding.<ContactBalanceSummaryBinding>inflateInternal(inflater, R.layout.contact_balance_summary_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ContactBalanceSummaryBinding bind(@NonNull View view) {
        // The cast assumes the view was inflated from this layout.
        return (ContactBalanceSummaryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.contact_balance_summary_layout);
    }
}
