package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for the default variant of item_details_layout (root tag "layout/item_details_layout_0")
 * as the app's DataBinderMapperImpl maps it in nine slots: the item form (slot 5) and details toolbar
 * (slot 4) are contained data bindings, the bottom bar and progress bar view bindings bound from their
 * roots (null when absent). This variant has no empty-state view, so emptyView stays null. The scan
 * screen's item pane (scan_item_details_layout) is the view binding databinding.ItemDetailsLayoutBinding.
 */
public class ItemDetailsLayoutBinding extends ViewDataBinding {

    /** The item form (the item details header) and the details toolbar, included in the content layout (slot 1). */
    @Nullable
    public static final IncludedLayouts sIncludes;

    /** Views found by id rather than by binding tag: the tabs, pager and action button. */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"details_toolbar", "item_details_header"}, new int[]{4, 5},
                new int[]{R.layout.details_toolbar, R.layout.item_details_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 6);
        sViewsWithIds.put(R.id.view_pager, 7);
        sViewsWithIds.put(R.id.action_button, 8);
    }

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final IncludedItemFormBinding itemForm;

    @NonNull
    public final FloatingActionButton actionButton;

    @NonNull
    public final DetailsToolbarBinding detailsToolbar;

    @Nullable
    public final IncludedBottomBarBinding bottomBar;

    @Nullable
    public final ProgressBarBinding progressBar;

    @NonNull
    public final CoordinatorLayout rootLayout;

    @Nullable
    public final RobotoRegularTextView emptyView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /** Set by the mapper once the binding is built, so the first executeBindings runs everything. */
    public long mDirtyFlags = -1L;

    public ItemDetailsLayoutBinding(Object bindingComponent, View root, LinearLayout contentLayout,
            IncludedItemFormBinding itemForm, FloatingActionButton actionButton, DetailsToolbarBinding detailsToolbar,
            IncludedBottomBarBinding bottomBar, ProgressBarBinding progressBar, CoordinatorLayout rootLayout,
            RobotoRegularTextView emptyView, TabLayout tabLayout, ViewPager2 viewPager) {
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.itemForm = itemForm;
        this.actionButton = actionButton;
        this.detailsToolbar = detailsToolbar;
        this.bottomBar = bottomBar;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        itemForm.invalidateAll();
        detailsToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return itemForm.hasPendingBindings() || detailsToolbar.hasPendingBindings();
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
        executeBindingsOn(detailsToolbar);
        executeBindingsOn(itemForm);
    }
}
