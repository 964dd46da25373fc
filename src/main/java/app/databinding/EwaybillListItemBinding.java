/*
 * Gives the e-way bill list row a data binding. The public constructor collects the layout's
 * tagged views into an array, and the private one assigns eight of them by index to typed fields
 * and clears their binding tags. setVariable accepts only id 13, stores the bill and sets the
 * dirty bit. executeBindings then copies the bill's values into the text views and puts the bill
 * on the root as its tag. Every read or write of mDirtyFlags holds the instance lock, and
 * executeBindings reads the bill into a local once.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.list.ewaybill.EWayBillsList;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/ewaybill_list_item.xml (root tag "layout/ewaybill_list_item_0"): its 9 views are mapped by their
 * binding tags, the plain includes bound from their roots. Variable 13 (ListItemViewHolder.bindItem) is the row's
 * e-way bill, whose customer, transaction number, status, e-way bill number, date and total fill the texts; the root
 * carries it as its tag for the row's click.
 */
public class EwaybillListItemBinding extends ViewDataBinding {

    /**
     * Null because the layout's includes need no special mapping; it is passed straight to
     * mapBindings.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoMediumTextView titleView;

    @NonNull
    public final RobotoRegularTextView subtitleView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView statusIcon;

    @NonNull
    public final RobotoRegularTextView dateView;

    @NonNull
    public final RobotoMediumTextView amountView;

    @NonNull
    public final RobotoMediumTextView numberView;

    @NonNull
    public final RobotoRegularTextView statusView;

    /**
     * Starts with all bits set (-1), so a rebind is pending from construction. invalidateAll and
     * setVariable keep bit 0x1 as the only bit in use.
     */
    private long mDirtyFlags = -1;

    @Nullable
    private EWayBillsList eWayBill;

    public EwaybillListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is computed in the this(...) argument because Java requires this() or super()
        // to come first. This lets the private constructor receive the finished array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Indexes are fixed by the binding tags: 0 is the root layout, 1 the title, 2 the subtitle, 3
     * the status text, 4 the number, 5 the date, 6 the amount and 7 the status icon.
     */
    private EwaybillListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (RobotoMediumTextView) bindings[1];
        this.subtitleView = (RobotoRegularTextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.statusIcon = (ImageView) bindings[7];
        this.dateView = (RobotoRegularTextView) bindings[5];
        this.amountView = (RobotoMediumTextView) bindings[6];
        this.numberView = (RobotoMediumTextView) bindings[4];
        this.statusView = (RobotoRegularTextView) bindings[3];
        // The binding tags used by mapBindings are cleared from each mapped view, so none keeps
        // its tag once the binding is built.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout.setTag(null);
        this.statusIcon.setTag(null);
        this.dateView.setTag(null);
        this.amountView.setTag(null);
        this.numberView.setTag(null);
        this.statusView.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Any other id returns false without touching state.
        if (variableId != 13) return false;
        eWayBill = (EWayBillsList) variable;
        synchronized (this) {
            // OR keeps any bit already set while marking the bill as changed.
            mDirtyFlags |= 0x1L;
        }
        // Binding is deferred: requestRebind schedules executeBindings, so the texts change after
        // this call returns, not during it.
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so the whole method uses one bill even if
        // setVariable runs again meanwhile.
        EWayBillsList bill = eWayBill;
        // With no bill set, the method returns after clearing the flags and writes nothing to the
        // views.
        if (bill == null) return;
        // The row's click hands its tag, the bill, to the list (ListItemViewHolder's row listener).
        getRoot().setTag(bill);
        // Mapping: customer name to title, entity number to subtitle, formatted status to the
        // status text, e-way bill number to the number view, formatted date to the date view and
        // formatted total to the amount view.
        titleView.setText(bill.getCustomer_name());
        subtitleView.setText(bill.getEntity_number());
        statusView.setText(bill.getEwaybill_status_formatted());
        numberView.setText(bill.getEwaybill_number());
        dateView.setText(bill.getEntity_date_formatted());
        amountView.setText(bill.getTotal_formatted());
    }

    @NonNull
    public static EwaybillListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation goes through the shared data-binding path with the default component, which
        // builds this class for the layout's root tag.
        return ViewDataBinding.<EwaybillListItemBinding>inflateInternal(inflater, R.layout.ewaybill_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static EwaybillListItemBinding bind(@NonNull View view) {
        // The generic result is cast, so the view must come from the ewaybill_list_item layout for
        // the cast to hold.
        return (EwaybillListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ewaybill_list_item);
    }
}
