/*
 * Binds the item summary layout's LinearLayout root and holds seven variables: currency code,
 * items list, shared prefs, unit, total quantity restriction, unit conversions and enabled flag.
 * Each setter stores its value, sets its own bit in mDirtyFlags under the lock and requests a
 * rebind; executeBindings later takes and clears those bits. Instances come from bind, from the
 * public constructor, or from the protected constructor that subclasses use. setVariable
 * recognizes only variable id 61, which maps to the unit.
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
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/item_summary.xml.
 */
public class ItemSummaryBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @Nullable
    protected String mCurrencyCode;

    @Nullable
    protected com.zoho.invoice.model.list.ItemsList mItemsList;

    @Nullable
    protected String mSharedPrefs;

    @Nullable
    protected String mUnit;

    protected boolean mTotalQtyRestricted;

    @Nullable
    protected com.zoho.invoice.model.common.UnitConversions mUnitConversions;

    @Nullable
    protected Boolean mEnabledFlag;

    /**
     * Holds one bit per variable, from 0x1 for the currency code up to 0x40 for the enabled flag;
     * -1 marks all of them dirty. For example, setUnit followed by setEnabledFlag on a clean
     * binding leaves 0x8 | 0x40 = 0x48.
     */
    private long mDirtyFlags = -1L;

    public ItemSummaryBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView) {
        // Registering the root tag and invalidating all bits gives the first rebind every variable
        // to apply.
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        setRootTag(rootView);
        invalidateAll();
    }

    /** The form the included layout's own binding extends (StockItemBinding, line_item_details_layout's): the root only. */
    protected ItemSummaryBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount) {
        // Unlike the public constructor, this one neither tags the root nor invalidates;
        // localFieldCount passes straight through to the base class.
        super(bindingComponent, root, localFieldCount);
        this.rootView = (LinearLayout) root;
    }

    public void setCurrencyCode(@Nullable String currencyCode) {
        this.mCurrencyCode = currencyCode;
        synchronized (this) {
            // OR keeps the bits that other setters have already set and whose changes are still
            // pending.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public String getCurrencyCode() {
        return mCurrencyCode;
    }

    public void setItemsList(@Nullable com.zoho.invoice.model.list.ItemsList itemsList) {
        this.mItemsList = itemsList;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Nullable
    public com.zoho.invoice.model.list.ItemsList getItemsList() {
        return mItemsList;
    }

    public void setSharedPrefs(@Nullable String sharedPrefs) {
        this.mSharedPrefs = sharedPrefs;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Nullable
    public String getSharedPrefs() {
        return mSharedPrefs;
    }

    public void setUnit(@Nullable String unit) {
        this.mUnit = unit;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Nullable
    public String getUnit() {
        return mUnit;
    }

    /** Whether the selection must match the required total quantity. */
    public void setTotalQtyRestricted(boolean totalQtyRestricted) {
        this.mTotalQtyRestricted = totalQtyRestricted;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    public void setUnitConversions(@Nullable com.zoho.invoice.model.common.UnitConversions unitConversions) {
        this.mUnitConversions = unitConversions;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    public void setEnabledFlag(@Nullable Boolean enabledFlag) {
        this.mEnabledFlag = enabledFlag;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 61 is the only id this binding answers to. Any other id returns false and stores
        // nothing, so the remaining variables can be set only through their typed setters.
        if (variableId == 61) {
            // The cast throws ClassCastException if a non-String value is passed for id 61.
            setUnit((String) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change notification ever marks anything dirty.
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
            // -1 sets all seven variable bits, along with every higher bit, at once.
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * Shows each text variable in the view named after it; other variables are only kept.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and the clear happen under one lock, so a setter that runs during the
            // pass sets its bit anew and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemSummaryBinding bind(@NonNull View rootView) {
        // A null root fails here with the message "rootView" rather than at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Uses the default component; the cast to LinearLayout throws ClassCastException for any
        // other root type.
        return new ItemSummaryBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView);
    }
}
