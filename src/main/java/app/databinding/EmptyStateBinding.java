package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for an empty state (res/layout/empty_state.xml): a RelativeLayout root holding an
 * image and a message text view. A list's empty state (res/layout/list_empty_state.xml) adds a
 * title, an action and the receipt scan banner.
 */
public final class EmptyStateBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RobotoRegularTextView messageText;

    /** The picture above the message (res/layout/empty_state.xml). */
    @Nullable
    public final ImageView image;

    /** The title above the message; only a list's empty state has one (res/layout/list_empty_state.xml). */
    @Nullable
    public final TextView titleText;

    /** The empty state's action; only a list's empty state has one. */
    @Nullable
    public final View emptyAction;

    /** The receipt inbox's scan banner; only a list's empty state has one. */
    @Nullable
    public final ReceiptScanBannerBinding scanBanner;

    public EmptyStateBinding(@NonNull RelativeLayout rootView, @NonNull RobotoRegularTextView messageText) {
        this.rootLayout = rootView;
        this.messageText = messageText;
        this.image = rootView.findViewById(R.id.image);
        this.titleText = rootView.findViewById(R.id.title_text);
        this.emptyAction = rootView.findViewById(R.id.empty_action);
        View banner = rootView.findViewById(R.id.scan_banner);
        this.scanBanner = banner != null ? ReceiptScanBannerBinding.bind(banner) : null;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static EmptyStateBinding bind(@NonNull View rootView) {
        int id = R.id.message_text;
        RobotoRegularTextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new EmptyStateBinding((RelativeLayout) rootView, messageText);
    }
}
