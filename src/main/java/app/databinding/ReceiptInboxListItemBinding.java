/*
 * Holds a data binding for a receipt inbox row that exposes nine mapped views as typed fields and
 * binds no variables. The public constructor maps the layout's tagged views into an array. The
 * private constructor casts array slots into fields, clears their tags and attaches the binding to
 * the root. Binding state is only a dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and no variable or observable field ever sets it again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.views.RobotoMediumButton;

/**
 * Data binding for res/layout/receipt_inbox_list_item.xml (root tag "layout/receipt_inbox_list_item_0"): its 12 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ReceiptInboxListItemBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings receives no table of included layouts.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null, so no view is gathered by id alone; views are found only by binding tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularTextView text6;

    @NonNull
    public final MaterialCardView card0;

    @NonNull
    public final RobotoMediumTextView text2;

    @NonNull
    public final RobotoRegularTextView text3;

    @NonNull
    public final ShapeableImageView image1;

    @NonNull
    public final RobotoRegularTextView text4;

    @NonNull
    public final RobotoRegularTextView text7;

    @NonNull
    public final RobotoRegularTextView text8;

    @NonNull
    public final RobotoRegularTextView text5;

    /**
     * Starts with all bits set. The constructor's invalidateAll narrows it to 0x1, and
     * executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1;

    public ReceiptInboxListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs inside the this(...) argument, before any field is set, so it has to
        // remain a static call that uses only the parameters.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ReceiptInboxListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each field takes the slot whose index its name ends in, e.g. text6 from bindings[6] and
        // image1 from bindings[1]. A wrong index would hand a view to the wrong field or throw
        // ClassCastException.
        this.text6 = (RobotoRegularTextView) bindings[6];
        this.card0 = (MaterialCardView) bindings[0];
        this.text2 = (RobotoMediumTextView) bindings[2];
        this.text3 = (RobotoRegularTextView) bindings[3];
        this.image1 = (ShapeableImageView) bindings[1];
        this.text4 = (RobotoRegularTextView) bindings[4];
        this.text7 = (RobotoRegularTextView) bindings[7];
        this.text8 = (RobotoRegularTextView) bindings[8];
        this.text5 = (RobotoRegularTextView) bindings[5];
        // Clears the binding tags that mapBindings used to locate each view, before setRootTag
        // attaches this binding to the root.
        this.text6.setTag(null);
        this.card0.setTag(null);
        this.text2.setTag(null);
        this.text3.setTag(null);
        this.image1.setTag(null);
        this.text4.setTag(null);
        this.text7.setTag(null);
        this.text8.setTag(null);
        this.text5.setTag(null);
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
        // The layout has no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so clearing the flag is the whole binding pass;
        // afterwards hasPendingBindings returns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ReceiptInboxListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the data binding library with the default component, passing
        // attachToRoot through unchanged.
        return ViewDataBinding.<ReceiptInboxListItemBinding>inflateInternal(inflater, R.layout.receipt_inbox_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ReceiptInboxListItemBinding bind(@NonNull View view) {
        return (ReceiptInboxListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.receipt_inbox_list_item);
    }
}
