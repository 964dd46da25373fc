package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for res/layout/other_details_block.xml: a block of the other-details screen that
 * the screen shows, hides and fills in code (retainer status, footer, tax summary).
 */
public final class OtherDetailsBlockBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    public OtherDetailsBlockBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherDetailsBlockBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new OtherDetailsBlockBinding((LinearLayout) rootView);
    }
}
