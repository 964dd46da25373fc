/*
 * Data-binding class for communication_channel_icons: a LinearLayout root holding an
 * AppCompatImageView and a text view, which mapBindings finds through their binding tags. No
 * variables are bound, so setVariable rejects every id and executeBindings only clears dirtyFlags.
 * invalidateAll sets the flag to 1 and requests a rebind, and hasPendingBindings reports whether
 * it is nonzero. Callers must set the icon and label through the public fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/communication_channel_icons.xml (root tag "layout/communication_channel_icons_0"): its 3 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class CommunicationChannelIconsBinding extends ViewDataBinding {

    /**
     * Both tables are null: there are no special includes and no views found by plain id.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoRegularTextView labelText;

    /**
     * Starts at -1 and becomes 1 through the constructor's invalidateAll; nonzero means a rebind
     * is pending.
     */
    private long dirtyFlags = -1;

    public CommunicationChannelIconsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of tagged views to place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CommunicationChannelIconsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, 1 the icon and 2 the label; the fields are assigned in a different
        // order but always read these fixed slots.
        this.iconView = (AppCompatImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.labelText = (RobotoRegularTextView) bindings[2];
        // Clears the binding tags used for mapping so the views' tags are free again.
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root so bind can return it for an already inflated view.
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
    public static CommunicationChannelIconsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Builds the binding through the data-binding runtime with the default component,
        // attaching to root only when attachToRoot is true.
        return ViewDataBinding.<CommunicationChannelIconsBinding>inflateInternal(inflater, R.layout.communication_channel_icons, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static CommunicationChannelIconsBinding bind(@NonNull View view) {
        // The cast requires the view to come from communication_channel_icons.
        return (CommunicationChannelIconsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.communication_channel_icons);
    }
}
