/*
 * Data binding for a list row whose six mapped views receive no bound values. The public
 * constructor fills an array from the inflated tree with mapBindings and passes it to the private
 * constructor. That constructor copies each slot into a field, clears the views' tags, registers
 * itself on the root and marks everything dirty. The dirty flag is the only state: invalidateAll
 * sets it, hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoBoldTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Data binding for res/layout/projects_list_item.xml (root tag "layout/projects_list_item_0"): its 6 views are mapped by their
 * binding tags, the plain includes bound from their roots. The layout binds no view from a variable.
 */
public class ProjectsListItemBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final RobotoRegularTextView text4;

    @NonNull
    public final RobotoRegularTextView text3;

    @NonNull
    public final LinearLayout layout0;

    @NonNull
    public final RobotoBoldTextView text2;

    @NonNull
    public final RobotoBoldTextView text5;

    /**
     * Any nonzero value counts as pending. The constructor's invalidateAll replaces this start
     * value with 1.
     */
    private long mDirtyFlags = -1;

    public ProjectsListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of 6 slots, with slot 0 holding the root LinearLayout. With
        // no includes and no id table, the other slots are filled only from the views' binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ProjectsListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.image1 = (ImageView) bindings[1];
        this.text4 = (RobotoRegularTextView) bindings[4];
        this.text3 = (RobotoRegularTextView) bindings[3];
        this.layout0 = (LinearLayout) bindings[0];
        this.text2 = (RobotoBoldTextView) bindings[2];
        this.text5 = (RobotoBoldTextView) bindings[5];
        // Clearing the tags that mapBindings read frees each view's tag once the mapping is done.
        this.image1.setTag(null);
        this.text4.setTag(null);
        this.text3.setTag(null);
        this.layout0.setTag(null);
        this.text2.setTag(null);
        this.text5.setTag(null);
        // Stores this binding on the root, so a later bind or lookup on that view returns this
        // instance instead of mapping the tree again.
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
        // Returns false for every id, because this binding accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound to the views, so executing only clears the pending flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ProjectsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ProjectsListItemBinding>inflateInternal(inflater, R.layout.projects_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ProjectsListItemBinding bind(@NonNull View view) {
        return (ProjectsListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.projects_list_item);
    }
}
