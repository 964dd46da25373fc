/*
 * Shows one manual journal in a list row by copying four of its strings into text views and
 * attaching the journal to the root view. A call to setData, or one to setVariable with id 13,
 * stores the journal, sets a dirty bit and schedules a rebind. The library later runs
 * executeBindings, which reads and clears the bits under the object's lock before writing the
 * views. invalidateAll sets a different bit that forces the same full write, so the constructor's
 * call fills the row before any journal is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.ManualJournalList;

/**
 * Data binding for res/layout/manual_journal_list_item.xml (root tag "layout/manual_journal_list_item_0"): its views are
 * mapped by their binding tags. Its variable (13, the list's row) is a journal: its entry number, date, reference and
 * total (the notes go to the row's notes icon, ListCursorAdapter).
 */
public class ManualJournalListItemBinding extends ViewDataBinding {

    /**
     * Null, so mapBindings finds views only by their binding tags and not by plain ids.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RobotoMediumTextView entryNumberView;

    @NonNull
    public final RobotoRegularTextView dateView;

    @NonNull
    public final RobotoRegularTextView referenceView;

    @NonNull
    public final RobotoMediumTextView totalView;

    @Nullable
    protected ManualJournalList mData;

    /**
     * Bit 0x1 means the journal changed and bit 0x2 means a full rebind was asked for. The start
     * value of -1 sets every bit, so hasPendingBindings is true until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1;

    public ManualJournalListItemBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        super(bindingComponent, root, 0);
        // Five tagged views map to slots 0 to 4 in a fixed order, and each cast below depends on
        // that order.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.entryNumberView = (RobotoMediumTextView) bindings[1];
        this.dateView = (RobotoRegularTextView) bindings[2];
        this.referenceView = (RobotoRegularTextView) bindings[3];
        this.totalView = (RobotoMediumTextView) bindings[4];
        // Clears the binding tags so the views' tags are free; the root's tag is set again on each
        // rebind.
        this.rootLayout.setTag(null);
        this.entryNumberView.setTag(null);
        this.dateView.setTag(null);
        this.referenceView.setTag(null);
        this.totalView.setTag(null);
        // Records this binding on the root, which lets bind(view) return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than adding to them. This is harmless because 0x2 alone
            // passes the 0x3 test in executeBindings.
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
        // 13 is the only variable this layout takes. Any other id returns false and leaves the
        // state as it was.
        if (13 == variableId) {
            setData((ManualJournalList) variable);
            return true;
        }
        return false;
    }

    /**
     * The field is written before the lock is taken, so executeBindings reads whichever journal
     * was stored last.
     */
    public void setData(@Nullable ManualJournalList data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public ManualJournalList getData() {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setData that arrives during the writes sets a fresh
            // bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        ManualJournalList data = mData;
        // 0x3 covers both bits; for example, flags of 0x2 after invalidateAll give 0x2 & 0x3 = 2,
        // so the views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null journal, all four texts are set to null and the root's tag becomes null.
            TextViewBindingAdapter.setText(this.entryNumberView, data != null ? data.getEntry_number() : null);
            TextViewBindingAdapter.setText(this.dateView, data != null ? data.getJournal_date_formatted() : null);
            TextViewBindingAdapter.setText(this.referenceView, data != null ? data.getReference_number() : null);
            TextViewBindingAdapter.setText(this.totalView, data != null ? data.getTotal_formatted() : null);
            // The row's item is its root's tag, which the row's click hands to the list.
            this.rootLayout.setTag(data);
        }
    }

    /**
     * Goes through the data-binding library, which returns an instance of this class for the
     * manual_journal_list_item layout.
     */
    @NonNull
    public static ManualJournalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<ManualJournalListItemBinding>inflateInternal(inflater, R.layout.manual_journal_list_item, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    public static ManualJournalListItemBinding bind(@NonNull View view) {
        return (ManualJournalListItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.manual_journal_list_item);
    }
}
