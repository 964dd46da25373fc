/*
 * Binds the storage information line item layout through the data binding library: the constructor
 * takes the tagged views from a mapped array, keeps the root linear layout and one text view,
 * clears their binding tags and schedules a first binding pass. No variables or observed fields
 * feed these views, so the only state is the dirty-flag word, which invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears. inflate creates the view tree and the
 * binding together, while bind wraps a view that was inflated elsewhere.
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
import androidx.recyclerview.widget.RecyclerView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;

/**
 * Data binding for res/layout/storage_information_line_item_layout.xml (root tag "layout/storage_information_line_item_layout_0"): its 3 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class StorageInformationLineItemLayoutBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout layout0;

    @NonNull
    public final RobotoMediumTextView text1;

    /**
     * -1 sets every bit, so any read before the constructor's invalidateAll sees pending work;
     * after that, only the values 1 and 0 are written.
     */
    private long mDirtyFlags = -1;

    public StorageInformationLineItemLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots from the views' binding tags; slot 0 becomes the
        // root layout and slot 1 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StorageInformationLineItemLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields; none are watched, which is why
        // onFieldChange never reacts.
        super(bindingComponent, root, 0);
        this.layout0 = (LinearLayout) bindings[0];
        this.text1 = (RobotoMediumTextView) bindings[1];
        // Binding tags are only needed to find views while mapping, so they are cleared once the
        // fields hold the views.
        this.layout0.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so one binding pass runs even though nothing
        // is bound.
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
        // The layout declares no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, since no view takes a value from an
            // expression.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static StorageInformationLineItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates with the default binding component; attachToRoot is passed through unchanged.
        return ViewDataBinding.<StorageInformationLineItemLayoutBinding>inflateInternal(inflater, R.layout.storage_information_line_item_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static StorageInformationLineItemLayoutBinding bind(@NonNull View view) {
        return (StorageInformationLineItemLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.storage_information_line_item_layout);
    }
}
