/*
 * Binds an inflated create_cm_record layout: an InsetAwareScrollView, an included progress bar
 * section and an included section with id view3, each included one wrapped by its own binding's
 * bind. A fourth field, toolbar, is not looked up by bind. The constructor fills it by searching
 * the root for R.id.toolbar and binding whatever it finds. Both inflate and a direct constructor
 * call therefore perform that search.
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
import com.zoho.finance.views.insets.InsetAwareScrollView;

/**
 * View binding for res/layout/create_cm_record.xml.
 */
public final class CreateCmRecordBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final InsetAwareScrollView createCmRecord;

    @NonNull
    public final ProgressBarBinding progressBar;

    /**
     * Bound from the view with id view3 using ToolbarBinding, the same binding class as toolbar.
     */
    @NonNull
    public final ToolbarBinding view3;

    /**
     * Set in the constructor from a findViewById search on the root; it is not passed in and is
     * not part of bind's missing-id checks.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    public CreateCmRecordBinding(@NonNull LinearLayout rootView, @NonNull InsetAwareScrollView createCmRecord, @NonNull ProgressBarBinding progressBar, @NonNull ToolbarBinding view3) {
        this.rootView = rootView;
        this.createCmRecord = createCmRecord;
        this.progressBar = progressBar;
        this.view3 = view3;
        // findViewById also tests the root itself, unlike the findChildViewById calls in bind,
        // which start at the root's children.
        this.toolbar = ToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateCmRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateCmRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_cm_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static CreateCmRecordBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.create_cm_record;
            InsetAwareScrollView createCmRecord = ViewBindings.findChildViewById(rootView, id);
            if (createCmRecord == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            View progressBarView = ViewBindings.findChildViewById(rootView, id);
            if (progressBarView == null) {
                break missingId;
            }
            ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBarView);
            // view3 is checked after progress_bar, so ProgressBarBinding's own bind has already
            // run before this lookup.
            id = R.id.view3;
            View view3View = ViewBindings.findChildViewById(rootView, id);
            if (view3View == null) {
                break missingId;
            }
            ToolbarBinding view3 = ToolbarBinding.bind(view3View);
            // Only three children are passed in; toolbar is resolved inside the constructor after
            // the other fields are assigned.
            return new CreateCmRecordBinding((LinearLayout) rootView, createCmRecord, progressBar, view3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
