/*
 * Holds direct references for a transaction details screen: a CoordinatorLayout root, a second
 * CoordinatorLayout, a scroll view with a content layout, ten CardViews, an info note, a
 * ContactPresenter and many nested bindings typed as shown. It does no lookup, binding or listener
 * work: the constructor stores each reference and getRoot returns rootView.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.zoho.finance.views.insets.InsetAwareScrollView;
import com.zoho.invoice.modules.contact.create.contact.ContactPresenter;
import com.zoho.invoice.views.CustomInfoNote;

public final class TransactionDetailsBinding4 implements ViewBinding {
    /**
     * rootView is what getRoot returns. coordinatorLayout is stored separately, and the
     * constructor does not check whether the two are the same view.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * The ten card fields are named by number only, and their order here does not match the
     * constructor's parameter order.
     */
    @NonNull
    public final CardView cardEight;

    @NonNull
    public final CardView cardFive;

    @NonNull
    public final CardView cardFour;

    @NonNull
    public final CardView cardNine;

    @NonNull
    public final CardView cardOne;

    @NonNull
    public final CardView cardSeven;

    @NonNull
    public final CardView cardSix;

    @NonNull
    public final CardView cardTen;

    @NonNull
    public final CardView cardThree;

    @NonNull
    public final CardView cardTwo;

    /**
     * Each nested field is typed by the binding class it holds; for example, actionsBinding is a
     * TaxCategoryBinding and addressBinding a ProgressBarBinding. Use the declared type, not the
     * name, to know which views a field exposes.
     */
    @NonNull
    public final TaxCategoryBinding actionsBinding;

    @NonNull
    public final IncludedBottomBarBinding actionsBar;

    @NonNull
    public final ProgressBarBinding addressBinding;

    @NonNull
    public final PkgEntryBinding bottomBar;

    @NonNull
    public final ItemOptionsBinding bottomBinding;

    @NonNull
    public final BasicDetailsBinding detailsBinding;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final CodeSectionBinding footerBinding;

    @NonNull
    public final RevenueRecognitionBinding notesBinding;

    /**
     * headerBinding is typed ContactPresenter, unlike the binding-class fields around it.
     */
    @NonNull
    public final ContactPresenter headerBinding;

    @NonNull
    public final WarehouseSectionBinding commentsBinding;

    /**
     * scrollView and contentLayout are separate references; this class does not record which one
     * contains the other.
     */
    @NonNull
    public final InsetAwareScrollView scrollView;

    @NonNull
    public final CustomInfoNote noteView;

    @NonNull
    public final InventoryFormBinding itemsBinding;

    @NonNull
    public final RadioFormBinding paymentBinding;

    @NonNull
    public final IdentifierFormBinding attachmentsBinding;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final DigitalServiceBinding summaryBinding;

    @NonNull
    public final ItemTaxRatesBinding taxBinding;

    @NonNull
    public final FormLayoutBinding2 shipBinding;

    @NonNull
    public final TaxPreferenceBinding historyBinding;

    @NonNull
    public final GoodsTypeBinding totalsBinding;

    /**
     * The constructor takes 33 arguments in an order unrelated to the field order, and each is
     * assigned by name. Callers must match parameters by position. Neighbouring parameters of the
     * same type, such as cardSeven and cardSix, can be swapped without any type error.
     */
    public TransactionDetailsBinding4(@NonNull CoordinatorLayout rootView,
            @NonNull TaxCategoryBinding actionsBinding, @NonNull CardView cardEight,
            @NonNull LinearLayout contentLayout, @NonNull IncludedBottomBarBinding actionsBar,
            @NonNull InsetAwareScrollView scrollView, @NonNull CardView cardFive,
            @NonNull PkgEntryBinding bottomBar, @NonNull CustomInfoNote noteView,
            @NonNull ItemOptionsBinding bottomBinding, @NonNull CardView cardFour,
            @NonNull BasicDetailsBinding detailsBinding, @NonNull CodeSectionBinding footerBinding,
            @NonNull RevenueRecognitionBinding notesBinding, @NonNull ContactPresenter headerBinding,
            @NonNull CardView cardNine, @NonNull WarehouseSectionBinding commentsBinding,
            @NonNull InventoryFormBinding itemsBinding, @NonNull CardView cardOne,
            @NonNull ProgressBarBinding addressBinding, @NonNull RadioFormBinding paymentBinding,
            @NonNull CardView cardSeven, @NonNull CardView cardSix,
            @NonNull IdentifierFormBinding attachmentsBinding,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull DigitalServiceBinding summaryBinding, @NonNull CardView cardTen,
            @NonNull ItemTaxRatesBinding taxBinding, @NonNull FormLayoutBinding2 shipBinding,
            @NonNull CardView cardThree, @NonNull TaxPreferenceBinding historyBinding,
            @NonNull GoodsTypeBinding totalsBinding, @NonNull CardView cardTwo) {
        // There are no null checks here: @NonNull is only an annotation, so a null argument is
        // stored as it is.
        this.rootView = rootView;
        this.cardEight = cardEight;
        this.cardFive = cardFive;
        this.cardFour = cardFour;
        this.cardNine = cardNine;
        this.cardOne = cardOne;
        this.cardSeven = cardSeven;
        this.cardSix = cardSix;
        this.cardTen = cardTen;
        this.cardThree = cardThree;
        this.cardTwo = cardTwo;
        this.actionsBinding = actionsBinding;
        this.actionsBar = actionsBar;
        this.addressBinding = addressBinding;
        this.bottomBar = bottomBar;
        this.bottomBinding = bottomBinding;
        this.detailsBinding = detailsBinding;
        this.contentLayout = contentLayout;
        this.footerBinding = footerBinding;
        this.notesBinding = notesBinding;
        this.headerBinding = headerBinding;
        this.commentsBinding = commentsBinding;
        this.scrollView = scrollView;
        this.noteView = noteView;
        this.itemsBinding = itemsBinding;
        this.paymentBinding = paymentBinding;
        this.attachmentsBinding = attachmentsBinding;
        this.coordinatorLayout = coordinatorLayout;
        this.summaryBinding = summaryBinding;
        this.taxBinding = taxBinding;
        this.shipBinding = shipBinding;
        this.historyBinding = historyBinding;
        this.totalsBinding = totalsBinding;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This returns the outer rootView, not coordinatorLayout or the scroll view.
        return rootView;
    }
}
