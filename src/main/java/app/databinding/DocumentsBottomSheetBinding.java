/*
 * Binds the documents_bottom_sheet layout, a header plus two text views under a LinearLayout root,
 * to typed fields. inflate builds the views and calls bind. bind finds the header and wraps it in
 * its own nested binding. It then checks for the two text views and throws with the resource name
 * of the first missing id.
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
 * View binding for res/layout/documents_bottom_sheet.xml.
 */
public final class DocumentsBottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * A nested binding over the included header view, built by BottomSheetHeaderBinding.bind.
     */
    @NonNull
    public final BottomSheetHeaderBinding header;

    @NonNull
    public final RobotoRegularTextView fileFromDevice;

    @NonNull
    public final RobotoRegularTextView fileFromDocuments;

    /**
     * Stores the already-built header binding and the two text views; it performs no lookups
     * itself.
     */
    public DocumentsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull BottomSheetHeaderBinding header, @NonNull RobotoRegularTextView fileFromDevice, @NonNull RobotoRegularTextView fileFromDocuments) {
        this.rootView = rootView;
        this.header = header;
        this.fileFromDevice = fileFromDevice;
        this.fileFromDocuments = fileFromDocuments;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent but unattached so its layout params apply; the view is added
        // to the parent only when attachToParent is true.
        View root = inflater.inflate(R.layout.documents_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static DocumentsBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The header is checked first, so when several views are absent the error names
            // header.
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // Built before the two text views are checked, so this nested bind runs even if a
            // later lookup fails.
            BottomSheetHeaderBinding headerBinding = BottomSheetHeaderBinding.bind(header);
            id = R.id.file_from_device;
            RobotoRegularTextView fileFromDevice = ViewBindings.findChildViewById(rootView, id);
            if (fileFromDevice == null) {
                break missingId;
            }
            id = R.id.file_from_documents;
            RobotoRegularTextView fileFromDocuments = ViewBindings.findChildViewById(rootView, id);
            if (fileFromDocuments == null) {
                break missingId;
            }
            // Reached only when all three ids are found; the root must be a LinearLayout or the
            // cast throws.
            return new DocumentsBottomSheetBinding((LinearLayout) rootView, headerBinding, fileFromDevice, fileFromDocuments);
        }
        // getResourceName gives the full name, such as one ending in ":id/file_from_documents"
        // when only the last lookup fails.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
