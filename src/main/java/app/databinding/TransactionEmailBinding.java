/*
 * Binds the transaction email screen: a toolbar, a progress bar and a scrolling form with sender,
 * recipients, copy fields, subject, body, a PDF attachment checkbox, extra attachments and a send
 * button. bind looks up all thirteen children in a fixed order and builds the toolbar and progress
 * bar through their own bindings. It stops at the first child that is absent and reports its id;
 * only when all are found does it construct the binding. inflate always inflates detached and adds
 * the root afterwards if asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/transaction_email.xml.
 */
public final class TransactionEmailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Binding of the included toolbar layout, built by ToolbarBinding.bind from the view found
     * under the toolbar id.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    /**
     * Binding of the included progress bar layout, built the same way from the progress_bar view.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final ScrollView emailContent;

    @NonNull
    public final TextView fromAddress;

    @NonNull
    public final TextView toAddress;

    @NonNull
    public final EditText ccAddress;

    @NonNull
    public final EditText bccAddress;

    @NonNull
    public final EditText emailSubject;

    @NonNull
    public final EditText emailBody;

    @NonNull
    public final CheckBox attachPdf;

    @NonNull
    public final TextView addAttachment;

    @NonNull
    public final LinearLayout attachmentsList;

    @NonNull
    public final Button sendButton;

    /**
     * Public so the binding can be built from views already held; it stores each argument as given
     * and checks none of them.
     */
    public TransactionEmailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull ProgressBarBinding progressBar, @NonNull ScrollView emailContent, @NonNull TextView fromAddress, @NonNull TextView toAddress, @NonNull EditText ccAddress, @NonNull EditText bccAddress, @NonNull EditText emailSubject, @NonNull EditText emailBody, @NonNull CheckBox attachPdf, @NonNull TextView addAttachment, @NonNull LinearLayout attachmentsList, @NonNull Button sendButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.emailContent = emailContent;
        this.fromAddress = fromAddress;
        this.toAddress = toAddress;
        this.ccAddress = ccAddress;
        this.bccAddress = bccAddress;
        this.emailSubject = emailSubject;
        this.emailBody = emailBody;
        this.attachPdf = attachPdf;
        this.addAttachment = addAttachment;
        this.attachmentsList = attachmentsList;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the inflated root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TransactionEmailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.transaction_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static TransactionEmailBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: each missing view breaks out with id set to it, skipping the
        // constructor call and falling through to the throw.
        missingId: {
            id = R.id.toolbar;
            // findChildViewById searches the root's descendants, not the root itself; its generic
            // return is cast to the assigned type, so a view of another class throws
            // ClassCastException.
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The included toolbar is bound before the next lookup, so whatever
            // ToolbarBinding.bind throws is raised before any later id is checked.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            id = R.id.email_content;
            ScrollView emailContent = ViewBindings.findChildViewById(rootView, id);
            if (emailContent == null) {
                break missingId;
            }
            id = R.id.from_address;
            TextView fromAddress = ViewBindings.findChildViewById(rootView, id);
            if (fromAddress == null) {
                break missingId;
            }
            id = R.id.to_address;
            TextView toAddress = ViewBindings.findChildViewById(rootView, id);
            if (toAddress == null) {
                break missingId;
            }
            id = R.id.cc_address;
            EditText ccAddress = ViewBindings.findChildViewById(rootView, id);
            if (ccAddress == null) {
                break missingId;
            }
            id = R.id.bcc_address;
            EditText bccAddress = ViewBindings.findChildViewById(rootView, id);
            if (bccAddress == null) {
                break missingId;
            }
            id = R.id.email_subject;
            EditText emailSubject = ViewBindings.findChildViewById(rootView, id);
            if (emailSubject == null) {
                break missingId;
            }
            id = R.id.email_body;
            EditText emailBody = ViewBindings.findChildViewById(rootView, id);
            if (emailBody == null) {
                break missingId;
            }
            id = R.id.attach_pdf;
            CheckBox attachPdf = ViewBindings.findChildViewById(rootView, id);
            if (attachPdf == null) {
                break missingId;
            }
            id = R.id.add_attachment;
            TextView addAttachment = ViewBindings.findChildViewById(rootView, id);
            if (addAttachment == null) {
                break missingId;
            }
            id = R.id.attachments_list;
            LinearLayout attachmentsList = ViewBindings.findChildViewById(rootView, id);
            if (attachmentsList == null) {
                break missingId;
            }
            id = R.id.send_button;
            // For example, if only send_button is missing, every earlier lookup succeeds and the
            // message names the send_button resource.
            Button sendButton = ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }
            // The root is cast to LinearLayout only after all children are found, so a wrong root
            // type is reported after the id checks.
            return new TransactionEmailBinding((LinearLayout) rootView, toolbar, progressBar, emailContent, fromAddress, toAddress, ccAddress, bccAddress, emailSubject, emailBody, attachPdf, addAttachment, attachmentsList, sendButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
