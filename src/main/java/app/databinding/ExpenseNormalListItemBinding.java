/*
 * Binds one expense row of a list: when an ExpenseList item is set, its fields are written into
 * the row's text views on the next binding pass, and the item is kept as the row root's tag.
 * setData records the item, marks it dirty and requests a rebind. executeBindings later takes and
 * clears the dirty flags under the object's lock, then writes all five texts and the tag from one
 * read of mData. The dirty flags are state shared by the setter, invalidateAll, hasPendingBindings
 * and the binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.transaction.ExpenseList;

/**
 * Data binding for res/layout/expense_normal_list_item.xml (root tag "layout/expense_normal_list_item_0"): its 7 views are mapped by their
 * binding tags, the plain includes bound from their roots. Its variable (13, the list's row) is an expense: its account,
 * date, vendor or customer, total and status.
 */
public class ExpenseNormalListItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoBoldTextView titleView;

    @NonNull
    public final RobotoRegularTextView statusView;

    @NonNull
    public final RobotoRegularTextView dateView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoMediumTextView nameView;

    @NonNull
    public final RobotoBoldTextView amountView;

    @Nullable
    protected ExpenseList mData;

    /**
     * Bit 0x1 marks a changed item and bit 0x2 a full invalidation. The initial -1 has every bit
     * set, so a binding is pending from the start.
     */
    private long mDirtyFlags = -1;

    public ExpenseNormalListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tagged views of root into an array by index, with no includes and
        // no id-only views, since both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ExpenseNormalListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class this binding observes no observable fields, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        this.titleView = (RobotoBoldTextView) bindings[1];
        this.statusView = (RobotoRegularTextView) bindings[5];
        this.dateView = (RobotoRegularTextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.nameView = (RobotoMediumTextView) bindings[3];
        this.amountView = (RobotoBoldTextView) bindings[4];
        // Clearing the tags after mapping frees them; rootLayout's tag is later reused to carry
        // the item.
        this.titleView.setTag(null);
        this.statusView.setTag(null);
        this.dateView.setTag(null);
        this.rootLayout.setTag(null);
        this.nameView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which replaces a pending 0x1; executeBindings tests 0x3, so
            // the next pass still writes every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any other id, so generic callers learn that this layout has no such
        // variable.
        if (13 == variableId) {
            setData((ExpenseList) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable ExpenseList data) {
        // The item is stored before the flag is set, so the pass triggered by requestRebind reads
        // the new item.
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public ExpenseList getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared in one locked step, so a setData that runs during the
        // pass sets a fresh flag and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ExpenseList data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            String contact = null;
            // A vendor name wins when it is non-null and non-empty; otherwise the customer name is
            // shown, even if that is null. For example, an item with no vendor name and a set
            // customer name shows the customer.
            if (data != null) contact = data.getVendorName() != null && !data.getVendorName().isEmpty() ? data.getVendorName() : data.getCustomerName();
            // With no item, every text is set to null and the tag below is cleared.
            TextViewBindingAdapter.setText(this.titleView, data != null ? data.getAccount_name() : null);
            TextViewBindingAdapter.setText(this.dateView, data != null ? data.getDate_formatted() : null);
            TextViewBindingAdapter.setText(this.nameView, contact);
            TextViewBindingAdapter.setText(this.amountView, data != null ? data.getTotal_formatted() : null);
            TextViewBindingAdapter.setText(this.statusView, data != null ? data.getStatus_formatted() : null);
            // The row's item is its root's tag, which the row's click hands to the list.
            this.rootLayout.setTag(data);
        }
    }

    @NonNull
    public static ExpenseNormalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates through the data binding machinery with the default component,
        // so the result is this generated class.
        return ViewDataBinding.<ExpenseNormalListItemBinding>inflateInternal(inflater, R.layout.expense_normal_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ExpenseNormalListItemBinding bind(@NonNull View view) {
        // Delegates to ViewDataBinding.bind with this layout's id, which checks the view's tag
        // against it; the cast assumes the view was built from expense_normal_list_item.
        return (ExpenseNormalListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.expense_normal_list_item);
    }
}
