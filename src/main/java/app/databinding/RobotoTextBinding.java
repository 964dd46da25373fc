/*
 * Binds a label, a title and an amount to three text views inside a LinearLayout, and sets the
 * layout's top padding from a spacing value. Each setter stores its value, sets one dirty bit,
 * notifies the property and requests a rebind. executeBindings then updates only the views whose
 * bits are set, and hides the amount view when the amount is empty.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zoho.finance.views.RobotoRegularTextView;

public final class RobotoTextBinding extends LabelValueBinding  {
    /**
     * Bits: 0x1 spacing, 0x2 amount, 0x4 title, 0x8 label, 0x10 full invalidation. executeBindings
     * also sets 0x20 or 0x40 on its local copy, depending on whether the amount is empty. Guarded
     * by synchronized(this).
     */
    public long dirtyFlags;
    @NonNull
    public final LinearLayout container;
    public RobotoTextBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings collects four views from the root into an array: index 0 is the container,
        // and indexes 1 to 3 go to the superclass constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private RobotoTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (RobotoRegularTextView) bindings[1], (RobotoRegularTextView) bindings[2], (RobotoRegularTextView) bindings[3]
            );
        // The -1 start is overwritten by invalidateAll at the end, which leaves only 0x10 set.
        // Every mask below includes 0x10, so the first executeBindings applies every view.
        this.dirtyFlags = -1L;
        // The tags used to locate the views are cleared once the views are held in fields.
        this.labelView.setTag(null);
        this.titleView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setSpacing(float Spacing) {
        this.spacing = Spacing;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setAmount(@Nullable String Amount) {
        this.amount = Amount;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Bits are copied and cleared under the lock, so a setter called during binding sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float Spacing = this.spacing;
        String Amount = this.amount;
        String Title = this.title;
        String Label = this.label;
        int amountVisibility = 0;
        String labelString = null;
        String amountString = null;

        // Example: amount "12.50" gives the text " 12.50" and stays visible (0). An empty or null
        // amount is hidden with View.GONE, and the text set is then " " or " null".
        if ((dirtyFlags & 0x12L) != 0) {
            boolean isAmountEmpty = TextUtils.isEmpty(Amount);
            amountString = (" ") + (Amount);
            if ((dirtyFlags & 0x12L) != 0) {
                if (isAmountEmpty) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (isAmountEmpty) {
                amountVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A label of "Tax" becomes "Tax: ".
            labelString = (Label) + (": ");
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, labelString);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, Title);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingAdapter.setPaddingTop(this.container, Spacing);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.amountView.setVisibility(amountVisibility);
            TextViewBindingAdapter.setText(this.amountView, amountString);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (59 == variableId) {
            // A null value for id 59 throws NullPointerException when the Float is unboxed. A
            // value of the wrong type throws ClassCastException in any branch.
            setSpacing((Float) variable);
        }
        else if (61 == variableId) {
            setAmount((String) variable);
        }
        else if (63 == variableId) {
            setTitle((String) variable);
        }
        else if (36 == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }
}
