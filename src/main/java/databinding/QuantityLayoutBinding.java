/*
 * Data-binding class for a quantity layout holding serial number texts, quantity views, two
 * buttons and a nested QuantityLayoutMBinding, plus one variable, curveRadius. The bit field
 * mDirtyFlags records pending changes: setCurveRadius and invalidateAll set bits and request a
 * rebind, executeBindings takes and clears them, and hasPendingBindings reports whether any are
 * left. Every access to the flags happens under the instance lock, so a bit set while a pass reads
 * them is not lost. bind finds all ten children in a fixed order and throws on the first absent
 * one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularEditText;

/**
 * View binding for res/layout/quantity_layout.xml.
 */
public class QuantityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView serialNumbersTitle;

    @NonNull
    public final TextView serialNumbers;

    @NonNull
    public final RobotoRegularEditText tvQty;

    @NonNull
    public final TextView quantity;

    @NonNull
    public final View quantityWarning;

    @NonNull
    public final EditText quantityInput;

    @NonNull
    public final LinearLayout quantityContainer;

    @NonNull
    public final Button primaryQuantityButton;

    @NonNull
    public final Button secondaryQuantityButton;

    /**
     * Nested binding built from the view found under m_binding; its own bind has to succeed before
     * this object is created.
     */
    @NonNull
    public final QuantityLayoutMBinding mBinding;

    /**
     * Stored by setCurveRadius and returned by getCurveRadius; null until set, and protected so
     * subclasses can read it directly.
     */
    @Nullable
    protected Object mCurveRadius;

    /**
     * Starts as -1, with all 64 bits set, so a new instance reports pending bindings before any
     * setter runs; 0x1 is the bit setCurveRadius marks.
     */
    private long mDirtyFlags = -1L;

    public QuantityLayoutBinding(@Nullable Object bindingComponent, @NonNull LinearLayout rootView, @NonNull TextView serialNumbersTitle, @NonNull TextView serialNumbers, @NonNull RobotoRegularEditText tvQty, @NonNull TextView quantity, @NonNull View quantityWarning, @NonNull EditText quantityInput, @NonNull LinearLayout quantityContainer, @NonNull Button primaryQuantityButton, @NonNull Button secondaryQuantityButton, @NonNull QuantityLayoutMBinding mBinding) {
        // The third argument 0 tells the base class this binding tracks no observable fields,
        // which matches onFieldChange returning false.
        super(bindingComponent, rootView, 0);
        this.rootView = rootView;
        this.serialNumbersTitle = serialNumbersTitle;
        this.serialNumbers = serialNumbers;
        this.tvQty = tvQty;
        this.quantity = quantity;
        this.quantityWarning = quantityWarning;
        this.quantityInput = quantityInput;
        this.quantityContainer = quantityContainer;
        this.primaryQuantityButton = primaryQuantityButton;
        this.secondaryQuantityButton = secondaryQuantityButton;
        this.mBinding = mBinding;
        // Tags the root so the base class can find this binding from the view, then invalidateAll
        // marks everything dirty and schedules a first pass.
        setRootTag(rootView);
        invalidateAll();
    }

    public void setCurveRadius(@Nullable Object curveRadius) {
        // The field is written outside the lock; only the dirty bit is set under it, and the
        // rebind request comes after both.
        this.mCurveRadius = curveRadius;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public Object getCurveRadius() {
        return mCurveRadius;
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
    public boolean hasPendingBindings() {
        // True while any bit is set: right after construction or invalidateAll (-1), or after
        // setCurveRadius (0x1) until executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets every bit again; for example, if setCurveRadius had left only 0x1, the flags become
        // -1 before the pass is requested.
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    /**
     * Shows each text variable in the view named after it; other variables are only kept.
     */
    @Override
    protected void executeBindings() {
        // The flags are read and zeroed in one locked step, so a bit set by another thread after
        // this swap stays for the next pass instead of being cleared unseen.
        long dirtyFlags;
        synchronized (this) {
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
    public static QuantityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QuantityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching happens when attachToParent is
        // true and then needs a non-null parent.
        View root = inflater.inflate(R.layout.quantity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static QuantityLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups follow the field order and the first null breaks out with id naming that
            // view; for example, a layout missing both tv_qty and quantity reports tv_qty.
            id = R.id.serial_numbers_title;
            TextView serialNumbersTitle = ViewBindings.findChildViewById(rootView, id);
            if (serialNumbersTitle == null) {
                break missingId;
            }
            id = R.id.serial_numbers;
            TextView serialNumbers = ViewBindings.findChildViewById(rootView, id);
            if (serialNumbers == null) {
                break missingId;
            }
            id = R.id.tv_qty;
            RobotoRegularEditText tvQty = ViewBindings.findChildViewById(rootView, id);
            if (tvQty == null) {
                break missingId;
            }
            id = R.id.quantity;
            TextView quantity = ViewBindings.findChildViewById(rootView, id);
            if (quantity == null) {
                break missingId;
            }
            id = R.id.quantity_warning;
            View quantityWarning = ViewBindings.findChildViewById(rootView, id);
            if (quantityWarning == null) {
                break missingId;
            }
            id = R.id.quantity_input;
            EditText quantityInput = ViewBindings.findChildViewById(rootView, id);
            if (quantityInput == null) {
                break missingId;
            }
            id = R.id.quantity_container;
            LinearLayout quantityContainer = ViewBindings.findChildViewById(rootView, id);
            if (quantityContainer == null) {
                break missingId;
            }
            id = R.id.primary_quantity_button;
            Button primaryQuantityButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryQuantityButton == null) {
                break missingId;
            }
            id = R.id.secondary_quantity_button;
            Button secondaryQuantityButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryQuantityButton == null) {
                break missingId;
            }
            // The nested root is found like any other child and then bound by
            // QuantityLayoutMBinding.bind, whose own NullPointerException names a missing child of
            // that nested layout.
            id = R.id.m_binding;
            View mBindingView = ViewBindings.findChildViewById(rootView, id);
            if (mBindingView == null) {
                break missingId;
            }
            QuantityLayoutMBinding mBinding = QuantityLayoutMBinding.bind(mBindingView);
            // Uses the default binding component from DataBindingUtil; the constructor then tags
            // the root and requests the first pass.
            return new QuantityLayoutBinding(DataBindingUtil.getDefaultComponent(), (LinearLayout) rootView, serialNumbersTitle, serialNumbers, tvQty, quantity, quantityWarning, quantityInput, quantityContainer, primaryQuantityButton, secondaryQuantityButton, mBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
