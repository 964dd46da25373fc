/*
 * Binds two strings, a label and a value, onto a row's two text views, and passes the base class a
 * tick icon found by id. Each setter sets its own dirty bit, 1 for the label and 2 for the value,
 * while a full invalidation sets 4. executeBindings clears the flags and rewrites only the text
 * views whose bit, or bit 4, is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class LabelValueRowBinding extends ItemRowBinding2 {
    /**
     * tick_icon has an id but no binding tag, so it is mapped to slot 3 here.
     */
    @Nullable
    public static final SparseIntArray viewIdKeys = new SparseIntArray();
    @NonNull
    public final RobotoRegularTextView labelText;
    public long dirtyFlags = -1L;
    @NonNull
    public final RobotoMediumTextView valueText;

    static {
        viewIdKeys.put(R.id.tick_icon, 3);
    }

    public LabelValueRowBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Four slots: the root LinearLayout, the value and label text views, and the tick icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdKeys));
    }

    private LabelValueRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.valueText = (RobotoMediumTextView) bindings[1];
        this.valueText.setTag(null);
        this.labelText = (RobotoRegularTextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 58 is the label and id 15 is the value, matching the ids their setters notify; any
        // other id returns false. A non-String value throws ClassCastException.
        if (58 == variableId) {
            setLabel((String) variable);
            return true;
        } else if (15 != variableId) {
            return false;
        } else {
            setValue((String) variable);
            return true;
        }
    }

    @Override
    public final void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    @Override
    public final void setValue(@Nullable String value) {
        this.value = value;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String value;
        String label;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        label = this.label;
        value = this.value;
        // Mask 5 means label or full invalidation, and mask 6 means value or full invalidation.
        // Example: if only setValue ran since the last pass, the flags are 2, so 2 & 5 is 0 and
        // only valueText is written.
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 6) != 0) {
            TextViewBindingAdapter.setText(this.valueText, value);
        }
    }
}
