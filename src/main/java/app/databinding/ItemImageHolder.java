/*
 * Holds the views of the item details screen and keeps the header's item name in step with an
 * ItemDetails value. The constructor looks each view up by id on the root and wraps the included
 * toolbar, header, attachments and loading layouts in their own bindings, then marks everything
 * dirty. setItemDetails records the value and sets bit 0x1 of a dirty mask guarded by the object's
 * lock. executeBindings takes and clears that mask under the same lock and, if the bit is set,
 * writes the name into the header. inflate always creates the view unattached and adds it to the
 * root only when asked and the root is non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.erp.retail.R;
import com.zoho.invoice.model.items.ItemDetails;

/**
 * Data binding for res/layout/item_details.xml, the item details screen. Its one variable,
 * itemDetails, shows the item's name in the header.
 */
public class ItemImageHolder extends ViewDataBinding {
    @NonNull
    public final CoordinatorLayout rootLayout;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ItemDetailsToolbarBinding toolbarLayout;

    @NonNull
    public final ItemDetailsHeaderBinding header;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ItemDetailsAttachmentsBinding attachmentsLayout;

    @NonNull
    public final ItemDetailsLoadingBinding loadingLayout;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final FloatingActionButton fab;

    /**
     * Last value passed to setItemDetails; null clears the name text on the next bind.
     */
    @Nullable
    protected ItemDetails mItemDetails;

    /**
     * Pending-change bits guarded by this object's lock; -1 (all bits set) means everything must
     * be rebound, and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    protected ItemImageHolder(@NonNull View root) {
        super(DataBindingUtil.getDefaultComponent(), root, 0);
        this.rootLayout = (CoordinatorLayout) root;
        this.appBar = root.findViewById(R.id.app_bar);
        // ItemDetailsToolbarBinding.bind throws a NullPointerException if the included layout
        // lacks its toolbar child, so construction of this whole screen binding fails with it.
        this.toolbarLayout = ItemDetailsToolbarBinding.bind(root.findViewById(R.id.toolbar_layout));
        this.header = new ItemDetailsHeaderBinding(root.findViewById(R.id.header), DataBindingUtil.getDefaultComponent());
        this.tabLayout = root.findViewById(R.id.tab_layout);
        this.viewPager = root.findViewById(R.id.view_pager);
        this.attachmentsLayout = ItemDetailsAttachmentsBinding.bind(root.findViewById(R.id.attachments_layout));
        this.loadingLayout = ItemDetailsLoadingBinding.bind(root.findViewById(R.id.loading_layout));
        this.emptyView = root.findViewById(R.id.empty_view);
        this.fab = root.findViewById(R.id.fab);
        setRootTag(root);
        // Sets all dirty bits, so the first executeBindings writes the name even if setItemDetails
        // is never called.
        invalidateAll();
    }

    public void setItemDetails(@Nullable ItemDetails itemDetails) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mItemDetails = itemDetails;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Nullable
    public ItemDetails getItemDetails() {
        return mItemDetails;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable id, so itemDetails can only be set through setItemDetails.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = -1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Read and clear happen in one synchronized step, so a setter running at the same time
            // either lands in this pass or leaves its bit set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setItemDetails(x) the mask is 0x1, so the name becomes x.getName(); after
        // invalidateAll it is -1, which also contains bit 0x1.
        if ((dirtyFlags & 0x1L) != 0 && header.itemName != null) {
            header.itemName.setText(mItemDetails != null ? mItemDetails.getName() : null);
        }
    }

    @NonNull
    public static ItemImageHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_details, root, false);
        // With attachToRoot true but a null root, the view is returned unattached.
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new ItemImageHolder(view);
    }
}
