/*
 * Wraps a single ShimmerFrameLayout that is itself the root view; no children are looked up.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ShimmerLoadingBinding implements ViewBinding {

    @NonNull

    public final ShimmerFrameLayout shimmerLayout;

    public ShimmerLoadingBinding(@NonNull ShimmerFrameLayout rootView) {
        this.shimmerLayout = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.shimmerLayout;
    }

    @NonNull
    public static ShimmerLoadingBinding bind(@NonNull View rootView) {
        // A null root throws a NullPointerException with the message rootView, and a root of any
        // other type fails the cast.
        if (rootView != null) {
            return new ShimmerLoadingBinding((ShimmerFrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

}
