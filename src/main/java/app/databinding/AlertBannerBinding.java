/*
 * Wraps an alert banner layout after checking that its required children exist. The static bind
 * looks up four child views under the given root and keeps the root plus the two medium-weight
 * text views. If any of the four is missing, bind throws a NullPointerException that names the
 * first one it cannot find, so it never returns a half-filled binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoMediumTextView;
import com.zoho.finance.views.RobotoRegularTextView;

public final class AlertBannerBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final RobotoMediumTextView dismissText;
    @NonNull
    public final RobotoMediumTextView enableText;

    public AlertBannerBinding(@NonNull RelativeLayout rootView, @NonNull RobotoMediumTextView dismissText,
            @NonNull RobotoMediumTextView enableText) {
        this.rootView = rootView;
        this.dismissText = dismissText;
        this.enableText = enableText;
    }

    @NonNull
    public static AlertBannerBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break out of the labeled block it still holds
        // the id of the missing view, which getResourceName turns into the message.
        int id;
        missingId: {
            id = R.id.alertTitle;
            RobotoRegularTextView alertTitle = (RobotoRegularTextView) ViewBindings.findChildViewById(rootView, id);
            if (alertTitle == null) {
                break missingId;
            }
            id = R.id.bell_icon;
            AppCompatImageView bellIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bellIcon == null) {
                break missingId;
            }
            id = R.id.dismiss_text;
            RobotoMediumTextView dismissText = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, id);
            if (dismissText == null) {
                break missingId;
            }
            id = R.id.enable_text;
            RobotoMediumTextView enableText = (RobotoMediumTextView) ViewBindings.findChildViewById(rootView, id);
            if (enableText == null) {
                break missingId;
            }

            // The cast requires the root to be a RelativeLayout; any other root fails with
            // ClassCastException rather than the missing-view message.
            return new AlertBannerBinding((RelativeLayout) rootView, dismissText, enableText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
