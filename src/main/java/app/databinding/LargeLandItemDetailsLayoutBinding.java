package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for the large-land variant of item_details_layout (root tag
 * "layout-large-land/item_details_layout_0"), which the app's DataBinderMapperImpl maps in ten slots
 * and builds: the item form (slot 5) and details toolbar (slot 4) are contained data bindings, the
 * bottom bar and progress bar view bindings bound from their roots (null when absent). Unlike the
 * default variant it has an empty-state view (slot 6). The layout binds no view from a variable.
 */
public class LargeLandItemDetailsLayoutBinding extends ViewDataBinding {

    /** The item form (the item details header) and the details toolbar, included in the content layout (slot 1). */
    @Nullable
    public static final IncludedLayouts sIncludes;

    /** Views found by id rather than by binding tag: the empty view, tabs, pager and action button. */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"details_toolbar", "item_details_header"}, new int[]{4, 5},
                new int[]{R.layout.details_toolbar, R.layout.item_details_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 6);
        sViewsWithIds.put(R.id.tab_layout, 7);
        sViewsWithIds.put(R.id.view_pager, 8);
        sViewsWithIds.put(R.id.action_button, 9);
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

    public LargeLandItemDetailsLayoutBinding(Object bindingComponent, View root, LinearLayout contentLayout,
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

    @NonNull
    public static LargeLandItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LargeLandItemDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<LargeLandItemDetailsLayoutBinding>inflateInternal(inflater, R.layout.large_land_item_details_layout, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LargeLandItemDetailsLayoutBinding bind(@NonNull View view) {
        return (LargeLandItemDetailsLayoutBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.large_land_item_details_layout);
    }
}
