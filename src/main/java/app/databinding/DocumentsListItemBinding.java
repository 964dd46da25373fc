/*
 * Maps the documents_list_item layout onto typed fields through the ViewDataBinding base class.
 * mapBindings fills an array from the layout's binding tags, and the private constructor casts
 * fixed slots of that array to each field. It then clears the tags and marks the binding dirty. A
 * single dirty-flag field, guarded by synchronizing on this, tracks whether executeBindings still
 * has to run. executeBindings only resets that flag, because no variables or observable fields are
 * accepted.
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
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/documents_list_item.xml (root tag "layout/documents_list_item_0"): its 9 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class DocumentsListItemBinding extends ViewDataBinding {

    /**
     * No included layouts or id-only views are declared, so both tables passed to mapBindings are
     * null.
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
    public final RobotoMediumTextView titleView;

    @NonNull
    public final LinearLayout detailsLayout;

    @NonNull
    public final RobotoMediumTextView statusView;

    @NonNull
    public final RobotoRegularTextView subtitleView;

    @NonNull
    public final RobotoRegularTextView infoView;

    /**
     * Nonzero means a rebind is pending; it starts at -1 and the constructor's call to
     * invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;

    public DocumentsListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for a 9-slot array of views found through their binding tags, then
        // hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 0 as the count of observed local fields, since the layout observes none.
     */
    private DocumentsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Slot numbers follow the layout's binding tags: slot 0 is rootLayout, then titleView 1,
        // subtitleView 2, iconView 3, infoView 4, detailsLayout 5 and statusView 6.
        this.iconView = (AppCompatImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.titleView = (RobotoMediumTextView) bindings[1];
        this.detailsLayout = (LinearLayout) bindings[5];
        this.statusView = (RobotoMediumTextView) bindings[6];
        this.subtitleView = (RobotoRegularTextView) bindings[2];
        this.infoView = (RobotoRegularTextView) bindings[4];
        // The binding tags were needed only for mapping, so each view's tag is cleared to free it
        // for other use.
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.detailsLayout.setTag(null);
        this.statusView.setTag(null);
        this.subtitleView.setTag(null);
        this.infoView.setTag(null);
        // Records this binding on the root view, so a later bind or lookup on the same view can
        // find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit; the lock keeps this write consistent with the reads in
            // hasPendingBindings and executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings next runs and clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable id, so every call reports the variable as unused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view takes a bound value, so a pass only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DocumentsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates the layout and builds the binding with the default component;
        // attachToRoot has its usual LayoutInflater meaning.
        return ViewDataBinding.<DocumentsListItemBinding>inflateInternal(inflater, R.layout.documents_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static DocumentsListItemBinding bind(@NonNull View view) {
        // The layout id tells the base bind which binding class to build for the view; the result
        // is cast to this type.
        return (DocumentsListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.documents_list_item);
    }
}
