/*
 * Holds the views of a scrolling details screen: cards, a memo input, a scroll view and several
 * nested bindings for header, summary, totals, notes, terms, attachments, actions and footer. The
 * constructor stores what it is given, and getRoot returns the root linear layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.RobotoRegularEditText;
import com.zoho.finance.views.insets.InsetAwareScrollView;

public final class SettingsScrollBinding implements ViewBinding {

    @NonNull

    public final LinearLayout rootLayout;
    @NonNull

    public final CardView notesCard;
    /**
     * Nested bindings such as this one expose their own views; reach them through the field.
     */
    @NonNull

    public final ContactBindings headerSection;

    @NonNull

    public final ContactAddress summarySection;

    /**
     * An InsetAwareScrollView, the only scrolling container held here.
     */
    @NonNull

    public final InsetAwareScrollView contentScroll;
    @NonNull

    public final ToolbarBinding actionButtons;

    @NonNull

    public final TotalsBinding totalsSection;

    @NonNull

    public final CardView attachmentsCard;
    /**
     * The one editable view held directly here.
     */
    @NonNull

    public final RobotoRegularEditText memoInput;

    @NonNull

    public final ProgressBarBinding footerSection;

    @NonNull

    public final LinearLayout termsLayout;
    @NonNull

    public final NotesBinding notesSection;
    @NonNull

    public final TermsBinding termsSection;

    @NonNull

    public final ContactPersonsBinding attachmentsSection;

    /**
     * Three arguments share CardView (notesCard, attachmentsCard, discountLayout) and two share
     * LinearLayout (rootView, termsLayout); the compiler cannot tell them apart, so keep their
     * positions.
     */
    public SettingsScrollBinding(@NonNull LinearLayout rootView, @NonNull CardView notesCard, @NonNull ContactBindings headerSection, @NonNull ContactAddress summarySection, @NonNull InsetAwareScrollView contentScroll, @NonNull ToolbarBinding actionButtons, @NonNull TotalsBinding totalsSection, @NonNull CardView attachmentsCard, @NonNull RobotoRegularEditText memoInput, @NonNull CardView discountLayout, @NonNull ProgressBarBinding footerSection, @NonNull LinearLayout termsLayout, @NonNull NotesBinding notesSection, @NonNull TermsBinding termsSection, @NonNull ContactPersonsBinding attachmentsSection) {
        this.rootLayout = rootView;
        this.notesCard = notesCard;
        this.headerSection = headerSection;
        this.summarySection = summarySection;
        this.contentScroll = contentScroll;
        this.actionButtons = actionButtons;
        this.totalsSection = totalsSection;
        this.attachmentsCard = attachmentsCard;
        this.memoInput = memoInput;
        this.footerSection = footerSection;
        this.termsLayout = termsLayout;
        this.notesSection = notesSection;
        this.termsSection = termsSection;
        this.attachmentsSection = attachmentsSection;
    }

    /**
     * Returns the LinearLayout passed as rootView.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

}
