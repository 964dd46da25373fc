/*
 * Data binding for one top-level line item row, holding an included associated-item binding, an
 * expand icon and a child RecyclerView. The line item variable is stored by setVariable, which
 * marks it dirty and requests a rebind. executeBindings then pushes it into the included binding
 * and runs that binding's pending work. Invalidation and pending-binding checks cover both this
 * binding and the included one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.MapperBindings;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.items.LineItem;

/**
 * Data binding of res/layout/first_level_line_item.xml, one top-level line item row: the included
 * associated item row (which the line item variable, id 34, is forwarded to), the expand icon
 * shown when the item has child rows, and the list of those child rows.
 */
public final class FirstLevelLineItemBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AssociatedLineItemBinding associated;

    @NonNull
    public final ImageView expandIcon;

    @NonNull
    public final RecyclerView childRecycler;

    /**
     * Set only through setVariable. It is forwarded unchanged, and may be null, to the included
     * binding on the next executeBindings.
     */
    @Nullable
    private LineItem lineItem;

    /**
     * Starts as -1 (all bits set) so the first executeBindings forwards the line item even if
     * setVariable was never called. Bit 0x1 marks a changed line item.
     */
    private long dirtyFlags = -1L;

    public FirstLevelLineItemBinding(@NonNull LinearLayout rootView, @NonNull AssociatedLineItemBinding associated, @NonNull ImageView expandIcon, @NonNull RecyclerView childRecycler) {
        // The 0 passed here is the number of observable fields this binding listens to, which
        // matches onFieldChange ignoring every change.
        super(DataBindingUtil.getDefaultComponent(), rootView, 0);
        this.rootView = rootView;
        this.associated = associated;
        this.expandIcon = expandIcon;
        this.childRecycler = childRecycler;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting every bit forces the next executeBindings to forward the line item again.
            // The lock keeps this write consistent with the read-and-clear in executeBindings.
            dirtyFlags = -1L;
        }
        // The included binding is invalidated too, so its own views are refreshed and not just the
        // value it receives.
        associated.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        return associated.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other variable id returns false, which tells the caller this layout does not declare
        // that variable. The cast throws ClassCastException if the value is not a LineItem.
        if (variableId == 34) {
            this.lineItem = (LineItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Schedules executeBindings rather than binding at once, so several setVariable calls
            // in a row lead to one pass.
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setVariable that lands during this
        // pass sets a fresh bit and triggers another rebind.
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Only a non-zero snapshot forwards the line item. A pass that was started only for the
        // included binding leaves its variable untouched.
        if (flags != 0) {
            associated.setLineItem(lineItem);
        }
        // Runs the included binding's own pending bindings right away, after it has received the
        // new line item.
        executeBindingsOn(associated);
    }

    @NonNull
    public static FirstLevelLineItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FirstLevelLineItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.first_level_line_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static FirstLevelLineItemBinding bind(@NonNull View rootView) {
        // All three children are found before the included binding is created. Its bind therefore
        // runs only once the whole layout is known to be complete.
        int id;
        missingId: {
            id = R.id.associated;
            View associatedView = ViewBindings.findChildViewById(rootView, id);
            if (associatedView == null) {
                break missingId;
            }
            id = R.id.expand_icon;
            ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }
            id = R.id.child_recycler;
            RecyclerView childRecycler = ViewBindings.findChildViewById(rootView, id);
            if (childRecycler == null) {
                break missingId;
            }
            AssociatedLineItemBinding associated = AssociatedLineItemBinding.bind(associatedView);
            FirstLevelLineItemBinding binding = new FirstLevelLineItemBinding((LinearLayout) rootView, associated, expandIcon, childRecycler);
            MapperBindings.setContainedBinding(binding, associated);
            MapperBindings.setRootTag(binding, rootView);
            // Marks everything dirty so the first pass binds the current line item, which may
            // still be null, into the included row.
            binding.invalidateAll();
            return binding;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
