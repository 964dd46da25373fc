/*
 * Binds the share bottom sheet: three send-option rows for mail, SMS and WhatsApp, a warning
 * label, an included title layout and a transaction header. bind checks five required children in
 * order and builds the nested TitleLayoutBinding from the title view it finds. The constructor
 * then binds the header itself from the root, so constructing the binding directly also triggers
 * that nested bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;
import com.zoho.finance.views.RobotoRegularTextView;

/**
 * View binding for res/layout/share_bottom_sheet.xml.
 */
public final class ShareBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout sendMailLayout;

    @NonNull
    public final LinearLayout sendSmsLayout;

    @NonNull
    public final LinearLayout sendWhatsappLayout;

    /**
     * Nested binding for the included title layout, created in bind from the view found at
     * title_binding.
     */
    @NonNull
    public final TitleLayoutBinding titleBinding;

    @NonNull
    public final RobotoRegularTextView whatsAppWarningLabel;

    /**
     * Not a constructor parameter: the constructor derives it, so it is set even when the binding
     * is built directly rather than through bind.
     */
    @NonNull
    public final ShareBottomSheetSendTransactionHeaderBinding sendTransactionHeader;

    public ShareBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sendMailLayout, @NonNull LinearLayout sendSmsLayout, @NonNull LinearLayout sendWhatsappLayout, @NonNull TitleLayoutBinding titleBinding, @NonNull RobotoRegularTextView whatsAppWarningLabel) {
        this.rootView = rootView;
        this.sendMailLayout = sendMailLayout;
        this.sendSmsLayout = sendSmsLayout;
        this.sendWhatsappLayout = sendWhatsappLayout;
        this.titleBinding = titleBinding;
        this.whatsAppWarningLabel = whatsAppWarningLabel;
        // Uses rootView.findViewById, which also matches the root itself, and hands the result to
        // the header binding's bind. A header view without tv_title or iv_close therefore makes
        // construction throw.
        this.sendTransactionHeader = ShareBottomSheetSendTransactionHeaderBinding.bind(rootView.findViewById(R.id.send_transaction_header));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static ShareBottomSheetBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; for example, with the mail and SMS rows present but no
        // send_whatsapp_layout, the break leaves that id for the message.
        int id;
        missingId: {
            id = R.id.send_mail_layout;
            LinearLayout sendMailLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendMailLayout == null) {
                break missingId;
            }
            id = R.id.send_sms_layout;
            LinearLayout sendSmsLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendSmsLayout == null) {
                break missingId;
            }
            id = R.id.send_whatsapp_layout;
            LinearLayout sendWhatsappLayout = ViewBindings.findChildViewById(rootView, id);
            if (sendWhatsappLayout == null) {
                break missingId;
            }
            // The title is first found as a plain View so that a missing id is reported like the
            // others. Only then is it handed to TitleLayoutBinding.bind, whose own checks may
            // throw naming a different id.
            id = R.id.title_binding;
            View titleBindingView = ViewBindings.findChildViewById(rootView, id);
            if (titleBindingView == null) {
                break missingId;
            }
            TitleLayoutBinding titleBinding = TitleLayoutBinding.bind(titleBindingView);
            id = R.id.whatsapp_warning_label;
            RobotoRegularTextView whatsAppWarningLabel = ViewBindings.findChildViewById(rootView, id);
            if (whatsAppWarningLabel == null) {
                break missingId;
            }
            return new ShareBottomSheetBinding((LinearLayout) rootView, sendMailLayout, sendSmsLayout, sendWhatsappLayout, titleBinding, whatsAppWarningLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
