/*
 * Binds item_code_details_view to a data binding object with no variables: a LinearLayout that
 * holds a label, a value, a description and an info ImageView. The public constructor maps five
 * tagged views, and the private one assigns them by slot, clears the root's tag, attaches the
 * binding and calls invalidateAll. Nothing here sets text or images. executeBindings only clears
 * the dirty flag that hasPendingBindings reports.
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
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/item_code_details_view.xml (root tag "layout/item_code_details_view_0"): its 5 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ItemCodeDetailsViewBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularTextView codeValue;

    @NonNull
    public final ImageView infoButton;

    @NonNull
    public final RobotoLightTextView codeLabel;

    @NonNull
    public final RobotoRegularTextView codeDescription;

    private long mDirtyFlags = -1;

    public ItemCodeDetailsViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: slot 0 is the root, and slots 1 to 4 are the tagged children,
        // as the assignments below show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemCodeDetailsViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot numbers follow the views' binding tags rather than field order: label is 1, info
        // button 2, description 3 and value 4.
        this.codeValue = (RobotoRegularTextView) bindings[4];
        this.infoButton = (ImageView) bindings[2];
        this.codeLabel = (RobotoLightTextView) bindings[1];
        this.codeDescription = (RobotoRegularTextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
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
        return false;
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
    }

    @NonNull
    public static ItemCodeDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemCodeDetailsViewBinding>inflateInternal(inflater, R.layout.item_code_details_view, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemCodeDetailsViewBinding bind(@NonNull View view) {
        return (ItemCodeDetailsViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_code_details_view);
    }
}
