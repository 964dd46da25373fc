package com.zoho.finance.views.insets;

import android.view.View;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Shared by the inset-aware views: pads a view by the window's system bar insets (and, at the
 * bottom, the keyboard) on top of the padding its layout gave it. The insets are not consumed,
 * so children still receive them.
 */
final class InsetPadding {

    private InsetPadding() {
    }

    static void install(final View view, final boolean top, final boolean bottom) {
        final int start = view.getPaddingLeft();
        final int topPadding = view.getPaddingTop();
        final int end = view.getPaddingRight();
        final int bottomPadding = view.getPaddingBottom();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets bars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            Insets ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
            v.setPadding(
                    start + bars.left,
                    topPadding + (top ? bars.top : 0),
                    end + bars.right,
                    bottomPadding + (bottom ? Math.max(bars.bottom, ime.bottom) : 0));
            return windowInsets;
        });
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    ViewCompat.requestApplyInsets(v);
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
