/*
 * Data-binds one line of the item selection list. Setting the ItemListDetails, directly or through
 * setVariable, marks the binding dirty and requests a rebind, and executeBindings later copies the
 * item's name and formatted sales rate into two text views. bind finds the three required children
 * and passes the default binding component to the constructor, which invalidates everything so
 * that the first binding pass fills the text.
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
import item.data.model.ItemListDetails;

/**
 * Data binding for res/layout/item_selection_line_item.xml: variable 34 is the scanned item the row
 * shows (its name and rate); serialOrBatchText is filled by the adapter.
 */
public class ItemSelectionLineItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView itemName;

    @NonNull
    public final TextView itemRate;

    @NonNull
    public final TextView serialOrBatchText;

    @Nullable
    protected ItemListDetails mItemDetails;

    /**
     * Bit 0x1 marks the item as changed; -1 sets every bit, meaning everything needs rebinding.
     * Guarded by this.
     */
    private long mDirtyFlags = -1L;

    public ItemSelectionLineItemBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull TextView itemName, @NonNull TextView itemRate, @NonNull TextView serialOrBatchText) {
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.itemName = itemName;
        this.itemRate = itemRate;
        this.serialOrBatchText = serialOrBatchText;
        setRootTag(rootView);
        // Starts with all bindings pending, so the first executeBindings writes the text even if
        // no item is ever set, leaving both views empty through null text.
        invalidateAll();
    }

    public void setItemDetails(@Nullable ItemListDetails itemDetails) {
        this.mItemDetails = itemDetails;
        // The flag is set under the same lock that executeBindings uses to read and clear it, so a
        // change cannot be lost between that read and the reset.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ItemListDetails getItemDetails() {
        return mItemDetails;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 34 is the only variable id this binding accepts, and any other id returns false; the
        // cast throws ClassCastException for a non-null value of another type.
        if (variableId == 34) {
            setItemDetails((ItemListDetails) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the super call passes 0), so no field change ever
        // calls for a rebind.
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
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step; the text is then set outside the
            // lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any set bit rebinds both views. After setItemDetails the flags are 0x1, which is
        // nonzero, so the name and the rate are both rewritten. A null item clears both to null
        // text, and serialOrBatchText is never written here.
        if (dirtyFlags != 0) {
            ItemListDetails itemDetails = mItemDetails;
            itemName.setText(itemDetails != null ? itemDetails.getName() : null);
            itemRate.setText(itemDetails != null ? itemDetails.getSales_rate_formatted() : null);
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSelectionLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSelectionLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_selection_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ItemSelectionLineItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.item_rate;
            TextView itemRate = ViewBindings.findChildViewById(rootView, id);
            if (itemRate == null) {
                break missingId;
            }
            id = R.id.serial_or_batch_text;
            TextView serialOrBatchText = ViewBindings.findChildViewById(rootView, id);
            if (serialOrBatchText == null) {
                break missingId;
            }
            // The binding uses DataBindingUtil's default component, and the root cast fails with
            // ClassCastException when the layout root is not a LinearLayout.
            return new ItemSelectionLineItemBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, itemName, itemRate, serialOrBatchText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
