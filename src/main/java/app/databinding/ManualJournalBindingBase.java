/*
 * Holds the four row views and the bindable journal for a data-binding subclass to fill in; the
 * views are fixed once in the constructor, and the journal is left for the subclass to set and
 * bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zoho.invoice.model.list.ManualJournalList;
/**
 * Abstract data binding for the views and variables that ManualJournalBindingImpl binds.
 */
public abstract class ManualJournalBindingBase extends ViewDataBinding {
    @NonNull
    public final RobotoRegularTextView entryNumberText;

    @NonNull
    public final RobotoMediumTextView journalDateText;

    /** The row's root; its tag holds the journal's id. */
    @NonNull
    public final LinearLayout journalIdView;

    @NonNull
    public final RobotoRegularTextView referenceNumberText;

    @Bindable
    protected ManualJournalList manualJournal;

    /**
     * Each view is stored as given, with no null check.
     */
    protected ManualJournalBindingBase(Object bindingComponent, View root, RobotoRegularTextView entryNumberText, RobotoMediumTextView journalDateText, LinearLayout journalIdView, RobotoRegularTextView referenceNumberText) {
        // The 0 means no observable fields are tracked, so no field change can trigger a rebind.
        super(bindingComponent, root, 0);
        this.entryNumberText = entryNumberText;
        this.journalDateText = journalDateText;
        this.journalIdView = journalIdView;
        this.referenceNumberText = referenceNumberText;
    }

}
