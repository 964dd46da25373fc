/*
 * Binds the qr_code_setup layout: a LinearLayout root with nine required children. They are a
 * switch, a spinner, a nested LinearLayout, three EditTexts, an image view, a progress bar and a
 * save button. The single inflate method hands the inflated root to bind. bind looks up each child
 * by id in a fixed order and either builds the binding or throws, naming the first absent id. Only
 * the three-argument inflate exists, so callers must pass a parent and an attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/qr_code_setup.xml.
 */
public final class QrCodeSetupBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SwitchCompat qrEnabledToggle;

    @NonNull
    public final Spinner qrSourceSpinner;

    @NonNull
    public final LinearLayout upiLayout;

    /**
     * upiId and confirmUpiId are separate EditTexts, and this binding does not compare them.
     */
    @NonNull
    public final EditText upiId;

    @NonNull
    public final ImageView scanButton;

    @NonNull
    public final EditText confirmUpiId;

    @NonNull
    public final EditText qrDescription;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final Button saveButton;

    public QrCodeSetupBinding(@NonNull LinearLayout rootView, @NonNull SwitchCompat qrEnabledToggle, @NonNull Spinner qrSourceSpinner, @NonNull LinearLayout upiLayout, @NonNull EditText upiId, @NonNull ImageView scanButton, @NonNull EditText confirmUpiId, @NonNull EditText qrDescription, @NonNull ProgressBar progressBar, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.qrEnabledToggle = qrEnabledToggle;
        this.qrSourceSpinner = qrSourceSpinner;
        this.upiLayout = upiLayout;
        this.upiId = upiId;
        this.scanButton = scanButton;
        this.confirmUpiId = confirmUpiId;
        this.qrDescription = qrDescription;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static QrCodeSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false gives the root the parent's layout
        // params. The addView below attaches only when asked, and throws if parent is null at that
        // point.
        View root = inflater.inflate(R.layout.qr_code_setup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static QrCodeSetupBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out here with id still set. For example, if progress_bar is
        // missing while the six checked before it exist, the thrown message names the progress_bar
        // id.
        missingId: {
            id = R.id.qr_enabled_toggle;
            SwitchCompat qrEnabledToggle = ViewBindings.findChildViewById(rootView, id);
            if (qrEnabledToggle == null) {
                break missingId;
            }
            id = R.id.qr_source_spinner;
            Spinner qrSourceSpinner = ViewBindings.findChildViewById(rootView, id);
            if (qrSourceSpinner == null) {
                break missingId;
            }
            id = R.id.upi_layout;
            LinearLayout upiLayout = ViewBindings.findChildViewById(rootView, id);
            if (upiLayout == null) {
                break missingId;
            }
            id = R.id.upi_id;
            EditText upiId = ViewBindings.findChildViewById(rootView, id);
            if (upiId == null) {
                break missingId;
            }
            id = R.id.scan_button;
            ImageView scanButton = ViewBindings.findChildViewById(rootView, id);
            if (scanButton == null) {
                break missingId;
            }
            id = R.id.confirm_upi_id;
            EditText confirmUpiId = ViewBindings.findChildViewById(rootView, id);
            if (confirmUpiId == null) {
                break missingId;
            }
            id = R.id.qr_description;
            EditText qrDescription = ViewBindings.findChildViewById(rootView, id);
            if (qrDescription == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // The root is cast, not looked up, so a root that is not a LinearLayout throws
            // ClassCastException only after all nine children are found.
            return new QrCodeSetupBinding((LinearLayout) rootView, qrEnabledToggle, qrSourceSpinner, upiLayout, upiId, scanButton, confirmUpiId, qrDescription, progressBar, saveButton);
        }
        // getResourceName turns the int id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
