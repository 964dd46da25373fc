/*
 * Binds item_details_header as a subclass of IncludedItemFormBinding that carries no variables.
 * Besides the root, it exposes ten views looked up by id during construction. The constructor maps
 * the root, clears its binding tag, fills each field with findViewById, attaches this binding to
 * the root and calls invalidateAll. The dirty flag works as in the other bindings without
 * variables: invalidateAll sets it to 0x1 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. inflate and bind go through the default binding component.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;

/**
 * Data binding for res/layout/item_details_header.xml (root tag "layout/item_details_header_0"), which the app's mapper builds for that tag.
 * The layout binds no view from a variable; its views with ids are looked up from the root. It is the item form that
 * item_details_layout includes (IncludedItemFormBinding).
 */
public class ItemDetailsHeaderBinding extends IncludedItemFormBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    /**
     * Each of these id-based fields is null when the layout has no view with its id, so callers
     * must check before using them.
     */
    @Nullable
    public final View actionView;

    @Nullable
    public final LinearLayout proTipLayout;

    @Nullable
    public final TextView proTipText;

    @Nullable
    public final View imageLayout;

    @Nullable
    public final ProgressBar imageProgress;

    @Nullable
    public final ImageView itemImage;

    @Nullable
    public final ImageView multipleImagesIcon;

    @Nullable
    public final View noImageView;

    @Nullable
    public final ImageView attachmentIcon;

    @Nullable
    public final TextView itemName;

    public ItemDetailsHeaderBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // The one-slot array covers only the root; the id lookups below do not depend on it.
        Object[] bindings = mapBindings(bindingComponent, root, 1, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        // findViewById searches the root and its descendants and returns the first match. A
        // repeated id therefore yields whichever view comes first in the tree.
        this.actionView = root.findViewById(R.id.action_view);
        this.proTipLayout = root.findViewById(R.id.pro_tip_layout);
        this.proTipText = root.findViewById(R.id.pro_tip_text);
        this.imageLayout = root.findViewById(R.id.image_layout);
        this.imageProgress = root.findViewById(R.id.image_progress);
        this.itemImage = root.findViewById(R.id.item_image);
        this.multipleImagesIcon = root.findViewById(R.id.multiple_images_icon);
        this.noImageView = root.findViewById(R.id.no_image_view);
        this.attachmentIcon = root.findViewById(R.id.attachment_icon);
        this.itemName = root.findViewById(R.id.item_name);
        // Runs after the lookups, so every final field is already set when the binding is attached
        // to the root.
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
    public static ItemDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ItemDetailsHeaderBinding>inflateInternal(inflater, R.layout.item_details_header, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ItemDetailsHeaderBinding bind(@NonNull View view) {
        return (ItemDetailsHeaderBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_details_header);
    }
}
