package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.BottomSheetHeaderBinding;
import com.zoho.erp.retail.R;

/**
 * View binding for res/layout/compose_view_bs_with_header.xml.
 */
public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final BottomSheetHeaderBinding headerBinding;

    @NonNull
    public final BottomSheetHeaderBinding header;

    public BottomSheetBinding(@NonNull LinearLayout rootView, @NonNull ComposeView composeView, @NonNull BottomSheetHeaderBinding headerBinding) {
        this.rootView = rootView;
        this.composeView = composeView;
        this.headerBinding = headerBinding;
        this.header = BottomSheetHeaderBinding.bind(rootView.findViewById(R.id.header));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.compose_view_bs_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child by id; the first missing one is reported by its resource name.
     */
    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bs_compose_view;
            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
            if (composeView == null) {
                break missingId;
            }
            id = R.id.header_binding;
            View headerBindingView = ViewBindings.findChildViewById(rootView, id);
            if (headerBindingView == null) {
                break missingId;
            }
            BottomSheetHeaderBinding headerBinding = BottomSheetHeaderBinding.bind(headerBindingView);
            return new BottomSheetBinding((LinearLayout) rootView, composeView, headerBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
