/*
 * Data binding class built from views that bind finds by id, not by binding tags, so it works like
 * a view binding with one variable added. Setting the variable only records the value and marks it
 * dirty. The views are written later in executeBindings, after requestRebind schedules it. Dirty
 * flags are read and written under the object's lock.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.settings.misc.SalesPerson;

/**
 * Data binding for res/layout/retail_sales_person_item.xml: variable 45 is the sales person the row shows. Binding
 * it puts the sales person in the row's tag (the adapter's click handler reads it from there) and its
 * name in salesPersonName; the adapter fills the avatar itself.
 */
public class RetailSalesPersonItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView avatar;

    @NonNull
    public final TextView salesPersonName;

    /**
     * Written by setSalesPerson and read by executeBindings. May be null, in which case the row is
     * cleared.
     */
    @Nullable
    protected SalesPerson mSalesPerson;

    /**
     * -1 sets every bit, so the first executeBindings writes the views even before any sales
     * person is set.
     */
    private long mDirtyFlags = -1L;

    /**
     * bindingComponent goes straight to the superclass, and bind supplies DataBindingUtil's
     * default component. setRootTag stores this binding on the root.
     */
    public RetailSalesPersonItemBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull TextView avatar, @NonNull TextView salesPersonName) {
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.avatar = avatar;
        this.salesPersonName = salesPersonName;
        setRootTag(rootView);
        invalidateAll();
    }

    /**
     * Does not touch the views. It sets bit 0x1, and the new value appears only after the
     * scheduled executeBindings runs.
     */
    public void setSalesPerson(@Nullable SalesPerson salesPerson) {
        this.mSalesPerson = salesPerson;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public SalesPerson getSalesPerson() {
        return mSalesPerson;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false, meaning the variable is not declared here. A value for 45
        // that is not a SalesPerson fails the cast with ClassCastException.
        if (variableId == 45) {
            setSalesPerson((SalesPerson) variable);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets every bit, forcing the next executeBindings to rewrite both the tag and the
            // name.
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, then the views are written outside it.
            // A set arriving during that write marks the flags again and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if (dirtyFlags != 0) {
            SalesPerson salesPerson = mSalesPerson;
            // This plain tag is separate from the keyed tag setRootTag uses on current API levels,
            // so the binding can still be found from the root.
            rootView.setTag(salesPerson);
            // A null sales person leaves both the tag and the name text null.
            salesPersonName.setText(salesPerson != null ? salesPerson.getSalesperson_name() : null);
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RetailSalesPersonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailSalesPersonItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.retail_sales_person_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailSalesPersonItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.avatar;
            TextView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }
            id = R.id.sales_person_name;
            TextView salesPersonName = ViewBindings.findChildViewById(rootView, id);
            if (salesPersonName == null) {
                break missingId;
            }
            // The default component is used because this static bind is not given one.
            return new RetailSalesPersonItemBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, avatar, salesPersonName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
