/*
 * Holds the views of one item selection row inflated through data binding: an image, a name,
 * details and a stock text inside a card. Either inflate or bind produces an instance through the
 * data binding runtime, which calls the public constructor. That constructor maps the tagged views
 * into a six-slot array, and the private constructor picks the fields out of it. The layout
 * declares no variables, so setVariable and onFieldChange always refuse, and a rebind only clears
 * the dirty flag.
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
import com.google.android.material.card.MaterialCardView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/item_selection_line_item_layout.xml (root tag "layout/item_selection_line_item_layout_0"): its 6 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ItemSelectionLineItemLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final RobotoMediumTextView itemName;

    @NonNull
    public final RobotoRegularTextView itemDetails;

    @NonNull
    public final RobotoRegularTextView stockView;

    /**
     * Starts with every bit set, so the binding reports pending work even before the constructor's
     * invalidateAll narrows the value to the single bit 0x1.
     */
    private long mDirtyFlags = -1;

    public ItemSelectionLineItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a six-slot array by each view's binding tag
        // number; slot 0 is the root card. Both tables are null, so every slot comes from binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemSelectionLineItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.itemImage = (ImageView) bindings[1];
        this.itemName = (RobotoMediumTextView) bindings[2];
        this.itemDetails = (RobotoRegularTextView) bindings[3];
        this.stockView = (RobotoRegularTextView) bindings[5];
        // Clears the binding tags that mapBindings matched, so these views no longer carry them
        // once each field holds its view.
        this.itemImage.setTag(null);
        this.itemName.setTag(null);
        ((MaterialCardView) bindings[0]).setTag(null);
        this.itemDetails.setTag(null);
        // Stores this binding on the root view so that the binding can be looked up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write ordered against hasPendingBindings and executeBindings, which
        // read and clear the same field.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from variables, so a pass only marks the binding clean.
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemSelectionLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout, adding it to root when attachToRoot is true, and
        // returns the binding the runtime builds for it with the default component.
        return ViewDataBinding.<ItemSelectionLineItemLayoutBinding>inflateInternal(inflater, R.layout.item_selection_line_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemSelectionLineItemLayoutBinding bind(@NonNull View view) {
        return (ItemSelectionLineItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_selection_line_item_layout);
    }
}
