/*
 * Casts each slot of the array built by mapBindings to its field. Slots 4 to 7 hold include roots
 * and become nested bindings, or null when absent. With no variable or observable field,
 * setVariable and onFieldChange always return false, and a rebind only clears the dirty flag. The
 * public constructor, inflate and bind all end in the same private constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularButton;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareCoordinatorLayout;
import com.zoho.finance.views.insets.InsetAwareLinearLayout;
import com.zoho.invoice.common.BarcodeScannerView;
import com.zoho.invoice.views.InsetAwareCollapsingToolbarLayout;

/**
 * Data binding for res/layout/batch_quantity_layout.xml (root tag "layout/batch_quantity_layout_0"): its 22 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class GalleLiaBinding extends ViewDataBinding {

    /**
     * With no includes table, mapBindings treats include roots as plain tagged views, which the
     * constructor wraps itself.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * With no id table, only views carrying a binding tag land in the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final BarcodeScannerView coordinatorLayout;

    @NonNull
    public final ProgressBar bar;

    @NonNull
    public final LinearLayout layout1;

    @NonNull
    public final LinearLayout layout2;

    @NonNull
    public final RecyclerView view2;

    @NonNull
    public final InsetAwareLinearLayout layout3;

    @Nullable
    public final IncludedLayoutBinding includedLayout;

    @NonNull
    public final BarcodeScannerView view3;

    @NonNull
    public final ProgressBar bar1;

    @NonNull
    public final LinearLayout layout4;

    @Nullable
    public final IncludedRowBinding includedRow;

    @Nullable
    public final CommonIncludeBinding commonBinding;

    @NonNull
    public final RobotoRegularTextView view5;

    @NonNull
    public final InsetAwareCoordinatorLayout layout5;

    @NonNull
    public final RobotoRegularButton button;

    @NonNull
    public final LinearLayout layout6;

    @Nullable
    public final StorageIncludeBinding storageBinding;

    @NonNull
    public final AppBarLayout layout7;

    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 0x1, and
     * executeBindings clears it.
     */
    private long dirtyFlags = -1;

    public GalleLiaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings must finish before any field is assigned, which is why it runs inside the
        // this(...) call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private GalleLiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to listen to.
        super(bindingComponent, root, 0);
        // Slot numbers follow the layout's tag indices; slot 0 is the root, which becomes layout5.
        this.contentLayout = (LinearLayout) bindings[3];
        this.coordinatorLayout = (BarcodeScannerView) bindings[19];
        this.bar = (ProgressBar) bindings[20];
        this.layout1 = (LinearLayout) bindings[15];
        this.layout2 = (LinearLayout) bindings[18];
        this.view2 = (RecyclerView) bindings[17];
        this.layout3 = (InsetAwareLinearLayout) bindings[9];
        // Each include slot is null-checked, so a missing include leaves its field null instead of
        // failing; the nested bind can still throw if the include lacks its own required views.
        this.includedLayout = bindings[7] != null ? IncludedLayoutBinding.bind((View) bindings[7]) : null;
        this.view3 = (BarcodeScannerView) bindings[13];
        this.bar1 = (ProgressBar) bindings[14];
        this.layout4 = (LinearLayout) bindings[10];
        this.includedRow = bindings[6] != null ? IncludedRowBinding.bind((View) bindings[6]) : null;
        this.commonBinding = bindings[4] != null ? CommonIncludeBinding.bind((View) bindings[4]) : null;
        this.view5 = (RobotoRegularTextView) bindings[16];
        this.layout5 = (InsetAwareCoordinatorLayout) bindings[0];
        this.button = (RobotoRegularButton) bindings[21];
        this.layout6 = (LinearLayout) bindings[11];
        this.storageBinding = bindings[5] != null ? StorageIncludeBinding.bind((View) bindings[5]) : null;
        this.layout7 = (AppBarLayout) bindings[8];
        // Tags that mapBindings read are cleared here; slots 1 and 2 have no field and are reached
        // only through the array to clear theirs.
        this.contentLayout.setTag(null);
        ((InsetAwareCollapsingToolbarLayout) bindings[1]).setTag(null);
        ((InsetAwareLinearLayout) bindings[2]).setTag(null);
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            // There is nothing to write to views, so clearing the flag is the whole rebind.
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static GalleLiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot goes to the inflater through inflateInternal, with DataBindingUtil's
        // default component.
        return ViewDataBinding.<GalleLiaBinding>inflateInternal(inflater, R.layout.batch_quantity_layout, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static GalleLiaBinding bind(@NonNull View view) {
        // The layout id lets the data binding mapper pick this class; the cast assumes the view
        // came from batch_quantity_layout.
        return (GalleLiaBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.batch_quantity_layout);
    }
}
