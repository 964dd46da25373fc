/*
 * Binds the printer failure bottom sheet: a relative-layout root holding a content container, an
 * error message text, an icon, a progress bar and a retry text. inflate builds the tree and passes
 * it to bind. bind looks up the five children by their camel-case ids and builds the binding only
 * when all are present, so a returned binding has every field set. Which of the progress bar and
 * the content is visible, and what the message says, are left to the caller; nothing here changes
 * visibility or text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/printer_failure_bottom_sheet_layout.xml.
 */
public final class PrinterFailureBottomSheetLayoutBinding implements ViewBinding {
    /**
     * Root of the sheet. bind casts its argument to RelativeLayout, so a different top view type
     * throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootView;

    /**
     * The LinearLayout with the message, icon and retry view. Showing or hiding it is done by the
     * caller through this field.
     */
    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final RobotoRegularTextView errorMessageText;

    @NonNull
    public final ImageView icon;

    /**
     * Typed as ProgressBar. The generic lookup result is cast at the assignment in bind, so a view
     * of another type under this id throws ClassCastException there.
     */
    @NonNull
    public final ProgressBar loaderContainer;

    /**
     * A RobotoMediumTextView rather than a Button, so a retry action is set as an ordinary click
     * listener on this text view.
     */
    @NonNull
    public final RobotoMediumTextView retryButton;

    public PrinterFailureBottomSheetLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentContainer, @NonNull RobotoRegularTextView errorMessageText, @NonNull ImageView icon, @NonNull ProgressBar loaderContainer, @NonNull RobotoMediumTextView retryButton) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.errorMessageText = errorMessageText;
        this.icon = icon;
        this.loaderContainer = loaderContainer;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrinterFailureBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is returned unattached and with no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrinterFailureBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater. attachToParent true requires a
        // non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.printer_failure_bottom_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static PrinterFailureBottomSheetLayoutBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can read the id of the lookup
        // that failed.
        int id;
        missingId: {
            // The ids here are camel-case resource names, and the field names match them
            // unchanged.
            id = R.id.contentContainer;
            LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }
            id = R.id.errorMessageText;
            RobotoRegularTextView errorMessageText = ViewBindings.findChildViewById(rootView, id);
            if (errorMessageText == null) {
                break missingId;
            }
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }
            id = R.id.loaderContainer;
            ProgressBar loaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (loaderContainer == null) {
                break missingId;
            }
            id = R.id.retryButton;
            RobotoMediumTextView retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            // Reached only when all five lookups found a view.
            return new PrinterFailureBottomSheetLayoutBinding((RelativeLayout) rootView, contentContainer, errorMessageText, icon, loaderContainer, retryButton);
        }
        // The message ends with the missing view's full resource name, for example one ending in
        // id/retryButton when the retry view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
