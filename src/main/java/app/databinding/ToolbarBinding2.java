package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for a RelativeLayout root with an included bottom-sheet header, exposed as
 * headerView, and a content container.
 */
public final class ToolbarBinding2 implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final BottomSheetHeaderBinding headerView;

    public ToolbarBinding2(@NonNull RelativeLayout rootView,
        @NonNull BottomSheetHeaderBinding headerView,
        @NonNull LinearLayout contentContainer) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
