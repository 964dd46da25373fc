/*
 * Completes the abstract binding with the bookkeeping ViewDataBinding expects when there is
 * nothing to bind. setVariable rejects every id, onFieldChange reports no change, and
 * executeBindings only resets the dirty flags. The views arrive already resolved through the
 * public constructor rather than through mapBindings.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * Binds res/layout/whats_next_layout.xml. The layout has no variables: its views are found by id
 * and filled by the fragment that shows the card.
 */
public class WhatsNextLayoutBindingImpl extends WhatsNextLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title_layout, 3);
        sViewsWithIds.put(R.id.description, 4);
        sViewsWithIds.put(R.id.action_button, 5);
        sViewsWithIds.put(R.id.title, 6);
    }

    /**
     * -1 makes hasPendingBindings true until the first executeBindings. invalidateAll afterwards
     * sets 0x1, the only bit this class uses.
     */
    public long mDirtyFlags = -1;

    public WhatsNextLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            RobotoMediumTextView actionButton, RobotoRegularTextView description, LinearLayout rootLayout,
            RobotoMediumTextView title, LinearLayout titleLayout) {
        super(bindingComponent, root, actionButton, description, rootLayout, title, titleLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a pass whose only effect is to bring the flags back to 0.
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
        // Returning false for every id tells the caller that this layout has no variable of that
        // id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no views to write, clearing the flags is the whole job. Without it,
            // hasPendingBindings would keep reporting pending work.
            mDirtyFlags = 0;
        }
    }
}
