/*
 * Binds one Credits object to a row layout. setVariable stores the object and marks it dirty, and
 * requestRebind schedules executeBindings, which reads the credit's formatted amount, number, date
 * and id and writes them to the text views and to the root's tag. A 64-bit dirtyFlags mask, read
 * and written only while holding the instance lock, records what changed: bit 1 means the credits
 * variable was set and bit 2 means a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.video.internal.a_2;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.settings.misc.Credits;

public final class CreditNoteDetailBinding extends CreditsBinding {

    /**
     * Maps the base_line_item id to slot 5 of the array that mapBindings fills, so that included
     * view can be located by id.
     */
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    @NonNull
    public final RelativeLayout rootLayout;
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.base_line_item, 5);
    }

    public CreditNoteDetailBinding(@NonNull View view, @Nullable DataBindingComponent dataBindingComponent) {
        // Asks mapBindings for six slots, matching indices 0 to 5 read by the private constructor.
        this(view, dataBindingComponent, mapBindings(dataBindingComponent, view, 6, null, viewIdMap));
    }

    private CreditNoteDetailBinding(View view, DataBindingComponent dataBindingComponent, Object[] objArr) {
        // The superclass receives slots 1 and 2 as the medium-weight texts, then slots 4 and 3, in
        // that order, as the regular-weight ones.
        super(view, dataBindingComponent, (RobotoMediumTextView) objArr[1], (RobotoMediumTextView) objArr[2], (RobotoRegularTextView) objArr[4], (RobotoRegularTextView) objArr[3]);
        // All bits start set, but invalidateAll at the end of the constructor replaces them with
        // 2.
        this.dirtyFlags = -1;
        Object obj = objArr[5];
        // The included row is bound only when mapBindings found a view for slot 5.
        if (obj != null) {
            MoreOptionBinding.bind((View) obj);
        }
        // Clears the tags through which mapBindings located these views.
        this.descriptionText.setTag(null);
        this.dateText.setTag(null);
        this.balanceText.setTag(null);
        this.amountText.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long j;
        String str;
        String str2;
        String str3;
        String str4;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Credits credits = this.credits;
        // Mask 3 covers both a newly set credits value and a full refresh. With null credits all
        // four strings stay null, so the texts are blanked and the root tag is cleared.
        if ((j & 3) != 0) {
            if (credits != null) {
                str = credits.getCredited_amount_formatted();
                str2 = credits.getCreditnotes_number();
                str3 = credits.getCredited_date_formatted();
                str4 = credits.getCreditnote_id();
            } else {
                str = null;
                str2 = null;
                str3 = null;
                str4 = null;
            }
        } else {
            str = null;
            str2 = null;
            str3 = null;
            str4 = null;
        }
        // The date label depends only on a string resource, not on the credit, so it is redone
        // only on a full refresh (bit 2). It is not redone when setVariable alone sets bit 1.
        if ((j & 2) != 0) {
            RobotoMediumTextView robotoMediumTextView = this.dateText;
            a_2.c(robotoMediumTextView, R.string.zohoinvoice_android_expense_date, new StringBuilder(), ": ", robotoMediumTextView);
        }
        if ((j & 3) != 0) {
            // By position, descriptionText shows the credited date, balanceText the credit note
            // number and amountText the formatted amount.
            TextViewBindingAdapter.setText(this.descriptionText, str3);
            TextViewBindingAdapter.setText(this.balanceText, str2);
            TextViewBindingAdapter.setText(this.amountText, str);
            // The root's tag carries the credit note id, which lets any code holding the row view
            // read which credit it shows.
            this.rootLayout.setTag(str4);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 overwrites rather than ORs, so a pending bit 1 is dropped.
            // executeBindings still reads credits because its mask 3 includes bit 2.
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 13 is accepted. Any other id returns false, telling the caller the
        // variable was not handled here.
        if (13 != i) {
            return false;
        }
        this.credits = (Credits) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
        return true;
    }
}
