/*
 * Binds the header row of the share sheet's send-transaction view: a title text and a close icon.
 * bind requires tv_title, then iv_close, and throws naming the first absent one.
 * ShareBottomSheetBinding calls this bind on the view it finds at send_transaction_header.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/share_bottom_sheet_send_transaction_header.xml.
 */
public final class ShareBottomSheetSendTransactionHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * The close icon; bind requires it, so a header layout without iv_close cannot be bound.
     */
    @NonNull
    public final ImageView ivClose;

    public ShareBottomSheetSendTransactionHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareBottomSheetSendTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareBottomSheetSendTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is handled after inflation; passing true requires a non-null parent,
        // since addView is called on it.
        View root = inflater.inflate(R.layout.share_bottom_sheet_send_transaction_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ShareBottomSheetSendTransactionHeaderBinding bind(@NonNull View rootView) {
        // Holds the id being looked up so the failure path names it; if tv_title resolves but
        // iv_close does not, the message names iv_close.
        int id;
        missingId: {
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            // Both children were found; the root must be a LinearLayout for this cast to succeed.
            return new ShareBottomSheetSendTransactionHeaderBinding((LinearLayout) rootView, tvTitle, ivClose);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
