/*
 * Holds views of a dashboard screen that the caller has already found itself. Unlike the other
 * bindings here, it has no inflate or bind, so every view must be passed to the constructor,
 * including two nested bindings. The constructor only stores the references; fabMenu is the one
 * field it does not take as a parameter, setting it to the root frame instead. getRoot returns
 * that same frame, so anything done to fabMenu shows on the root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zoho.finance.views.RobotoLightTextView;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * The views of the business dashboard screen (sdk_home_activity), bound by the dashboard fragment
 * from its inflated layout; the root frame is also kept as its own field [container].
 */
public final class BottomSheetHolder implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final RobotoLightTextView banksmartPromotionTv;

    @NonNull
    public final LinearLayout billsButton;

    /**
     * Comes from its own constructor argument and is not tied to rootView. It is the root frame
     * only if the caller passes that frame.
     */
    @NonNull
    public final FrameLayout container;

    /** The frame the floating action menu opens in (it holds [subFabLayout]): the root frame. */
    @NonNull
    public final FrameLayout fabMenu;

    /**
     * A nested binding for the toolbar, passed in whole. Its views are reached through this
     * binding, not through fields of this class.
     */
    @NonNull
    public final FundTransferToolbarBinding businessDashboardToolbar;

    @NonNull
    public final ImageView callIcon;

    @NonNull
    public final FloatingActionButton closeFab;

    @NonNull
    public final LinearLayout contactsButton;

    @NonNull
    public final RobotoMediumTextView createBillButton;

    @NonNull
    public final RobotoMediumTextView createInvoiceButton;

    @NonNull
    public final LinearLayout dashboardButton;

    @NonNull
    public final LinearLayout raltaTraButton;

    @NonNull
    public final ImageView emailIcon;

    @NonNull
    public final LinearLayout ewayBills;

    @NonNull
    public final FloatingActionButton fab;

    /**
     * Typed only as View, so only the base View methods are available without a cast.
     */
    @NonNull
    public final View fabOverlay;

    @NonNull
    public final ConstraintLayout instaVendorPayment;

    @NonNull
    public final LinearLayout invoicesButton;

    @NonNull
    public final LinearLayout moreOptionsButton;

    /**
     * overdueBills and overdueInvoices are RelativeLayout containers, each stored next to a medium
     * text view for its count.
     */
    @NonNull
    public final RelativeLayout overdueBills;

    @NonNull
    public final RobotoMediumTextView overdueBillsCount;

    @NonNull
    public final RelativeLayout overdueInvoices;

    @NonNull
    public final RobotoMediumTextView overdueInvoicesCount;

    @NonNull
    public final RobotoRegularTextView payBills;

    @NonNull
    public final RobotoMediumTextView payableValue;

    @NonNull
    public final LinearLayout paymentMadeButton;

    @NonNull
    public final LinearLayout paymentsLinkButton;

    @NonNull
    public final LinearLayout paymentsReceivedButton;

    /**
     * Another nested binding, passed in whole like businessDashboardToolbar.
     */
    @NonNull
    public final ProgressBarBinding2 progressBar;

    @NonNull
    public final LinearLayout purchaseOrderButton;

    @NonNull
    public final RobotoMediumTextView receivableValue;

    /**
     * A scroll view distinct from rootView; getRoot returns the frame, not this.
     */
    @NonNull
    public final ScrollView rootLayout;

    @NonNull
    public final RobotoRegularTextView sendRemainder;

    @NonNull
    public final LinearLayout subFabLayout;

    @NonNull
    public final LinearLayout vendorsButton;

    /**
     * Takes 35 views by position with no checking. Thirteen of them are LinearLayout, so swapping
     * two arguments of the same type still compiles and binds the wrong view; the order here must
     * match the call site.
     */
    public BottomSheetHolder(@NonNull FrameLayout rootView,
            @NonNull RobotoLightTextView banksmartPromotionTv,
            @NonNull LinearLayout billsButton,
            @NonNull FrameLayout container,
            @NonNull FundTransferToolbarBinding businessDashboardToolbar,
            @NonNull ImageView callIcon,
            @NonNull FloatingActionButton closeFab,
            @NonNull LinearLayout contactsButton,
            @NonNull RobotoMediumTextView createBillButton,
            @NonNull RobotoMediumTextView createInvoiceButton,
            @NonNull LinearLayout dashboardButton,
            @NonNull LinearLayout raltaTraButton,
            @NonNull ImageView emailIcon,
            @NonNull LinearLayout ewayBills,
            @NonNull FloatingActionButton fab,
            @NonNull View fabOverlay,
            @NonNull ConstraintLayout instaVendorPayment,
            @NonNull LinearLayout invoicesButton,
            @NonNull LinearLayout moreOptionsButton,
            @NonNull RelativeLayout overdueBills,
            @NonNull RobotoMediumTextView overdueBillsCount,
            @NonNull RelativeLayout overdueInvoices,
            @NonNull RobotoMediumTextView overdueInvoicesCount,
            @NonNull RobotoRegularTextView payBills,
            @NonNull RobotoMediumTextView payableValue,
            @NonNull LinearLayout paymentMadeButton,
            @NonNull LinearLayout paymentsLinkButton,
            @NonNull LinearLayout paymentsReceivedButton,
            @NonNull ProgressBarBinding2 progressBar,
            @NonNull LinearLayout purchaseOrderButton,
            @NonNull RobotoMediumTextView receivableValue,
            @NonNull ScrollView rootLayout,
            @NonNull RobotoRegularTextView sendRemainder,
            @NonNull LinearLayout subFabLayout,
            @NonNull LinearLayout vendorsButton) {
        // Plain field stores: nothing is looked up or validated, so a null passed in is kept as
        // is.
        this.rootView = rootView;
        this.banksmartPromotionTv = banksmartPromotionTv;
        this.billsButton = billsButton;
        this.container = container;
        // fabMenu and rootView are one object, so hiding or changing fabMenu changes the frame
        // that getRoot returns.
        this.fabMenu = rootView;
        this.businessDashboardToolbar = businessDashboardToolbar;
        this.callIcon = callIcon;
        this.closeFab = closeFab;
        this.contactsButton = contactsButton;
        this.createBillButton = createBillButton;
        this.createInvoiceButton = createInvoiceButton;
        this.dashboardButton = dashboardButton;
        this.raltaTraButton = raltaTraButton;
        this.emailIcon = emailIcon;
        this.ewayBills = ewayBills;
        this.fab = fab;
        this.fabOverlay = fabOverlay;
        this.instaVendorPayment = instaVendorPayment;
        this.invoicesButton = invoicesButton;
        this.moreOptionsButton = moreOptionsButton;
        this.overdueBills = overdueBills;
        this.overdueBillsCount = overdueBillsCount;
        this.overdueInvoices = overdueInvoices;
        this.overdueInvoicesCount = overdueInvoicesCount;
        this.payBills = payBills;
        this.payableValue = payableValue;
        this.paymentMadeButton = paymentMadeButton;
        this.paymentsLinkButton = paymentsLinkButton;
        this.paymentsReceivedButton = paymentsReceivedButton;
        this.progressBar = progressBar;
        this.purchaseOrderButton = purchaseOrderButton;
        this.receivableValue = receivableValue;
        this.rootLayout = rootLayout;
        this.sendRemainder = sendRemainder;
        this.subFabLayout = subFabLayout;
        this.vendorsButton = vendorsButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the frame that fabMenu also refers to; neither rootLayout nor container is
        // involved.
        return rootView;
    }
}
