/*
 * Holds the four views of a notification row for code that fills them by hand; the layout takes no
 * variables and binds no expressions. The constructor maps the tagged views, clears their tags,
 * records itself on the root and asks for a rebind. executeBindings does nothing but clear the
 * dirty flag, so a rebind never changes any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/notification_list_item.xml (root tag "layout/notification_list_item_0"): its 4 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class NotificationListItemBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings treats no child as an included layout.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    /**
     * Null, so views are found only through their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final RobotoRegularTextView messageView;

    @NonNull
    public final RobotoRegularTextView timeView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final CardView cardView;

    /**
     * Starts at -1, so hasPendingBindings is true until the first executeBindings runs.
     */
    private long mDirtyFlags = -1;

    public NotificationListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor and returns 4 slots, which that
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private NotificationListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The slot order does not follow field order: 0 is the card, 1 the icon, 2 the message and
        // 3 the time.
        this.messageView = (RobotoRegularTextView) bindings[2];
        this.timeView = (RobotoRegularTextView) bindings[3];
        this.iconView = (ImageView) bindings[1];
        this.cardView = (CardView) bindings[0];
        this.messageView.setTag(null);
        this.timeView.setTag(null);
        this.iconView.setTag(null);
        this.cardView.setTag(null);
        // Records this binding on the root so that bind(view) returns it rather than a new one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // There is only one bit, since no variable can mark anything as changed.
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
        // No variable id is accepted, so every call returns false and sets nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag under the lock makes hasPendingBindings false; there is nothing to
        // write.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates through the data-binding library with the default component, which produces an
        // instance of this class for the layout.
        return ViewDataBinding.<NotificationListItemBinding>inflateInternal(inflater, R.layout.notification_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast depends on the view being the root of notification_list_item; the library uses the
     * layout id to pick the binding class.
     */
    public static NotificationListItemBinding bind(@NonNull View view) {
        return (NotificationListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.notification_list_item);
    }
}
