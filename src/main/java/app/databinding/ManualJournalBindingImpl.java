/*
 * Binds a ManualJournalList to a row of text views showing the entry number, date, debit and
 * credit totals, and reference number. setVariable stores the journal, sets dirty bit 0x1 and
 * requests a rebind. executeBindings later reads and clears the bits under the object's lock and
 * writes only the views whose inputs changed. Bit 0x2 stands for the fixed debit and credit
 * labels. invalidateAll sets it, and the constructor calls invalidateAll so the first pass fills
 * everything.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.invoice.model.list.ManualJournalList;

public final class ManualJournalBindingImpl extends ManualJournalBindingBase {

    @NonNull
    public final RobotoRegularTextView debitLabel;
    @NonNull
    public final RobotoRegularTextView debitTotal;
    @NonNull
    public final RobotoRegularTextView creditLabel;
    @NonNull
    public final RobotoRegularTextView creditTotal;

    public ManualJournalBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent
    ) {
        // mapBindings scans the root for 8 bound views and returns them in an array by index. The
        // private constructor passes indexes 0 to 2 and 7 to the base class and keeps 3 to 6 as
        // the debit and credit fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }
    private ManualJournalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            ((RobotoRegularTextView) bindings[2])
            , ((RobotoMediumTextView) bindings[1])
            , ((LinearLayout) bindings[0])
            , ((RobotoRegularTextView) bindings[7])
            );
        // View tags are cleared here. journalIdView's tag is later reused to carry the journal id.
        this.entryNumberText.setTag(null);
        this.journalDateText.setTag(null);
        this.journalIdView.setTag(null);
        this.debitLabel = (RobotoRegularTextView) bindings[3];
        this.debitLabel.setTag(null);
        this.debitTotal = (RobotoRegularTextView) bindings[4];
        this.debitTotal.setTag(null);
        this.creditLabel = (RobotoRegularTextView) bindings[5];
        this.creditLabel.setTag(null);
        this.creditTotal = (RobotoRegularTextView) bindings[6];
        this.creditTotal.setTag(null);
        this.referenceNumberText.setTag(null);
        // Associates this binding with its root view.
        setRootTag(root);
        // Marks the bindings dirty so the first executeBindings fills both the journal fields and
        // the labels.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set, but every 0x3 test below also matches it, so a full
                // invalidation refreshes the journal fields along with the labels.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // 13 is the variable ID for manualJournal. Any other ID returns false and leaves the dirty
        // bits untouched.
        if (13 == variableId) {
            this.manualJournal = (ManualJournalList) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            super.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // manualJournal
        ManualJournalList manualJournal = this.manualJournal;
        // manualJournal.getDebitTotalFormatted()
        String manualJournalDebitTotalFormatted = null;
        // manualJournal.getEntry_number()
        String manualJournalEntryNumber = null;
        // manualJournal.getCreditTotalFormatted()
        String manualJournalCreditTotalFormatted = null;
        // entry number label + " " + manualJournal.getEntry_number()
        String manualJournalEntryNumberAndManualJournalEntryNumber = null;
        // manualJournal.getReference_number()
        String manualJournalReferenceNumber = null;
        // manualJournal.getJournal_id()
        String manualJournalJournalId = null;
        // manualJournal.getJournal_date_formatted()
        String manualJournalJournalDateFormatted = null;
        int referenceNumberVisibility = View.VISIBLE;

        // Either a new journal (0x1) or a full invalidation (0x2) recomputes every journal-derived
        // string.
        boolean joinDirtyFlags = (dirtyFlags & 0x3L) != 0;
        if (joinDirtyFlags) {
            if (manualJournal != null) {
                manualJournalEntryNumber = manualJournal.getEntry_number();
                manualJournalCreditTotalFormatted = manualJournal.getCreditTotalFormatted();
                manualJournalReferenceNumber = manualJournal.getReference_number();
                manualJournalJournalId = manualJournal.getJournal_id();
                manualJournalJournalDateFormatted = manualJournal.getJournal_date_formatted();
                manualJournalDebitTotalFormatted = manualJournal.getDebitTotalFormatted();
            }
            // This is built even when manualJournal is null. Java string concatenation then yields
            // the label, a space, and the literal text null.
            manualJournalEntryNumberAndManualJournalEntryNumber = this.entryNumberText.getResources().getString(R.string.zohoinvoice_manual_journals_number) + " " + manualJournalEntryNumber;
            // TextUtils.isEmpty(manualJournal.getReference_number())
            boolean manualJournalReferenceNumberIsEmpty = TextUtils.isEmpty(manualJournalReferenceNumber);
            if (joinDirtyFlags) {
                // Records the outcome of the reference check in the local flags: 0x8 when a
                // reference exists, 0x4 when it is empty.
                dirtyFlags |= !manualJournalReferenceNumberIsEmpty ? 0x8L : 0x4L;
            }
            // A null or empty reference number hides its view with GONE, which also frees its
            // space. Any other value leaves it VISIBLE.
            if (manualJournalReferenceNumberIsEmpty) {
                referenceNumberVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.entryNumberText, manualJournalEntryNumberAndManualJournalEntryNumber);
            TextViewBindingAdapter.setText(this.journalDateText, manualJournalJournalDateFormatted);
            // The journal id goes into the view's tag rather than its text, so it is not displayed
            // but can be read back from the view.
            this.journalIdView.setTag(manualJournalJournalId);
            TextViewBindingAdapter.setText(this.debitTotal, manualJournalDebitTotalFormatted);
            TextViewBindingAdapter.setText(this.creditTotal, manualJournalCreditTotalFormatted);
            TextViewBindingAdapter.setText(this.referenceNumberText, manualJournalReferenceNumber);
            this.referenceNumberText.setVisibility(referenceNumberVisibility);
        }
        // This only runs when 0x2 is set, that is, after invalidateAll. Changing only the journal
        // leaves the debit and credit labels as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            StringBuilder debitBuilder = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.debitLabel, R.string.zohoinvoice_android_manualjournals_debit, debitBuilder, ": ", this.debitLabel);
            StringBuilder creditBuilder = new StringBuilder();
            androidx.camera.video.internal.a_2.c(this.creditLabel, R.string.zohoinvoice_android_manualjournals_credit, creditBuilder, ": ", this.creditLabel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manualJournal
        flag 1 (0x2L): null
    flag mapping end*/
}
