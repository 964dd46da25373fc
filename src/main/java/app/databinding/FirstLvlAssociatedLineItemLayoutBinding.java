/*
 * Data binding for the first-level associated line item layout, whose five slots are filled by
 * mapBindings from the layout's tags and include table. The included associated-item binding is
 * the only bound part, because setVariable accepts no variable. Each rebind therefore just clears
 * this binding's flag and runs the included binding's pending work. inflate and bind both go
 * through the library using the default component and this layout's id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/first_lvl_associated_line_item_layout.xml (root tag "layout/first_lvl_associated_line_item_layout_0"): its 5 views are mapped by their
 * binding tags, the line's details include bound by the mapper. The layout binds no view from a variable.
 */
public class FirstLvlAssociatedLineItemLayoutBinding extends ViewDataBinding {

    /**
     * Describes the one include in this layout. The include table has the same size (5) as the
     * slot count passed to mapBindings.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(5);

    static {
        // The line's details (associated_item_details_layout, bound by the mapper) sit in slot 1's layout and fill slot 2.
        sIncludes.setIncludes(1, new String[] {"associated_item_details_layout"}, new int[] {2},
                new int[] {R.layout.associated_item_details_layout});
    }

    /**
     * Null because no extra views are looked up by id. Every slot comes from a binding tag or the
     * include.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RecyclerView lineItemsList;

    @NonNull
    public final View divider;

    @Nullable
    public final AssociatedLineItemBinding associatedLineItem;

    @NonNull
    public final CardView cardView;

    /**
     * Starts non-zero so a binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FirstLvlAssociatedLineItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of five views or bindings, indexed by slot, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FirstLvlAssociatedLineItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The slot numbers here follow the include table: slot 1 is the layout holding the
        // include, and slot 2 is the included binding.
        this.lineItemsList = (RecyclerView) bindings[4];
        this.divider = (View) bindings[3];
        this.associatedLineItem = (AssociatedLineItemBinding) bindings[2];
        this.cardView = (CardView) bindings[0];
        // Registers the included binding with this one, so the library knows it as a child binding
        // of this layout.
        setContainedBinding(this.associatedLineItem);
        ((LinearLayout) bindings[1]).setTag(null);
        // The tags used for mapping are cleared from the bound views once their slots are filled.
        this.cardView.setTag(null);
        // Marks the root view as owned by this binding, so a later bind on the same view can find
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only this binding's flag is set. The included binding is not invalidated from here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included line item binding also counts as pending here.
        return associatedLineItem.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing of its own to bind, so executing only clears the flag before passing
        // control to the child.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Flushes whatever the included binding has pending, such as a variable set on it
        // directly.
        executeBindingsOn(associatedLineItem);
    }

    @NonNull
    public static FirstLvlAssociatedLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflation and mapping go through the library, which builds this class for the layout id
        // using the default component.
        return ViewDataBinding.<FirstLvlAssociatedLineItemLayoutBinding>inflateInternal(inflater, R.layout.first_lvl_associated_line_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static FirstLvlAssociatedLineItemLayoutBinding bind(@NonNull View view) {
        return (FirstLvlAssociatedLineItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.first_lvl_associated_line_item_layout);
    }
}
