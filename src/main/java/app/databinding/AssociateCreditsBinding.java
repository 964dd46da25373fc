/*
 * Holds typed references for two screen shapes behind one class: the single-credit form of
 * associate_credits, and a tabbed shape with progress, toolbar, tabs and a pager. Each constructor
 * fills its own shape's fields and sets the other shape's fields to null. A caller must therefore
 * know which constructor built the instance before reading a field. inflate and bind only ever
 * build the form shape: inflate always inflates associate_credits, and bind checks 20 children in
 * a fixed order before calling the first constructor, throwing on the first child it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import app.databinding.ProgressBarBinding;
import app.databinding.ToolbarBinding;
import com.zoho.finance.views.insets.InsetAwareTabLayout;
import databinding.AssociateCreditsCreditsToolbarBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/associate_credits.xml.
 */
public final class AssociateCreditsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @Nullable
    public final RobotoMediumTextView amountLabel;

    @NonNull
    public final RobotoRegularTextView amountToCredit;

    @Nullable
    public final LinearLayout amountToCreditBottomField;

    @NonNull
    public final RobotoRegularTextView amountToCreditLabel;

    @Nullable
    public final RobotoMediumTextView balanceLabel;

    @Nullable
    public final RobotoMediumTextView branchLabel;

    @NonNull
    public final RobotoRegularTextView errorInfo;

    @NonNull
    public final RobotoRegularTextView invBalance;

    @NonNull
    public final RobotoRegularTextView invBalanceDue;

    @NonNull
    public final RobotoRegularTextView invBalanceDueLabel;

    @NonNull
    public final LinearLayout lineitemRoot;

    @Nullable
    public final RobotoMediumTextView moduleAmount;

    @Nullable
    public final RobotoMediumTextView moduleDate;

    @Nullable
    public final RobotoMediumTextView moduleName;

    @NonNull
    public final RobotoRegularTextView note;

    @Nullable
    public final RobotoMediumTextView projOrEstimate;

    /**
     * In the form shape this is a child whose id is root, separate from rootView; the tabbed
     * constructor points it at rootView itself, so it is non-null in both shapes.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ScrollView scrollView;

    @Nullable
    public final LinearLayout totalBalanceBottomField;

    /**
     * Filled only by the form constructor through findViewById, not by bind, so bind never reports
     * it missing; the tabbed constructor leaves it null.
     */
    @NonNull
    public final TextView toolbarTitle;

    /**
     * progress, tabLayout, viewPager and creditsToolbar are set only by the tabbed constructor and
     * stay null in the form shape.
     */
    @Nullable
    public final ProgressBarBinding progress;

    /** The tabbed screen's progress view (associate_progress_bar), shown while the credits load. */
    @Nullable
    public final ProgressBarBinding progressBar;

    @Nullable
    public final InsetAwareTabLayout tabLayout;

    @Nullable
    public final ViewPager2 viewPager;

    /**
     * Bound from the credits_toolbar view inside rootView, found by findViewById during the tabbed
     * constructor.
     */
    @Nullable
    public final AssociateCreditsCreditsToolbarBinding creditsToolbar;

    /**
     * Builds the form shape from the 20 children that bind has looked up; nothing here checks them
     * for null again.
     */
    public AssociateCreditsBinding(@NonNull LinearLayout rootView, @Nullable RobotoMediumTextView amountLabel, @NonNull RobotoRegularTextView amountToCredit, @Nullable LinearLayout amountToCreditBottomField, @NonNull RobotoRegularTextView amountToCreditLabel, @Nullable RobotoMediumTextView balanceLabel, @Nullable RobotoMediumTextView branchLabel, @NonNull RobotoRegularTextView errorInfo, @NonNull RobotoRegularTextView invBalance, @NonNull RobotoRegularTextView invBalanceDue, @NonNull RobotoRegularTextView invBalanceDueLabel, @NonNull LinearLayout lineitemRoot, @Nullable RobotoMediumTextView moduleAmount, @Nullable RobotoMediumTextView moduleDate, @Nullable RobotoMediumTextView moduleName, @NonNull RobotoRegularTextView note, @Nullable RobotoMediumTextView projOrEstimate, @NonNull LinearLayout root, @NonNull LinearLayout rootLayout, @NonNull ScrollView scrollView, @Nullable LinearLayout totalBalanceBottomField) {
        this.rootView = rootView;
        this.amountLabel = amountLabel;
        this.amountToCredit = amountToCredit;
        this.amountToCreditBottomField = amountToCreditBottomField;
        this.amountToCreditLabel = amountToCreditLabel;
        this.balanceLabel = balanceLabel;
        this.branchLabel = branchLabel;
        this.errorInfo = errorInfo;
        this.invBalance = invBalance;
        this.invBalanceDue = invBalanceDue;
        this.invBalanceDueLabel = invBalanceDueLabel;
        this.lineitemRoot = lineitemRoot;
        this.moduleAmount = moduleAmount;
        this.moduleDate = moduleDate;
        this.moduleName = moduleName;
        this.note = note;
        this.projOrEstimate = projOrEstimate;
        this.root = root;
        this.rootLayout = rootLayout;
        this.scrollView = scrollView;
        this.totalBalanceBottomField = totalBalanceBottomField;
        // findViewById searches rootView and its descendants and returns null when toolbar_title
        // is absent, so this field can be null even in the form shape.
        this.toolbarTitle = rootView.findViewById(R.id.toolbar_title);
        // The tab-shape fields have no counterpart in the form layout, so they are cleared here.
        this.progress = null;
        this.progressBar = null;
        this.tabLayout = null;
        this.viewPager = null;
        this.creditsToolbar = null;
    }

    /**
     * The tabbed screen (res/layout/associate_credits_tab.xml): progress, toolbar, tabs and pager; the
     * fields of the single-credit form are null in this shape.
     */
    public AssociateCreditsBinding(@NonNull LinearLayout rootView, @NonNull ProgressBarBinding progress, @NonNull ToolbarBinding progressBar, @NonNull InsetAwareTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        // Unlike bind, this constructor runs no id checks; its arguments are taken as given.
        this.rootView = rootView;
        this.progress = progress;
        // progressBar receives the same ProgressBarBinding as progress, so both fields refer to
        // one object in this shape.
        this.progressBar = progress;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        // The toolbar binding is built here from a lookup under rootView rather than passed in, so
        // its view must already be in the tree when this constructor runs.
        this.creditsToolbar = AssociateCreditsCreditsToolbarBinding.bind(rootView.findViewById(R.id.credits_toolbar));
        // Every form field is nulled, including those annotated @NonNull, so form-only code must
        // not run against a tabbed instance.
        this.amountLabel = null;
        this.amountToCredit = null;
        this.amountToCreditBottomField = null;
        this.amountToCreditLabel = null;
        this.balanceLabel = null;
        this.branchLabel = null;
        this.errorInfo = null;
        this.invBalance = null;
        this.invBalanceDue = null;
        this.invBalanceDueLabel = null;
        this.lineitemRoot = null;
        this.moduleAmount = null;
        this.moduleDate = null;
        this.moduleName = null;
        this.note = null;
        this.projOrEstimate = null;
        this.root = rootView;
        this.rootLayout = null;
        this.scrollView = null;
        this.totalBalanceBottomField = null;
        this.toolbarTitle = null;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssociateCreditsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssociateCreditsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates the form layout, so bindings from either inflate overload have the form
        // shape. The root is inflated unattached and added by hand only when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.associate_credits, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AssociateCreditsBinding bind(@NonNull View rootView) {
        // id records the lookup in progress; when a lookup fails, the break leaves it holding that
        // id for the error message after the block.
        int id;
        missingId: {
            // Views whose fields are marked @Nullable, such as amount_label, are still required
            // here: any null lookup stops binding, so a bound form never has them null.
            id = R.id.amount_label;
            RobotoMediumTextView amountLabel = ViewBindings.findChildViewById(rootView, id);
            if (amountLabel == null) {
                break missingId;
            }
            id = R.id.amount_to_credit;
            RobotoRegularTextView amountToCredit = ViewBindings.findChildViewById(rootView, id);
            if (amountToCredit == null) {
                break missingId;
            }
            id = R.id.amount_to_credit_bottom_field;
            LinearLayout amountToCreditBottomField = ViewBindings.findChildViewById(rootView, id);
            if (amountToCreditBottomField == null) {
                break missingId;
            }
            id = R.id.amount_to_credit_label;
            RobotoRegularTextView amountToCreditLabel = ViewBindings.findChildViewById(rootView, id);
            if (amountToCreditLabel == null) {
                break missingId;
            }
            id = R.id.balance_label;
            RobotoMediumTextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
            if (balanceLabel == null) {
                break missingId;
            }
            id = R.id.branchLabel;
            RobotoMediumTextView branchLabel = ViewBindings.findChildViewById(rootView, id);
            if (branchLabel == null) {
                break missingId;
            }
            id = R.id.error_info;
            RobotoRegularTextView errorInfo = ViewBindings.findChildViewById(rootView, id);
            if (errorInfo == null) {
                break missingId;
            }
            id = R.id.inv_balance;
            RobotoRegularTextView invBalance = ViewBindings.findChildViewById(rootView, id);
            if (invBalance == null) {
                break missingId;
            }
            id = R.id.inv_balance_due;
            RobotoRegularTextView invBalanceDue = ViewBindings.findChildViewById(rootView, id);
            if (invBalanceDue == null) {
                break missingId;
            }
            id = R.id.inv_balance_due_label;
            RobotoRegularTextView invBalanceDueLabel = ViewBindings.findChildViewById(rootView, id);
            if (invBalanceDueLabel == null) {
                break missingId;
            }
            id = R.id.lineitem_root;
            LinearLayout lineitemRoot = ViewBindings.findChildViewById(rootView, id);
            if (lineitemRoot == null) {
                break missingId;
            }
            id = R.id.moduleAmount;
            RobotoMediumTextView moduleAmount = ViewBindings.findChildViewById(rootView, id);
            if (moduleAmount == null) {
                break missingId;
            }
            id = R.id.moduleDate;
            RobotoMediumTextView moduleDate = ViewBindings.findChildViewById(rootView, id);
            if (moduleDate == null) {
                break missingId;
            }
            id = R.id.moduleName;
            RobotoMediumTextView moduleName = ViewBindings.findChildViewById(rootView, id);
            if (moduleName == null) {
                break missingId;
            }
            id = R.id.note;
            RobotoRegularTextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }
            id = R.id.proj_or_estimate;
            RobotoMediumTextView projOrEstimate = ViewBindings.findChildViewById(rootView, id);
            if (projOrEstimate == null) {
                break missingId;
            }
            id = R.id.root;
            LinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }
            id = R.id.root_layout;
            LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.total_balance_bottom_field;
            LinearLayout totalBalanceBottomField = ViewBindings.findChildViewById(rootView, id);
            if (totalBalanceBottomField == null) {
                break missingId;
            }
            // Arguments are positional and many share a type, so swapping two
            // RobotoRegularTextView arguments would still compile yet bind the wrong views; keep
            // this order matching the constructor's parameters.
            return new AssociateCreditsBinding((LinearLayout) rootView, amountLabel, amountToCredit, amountToCreditBottomField, amountToCreditLabel, balanceLabel, branchLabel, errorInfo, invBalance, invBalanceDue, invBalanceDueLabel, lineitemRoot, moduleAmount, moduleDate, moduleName, note, projOrEstimate, root, rootLayout, scrollView, totalBalanceBottomField);
        }
        // For example, a layout that has amount_label through error_info but no inv_balance breaks
        // with id equal to R.id.inv_balance, and the message ends with that id's full resource
        // name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
