/*
 * Holds typed references to the views of the retail home layout, each found once and then kept in
 * a final field. Either inflate overload builds the view tree from R.layout.retail_home_layout and
 * hands the new root to bind. bind finds each required child by id in a fixed order, and then it
 * either calls the constructor with all of them or throws. The constructor only stores what it is
 * given, and getRoot returns the same root LinearLayout. Because every field is set once, an
 * instance stays tied to the one tree it was bound to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;
import com.zoho.finance.views.insets.InsetAwareScrollView;

/**
 * View binding for res/layout/retail_home_layout.xml.
 */
public final class RetailHomeBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the view it receives to LinearLayout only after every
     * child lookup has passed, so a layout with a different root type fails late, with
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout cash;

    @NonNull
    public final InsetAwareScrollView detailsLayout;

    @NonNull
    public final RobotoRegularTextView errorMessage;

    @NonNull
    public final LinearLayout errorView;

    @NonNull
    public final RobotoMediumTextView openRegisterButton;

    @NonNull
    public final ProgressBar openRegisterProgress;

    @NonNull
    public final AppCompatImageView orgLogo;

    @NonNull
    public final RobotoMediumTextView orgName;

    /**
     * A plain LinearLayout looked up directly, unlike secondaryProgressLayout below, which is a
     * nested binding for an included layout.
     */
    @NonNull
    public final LinearLayout primaryProgressLayout;

    @NonNull
    public final RelativeLayout register;

    @NonNull
    public final LinearLayout registerButtonLayout;

    @NonNull
    public final LinearLayout registerInfo;

    @NonNull
    public final RobotoRegularTextView registerLocation;

    @NonNull
    public final LinearLayout registerNameLayout;

    @NonNull
    public final RobotoRegularTextView registerNameText;

    @NonNull
    public final RobotoRegularTextView registerNameValue;

    @NonNull
    public final RobotoRegularTextView registerStatus;

    @NonNull
    public final LinearLayout registerStatusLayout;

    @NonNull
    public final ProgressBar registerStatusProgress;

    @NonNull
    public final LinearLayout rejectedNote;

    @NonNull
    public final LinearLayout sales;

    @NonNull
    public final LinearLayout salesHistory;

    /**
     * bind wraps this included layout with LoadingProgressBinding.bind, so views inside the
     * include are reached through this object and not through fields here.
     */
    @NonNull
    public final LoadingProgressBinding secondaryProgressLayout;

    @NonNull
    public final LinearLayout sessionActiveLayout;

    /**
     * Hours, minutes and seconds are three separate TextSwitcher views, each stored in its own
     * field, so each one is addressed on its own.
     */
    @NonNull
    public final TextSwitcher sessionHoursSwitcher;

    @NonNull
    public final TextSwitcher sessionMinutesSwitcher;

    @NonNull
    public final TextSwitcher sessionSecondsSwitcher;

    @NonNull
    public final AppCompatImageView settings;

    /**
     * Stores every argument as given, with no checks. Only bind guarantees that each view was
     * actually found, so a caller that uses this constructor directly must ensure none are null.
     */
    public RetailHomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cash, @NonNull InsetAwareScrollView detailsLayout, @NonNull RobotoRegularTextView errorMessage, @NonNull LinearLayout errorView, @NonNull RobotoMediumTextView openRegisterButton, @NonNull ProgressBar openRegisterProgress, @NonNull AppCompatImageView orgLogo, @NonNull RobotoMediumTextView orgName, @NonNull LinearLayout primaryProgressLayout, @NonNull RelativeLayout register, @NonNull LinearLayout registerButtonLayout, @NonNull LinearLayout registerInfo, @NonNull RobotoRegularTextView registerLocation, @NonNull LinearLayout registerNameLayout, @NonNull RobotoRegularTextView registerNameText, @NonNull RobotoRegularTextView registerNameValue, @NonNull RobotoRegularTextView registerStatus, @NonNull LinearLayout registerStatusLayout, @NonNull ProgressBar registerStatusProgress, @NonNull LinearLayout rejectedNote, @NonNull LinearLayout sales, @NonNull LinearLayout salesHistory, @NonNull LoadingProgressBinding secondaryProgressLayout, @NonNull LinearLayout sessionActiveLayout, @NonNull TextSwitcher sessionHoursSwitcher, @NonNull TextSwitcher sessionMinutesSwitcher, @NonNull TextSwitcher sessionSecondsSwitcher, @NonNull AppCompatImageView settings) {
        this.rootView = rootView;
        this.cash = cash;
        this.detailsLayout = detailsLayout;
        this.errorMessage = errorMessage;
        this.errorView = errorView;
        this.openRegisterButton = openRegisterButton;
        this.openRegisterProgress = openRegisterProgress;
        this.orgLogo = orgLogo;
        this.orgName = orgName;
        this.primaryProgressLayout = primaryProgressLayout;
        this.register = register;
        this.registerButtonLayout = registerButtonLayout;
        this.registerInfo = registerInfo;
        this.registerLocation = registerLocation;
        this.registerNameLayout = registerNameLayout;
        this.registerNameText = registerNameText;
        this.registerNameValue = registerNameValue;
        this.registerStatus = registerStatus;
        this.registerStatusLayout = registerStatusLayout;
        this.registerStatusProgress = registerStatusProgress;
        this.rejectedNote = rejectedNote;
        this.sales = sales;
        this.salesHistory = salesHistory;
        this.secondaryProgressLayout = secondaryProgressLayout;
        this.sessionActiveLayout = sessionActiveLayout;
        this.sessionHoursSwitcher = sessionHoursSwitcher;
        this.sessionMinutesSwitcher = sessionMinutesSwitcher;
        this.sessionSecondsSwitcher = sessionSecondsSwitcher;
        this.settings = settings;
    }

    /**
     * Returns the same LinearLayout that bind received, which lets generic ViewBinding code reach
     * the root of the tree.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into layout params until the
     * view is added to some container.
     */
    @NonNull
    public static RetailHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RetailHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attachToParent is true. The parent is only
        // used to build layout params for the root, and the explicit addView below then attaches
        // it.
        View root = inflater.inflate(R.layout.retail_home_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached. If a required view is missing, the
        // exception is thrown after the root has already been added to parent.
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static RetailHomeBinding bind(@NonNull View rootView) {
        // Holds the id of the most recent lookup, so after a break it still names the view that
        // was not found.
        int id;
        // All 28 child lookups must succeed to reach the return at the end of this labelled block.
        // Order only decides which id is reported: if both cash and settings are absent, the
        // message names cash, because cash is checked first.
        missingId: {
            id = R.id.cash;
            // findChildViewById searches the children of rootView and their descendants, never
            // rootView itself. If rootView is not a ViewGroup, it finds nothing, so the first id,
            // cash, is reported as missing. The generic result is cast on assignment, so a view
            // with this id but the wrong class throws ClassCastException rather than being
            // reported as missing.
            LinearLayout cash = ViewBindings.findChildViewById(rootView, id);
            if (cash == null) {
                break missingId;
            }
            id = R.id.details_layout;
            InsetAwareScrollView detailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (detailsLayout == null) {
                break missingId;
            }
            id = R.id.error_message;
            RobotoRegularTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
            if (errorMessage == null) {
                break missingId;
            }
            id = R.id.error_view;
            LinearLayout errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            id = R.id.open_register_button;
            RobotoMediumTextView openRegisterButton = ViewBindings.findChildViewById(rootView, id);
            if (openRegisterButton == null) {
                break missingId;
            }
            id = R.id.open_register_progress;
            ProgressBar openRegisterProgress = ViewBindings.findChildViewById(rootView, id);
            if (openRegisterProgress == null) {
                break missingId;
            }
            id = R.id.org_logo;
            AppCompatImageView orgLogo = ViewBindings.findChildViewById(rootView, id);
            if (orgLogo == null) {
                break missingId;
            }
            id = R.id.org_name;
            RobotoMediumTextView orgName = ViewBindings.findChildViewById(rootView, id);
            if (orgName == null) {
                break missingId;
            }
            id = R.id.primary_progress_layout;
            LinearLayout primaryProgressLayout = ViewBindings.findChildViewById(rootView, id);
            if (primaryProgressLayout == null) {
                break missingId;
            }
            id = R.id.register;
            RelativeLayout register = ViewBindings.findChildViewById(rootView, id);
            if (register == null) {
                break missingId;
            }
            id = R.id.register_button_layout;
            LinearLayout registerButtonLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerButtonLayout == null) {
                break missingId;
            }
            id = R.id.register_info;
            LinearLayout registerInfo = ViewBindings.findChildViewById(rootView, id);
            if (registerInfo == null) {
                break missingId;
            }
            id = R.id.register_location;
            RobotoRegularTextView registerLocation = ViewBindings.findChildViewById(rootView, id);
            if (registerLocation == null) {
                break missingId;
            }
            id = R.id.register_name_layout;
            LinearLayout registerNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerNameLayout == null) {
                break missingId;
            }
            id = R.id.register_name_text;
            RobotoRegularTextView registerNameText = ViewBindings.findChildViewById(rootView, id);
            if (registerNameText == null) {
                break missingId;
            }
            id = R.id.register_name_value;
            RobotoRegularTextView registerNameValue = ViewBindings.findChildViewById(rootView, id);
            if (registerNameValue == null) {
                break missingId;
            }
            id = R.id.register_status;
            RobotoRegularTextView registerStatus = ViewBindings.findChildViewById(rootView, id);
            if (registerStatus == null) {
                break missingId;
            }
            id = R.id.register_status_layout;
            LinearLayout registerStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (registerStatusLayout == null) {
                break missingId;
            }
            id = R.id.register_status_progress;
            ProgressBar registerStatusProgress = ViewBindings.findChildViewById(rootView, id);
            if (registerStatusProgress == null) {
                break missingId;
            }
            id = R.id.rejected_note;
            LinearLayout rejectedNote = ViewBindings.findChildViewById(rootView, id);
            if (rejectedNote == null) {
                break missingId;
            }
            id = R.id.sales;
            LinearLayout sales = ViewBindings.findChildViewById(rootView, id);
            if (sales == null) {
                break missingId;
            }
            id = R.id.sales_history;
            LinearLayout salesHistory = ViewBindings.findChildViewById(rootView, id);
            if (salesHistory == null) {
                break missingId;
            }
            id = R.id.secondary_progress_layout;
            // The include's root is fetched as a plain View and checked for null before
            // LoadingProgressBinding.bind wraps it. A missing include is therefore reported under
            // its own id, secondary_progress_layout.
            View secondaryProgressLayoutView = ViewBindings.findChildViewById(rootView, id);
            if (secondaryProgressLayoutView == null) {
                break missingId;
            }
            LoadingProgressBinding secondaryProgressLayout = LoadingProgressBinding.bind(secondaryProgressLayoutView);
            id = R.id.session_active_layout;
            LinearLayout sessionActiveLayout = ViewBindings.findChildViewById(rootView, id);
            if (sessionActiveLayout == null) {
                break missingId;
            }
            id = R.id.session_hours_switcher;
            TextSwitcher sessionHoursSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (sessionHoursSwitcher == null) {
                break missingId;
            }
            id = R.id.session_minutes_switcher;
            TextSwitcher sessionMinutesSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (sessionMinutesSwitcher == null) {
                break missingId;
            }
            id = R.id.session_seconds_switcher;
            TextSwitcher sessionSecondsSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (sessionSecondsSwitcher == null) {
                break missingId;
            }
            id = R.id.settings;
            AppCompatImageView settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }
            // Reached only when every lookup above succeeded. The root cast is the final check.
            return new RetailHomeBinding((LinearLayout) rootView, cash, detailsLayout, errorMessage, errorView, openRegisterButton, openRegisterProgress, orgLogo, orgName, primaryProgressLayout, register, registerButtonLayout, registerInfo, registerLocation, registerNameLayout, registerNameText, registerNameValue, registerStatus, registerStatusLayout, registerStatusProgress, rejectedNote, sales, salesHistory, secondaryProgressLayout, sessionActiveLayout, sessionHoursSwitcher, sessionMinutesSwitcher, sessionSecondsSwitcher, settings);
        }
        // getResourceName turns the numeric id into its full name in package:type/entry form, so
        // the message ends in something like id/cash rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never receive a binding with an
        // empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
