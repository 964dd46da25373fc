/*
 * Wraps the receipt scan banner layout. bind checks for the one required message view under the
 * root, then reuses the root itself as the banner view. The inflate overloads build the view tree
 * before binding it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/receipt_scan_banner.xml.
 */
public final class ReceiptScanBannerBinding implements ViewBinding {
    /**
     * Same object as bannerView; getRoot returns this reference.
     */
    @NonNull
    public final LinearLayout rootView;

    /** The root itself, under its id: the whole banner. */
    @NonNull
    public final LinearLayout bannerView;

    /** The remaining receipt scans against the plan's monthly limit. */
    @NonNull
    public final TextView tvBannerMessage;

    public ReceiptScanBannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerView, @NonNull TextView tvBannerMessage) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.tvBannerMessage = tvBannerMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReceiptScanBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReceiptScanBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating detached and then calling addView keeps the parent's layout params. With
        // attachToParent true, the parent must be non-null.
        View root = inflater.inflate(R.layout.receipt_scan_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ReceiptScanBannerBinding bind(@NonNull View rootView) {
        int id = R.id.tv_banner_message;
        // Only the message view is searched for; the banner view needs no lookup because it is the
        // root.
        TextView tvBannerMessage = ViewBindings.findChildViewById(rootView, id);
        if (tvBannerMessage == null) {
            // Resolves the id to its package:type/name form for the message, which here always
            // names tv_banner_message.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast once per field, so a root that is not a LinearLayout throws
        // ClassCastException.
        return new ReceiptScanBannerBinding((LinearLayout) rootView, (LinearLayout) rootView, tvBannerMessage);
    }
}
