/*
 * Wraps the inflated pan-number layout in one object holding its root, the text input, the input's
 * row and two nested bindings, one for a progress indicator and one for a dialog header. inflate
 * builds the view tree and passes it to bind, which finds each required child by id in a fixed
 * order and fails on the first absent one; the constructor then stores the results. Three fields
 * are second names for objects already held, so the same view or binding is reachable under either
 * name.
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
import com.zoho.finance.views.RobotoRegularEditText;

/**
 * View binding for res/layout/add_pan_layout.xml (the layout PanBottomSheet inflates).
 */
public final class AddPanBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RobotoRegularEditText panNumberInput;

    @NonNull
    public final LinearLayout panNumberLayout;

    /**
     * Nested binding made from the child with id progressbar; progressBar is set to this same
     * object.
     */
    @NonNull
    public final ProgressBarBinding inlineProgressBinding;

    /**
     * Nested binding made from the child with id title_layout; titleLayout is set to this same
     * object.
     */
    @NonNull
    public final DialogHeaderBinding view4;

    @NonNull
    public final DialogHeaderBinding titleLayout;

    /**
     * Set from panNumberInput, so both names give the same edit text, here seen only through its
     * TextView type.
     */
    @NonNull
    public final TextView panNumber;

    @NonNull
    public final ProgressBarBinding progressBar;

    public AddPanBinding(@NonNull LinearLayout rootView, @NonNull RobotoRegularEditText panNumberInput, @NonNull LinearLayout panNumberLayout, @NonNull ProgressBarBinding inlineProgressBinding, @NonNull DialogHeaderBinding view4) {
        this.rootView = rootView;
        this.panNumberInput = panNumberInput;
        this.panNumberLayout = panNumberLayout;
        this.inlineProgressBinding = inlineProgressBinding;
        this.view4 = view4;
        this.titleLayout = view4;
        this.panNumber = panNumberInput;
        this.progressBar = inlineProgressBinding;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddPanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddPanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params, and
        // attaching is done by hand below; a true attachToParent with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.add_pan_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static AddPanBinding bind(@NonNull View rootView) {
        int id;
        // Each absent view breaks out of this block with id still holding the id that failed, e.g.
        // if pan_number is found but pan_number_layout is not, the error names pan_number_layout
        // and the later lookups never run.
        missingId: {
            id = R.id.pan_number;
            RobotoRegularEditText panNumberInput = ViewBindings.findChildViewById(rootView, id);
            if (panNumberInput == null) {
                break missingId;
            }
            id = R.id.pan_number_layout;
            LinearLayout panNumberLayout = ViewBindings.findChildViewById(rootView, id);
            if (panNumberLayout == null) {
                break missingId;
            }
            id = R.id.progressbar;
            View inlineProgressBindingView = ViewBindings.findChildViewById(rootView, id);
            if (inlineProgressBindingView == null) {
                break missingId;
            }
            ProgressBarBinding inlineProgressBinding = ProgressBarBinding.bind(inlineProgressBindingView);
            id = R.id.title_layout;
            View view4View = ViewBindings.findChildViewById(rootView, id);
            if (view4View == null) {
                break missingId;
            }
            DialogHeaderBinding view4 = DialogHeaderBinding.bind(view4View);
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new AddPanBinding((LinearLayout) rootView, panNumberInput, panNumberLayout, inlineProgressBinding, view4);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
