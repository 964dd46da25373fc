/*
 * Data-binding class for communication_channel_list_item: a LinearLayout root with an included
 * contact row and a FlexboxLayout. mapBindings fills a 3-slot array; the include's root in slot 1
 * is wrapped with ContactPersonItemBinding.bind, and slot 2 becomes layout. No variables are
 * bound: setVariable rejects every id, and executeBindings only clears dirtyFlags after
 * invalidateAll has set it.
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
import com.google.android.flexbox.FlexboxLayout;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/communication_channel_list_item.xml (root tag "layout/communication_channel_list_item_0"): its 3 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class CommunicationChannelListItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Null when slot 1 of the mapped array is empty, so callers must check it before use.
     */
    @Nullable
    public final ContactPersonItemBinding contactBinding;

    @NonNull
    public final FlexboxLayout layout;

    private long dirtyFlags = -1;

    public CommunicationChannelListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommunicationChannelListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The include is bound from its root view with its own binding class; an empty slot gives
        // a null field instead of a call to bind.
        this.contactBinding = bindings[1] != null ? ContactPersonItemBinding.bind((View) bindings[1]) : null;
        this.layout = (FlexboxLayout) bindings[2];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests the first rebind.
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
        // Rejects every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate; clearing the flag ends the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @NonNull
    public static CommunicationChannelListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Builds the binding through the data-binding runtime with the default component,
        // attaching to root only when attachToRoot is true.
        return ViewDataBinding.<CommunicationChannelListItemBinding>inflateInternal(inflater, R.layout.communication_channel_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CommunicationChannelListItemBinding bind(@NonNull View view) {
        // The cast requires the view to come from communication_channel_list_item.
        return (CommunicationChannelListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.communication_channel_list_item);
    }
}
