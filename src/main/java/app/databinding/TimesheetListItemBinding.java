/*
 * Keeps a timesheet row's four text views in step with its Timesheet, deferring work through the
 * data binding framework: setData and invalidateAll set bits in mDirtyFlags and request a rebind,
 * and executeBindings later consumes those bits and writes the texts. Either bit triggers the same
 * full update, so there is no per-field refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.timeTracking.Timesheet;

/**
 * Data binding for res/layout/timesheet_list_item.xml (root tag "layout/timesheet_list_item_0"): its views are
 * mapped by their binding tags. Its variable (13, the list's row) is a time entry: its project, task, date and logged
 * time (ListCursorAdapter puts the running timer's label in the time and shows the timer's controls).
 */
public class TimesheetListItemBinding extends ViewDataBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RobotoMediumTextView projectView;

    @NonNull
    public final RobotoRegularTextView dateView;

    @NonNull
    public final RobotoRegularTextView taskView;

    @NonNull
    public final RobotoMediumTextView logTimeView;

    @Nullable
    protected Timesheet mData;

    /**
     * Bit 0x1 marks a new mData and bit 0x2 a full invalidation; the initial -1 is replaced by 0x2
     * when the constructor calls invalidateAll. Every read and write happens under the instance
     * lock.
     */
    private long mDirtyFlags = -1;

    public TimesheetListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Five tagged views are mapped; the array order differs from the field order, with index 2
        // the task view and index 3 the date view.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.projectView = (RobotoMediumTextView) bindings[1];
        this.taskView = (RobotoRegularTextView) bindings[2];
        this.dateView = (RobotoRegularTextView) bindings[3];
        this.logTimeView = (RobotoMediumTextView) bindings[4];
        // Clearing the binding tags after mapping frees the views' plain tags; setRootTag then
        // registers this binding on the root so it can be found again from that view.
        this.rootLayout.setTag(null);
        this.projectView.setTag(null);
        this.dateView.setTag(null);
        this.taskView.setTag(null);
        this.logTimeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Only variable id 13 is accepted; any other id returns false so the caller knows it was
        // not handled, and a value that is not a Timesheet throws ClassCastException on the cast.
        if (13 == variableId) {
            setData((Timesheet) variable);
            return true;
        }
        return false;
    }

    public void setData(@Nullable Timesheet data) {
        this.mData = data;
        synchronized (this) {
            // Example: with flags at 0 after a pass, setting data makes them 0x1,
            // hasPendingBindings turns true, notifyPropertyChanged announces id 13, and the next
            // executeBindings sees 0x1 & 0x3 = 1 and refreshes every text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public Timesheet getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear together under the lock, so a setData arriving during the writes
            // below sets a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Timesheet data = mData;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null mData sets every text to null and the root tag to null, blanking the row.
            TextViewBindingAdapter.setText(this.projectView, data != null ? data.getProjectName() : null);
            TextViewBindingAdapter.setText(this.dateView, data != null ? data.getLogDate_value() : null);
            TextViewBindingAdapter.setText(this.taskView, data != null ? data.getTaskName() : null);
            TextViewBindingAdapter.setText(this.logTimeView, data != null ? data.getLogTime() : null);
            // The row's item is its root's tag, which the row's click hands to the list.
            this.rootLayout.setTag(data);
        }
    }

    @NonNull
    public static TimesheetListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TimesheetListItemBinding>inflateInternal(inflater, R.layout.timesheet_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static TimesheetListItemBinding bind(@NonNull View view) {
        return (TimesheetListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.timesheet_list_item);
    }
}
