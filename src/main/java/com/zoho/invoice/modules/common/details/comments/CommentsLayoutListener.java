/*
 * Shows or hides the font toolbar in the comment editor depending on whether the soft keyboard
 * appears to be open. On each global layout it measures the window's visible frame from the
 * comments root view. It takes the hidden height as the root view height minus the visible height.
 * More than a quarter of the root height counts as the keyboard being open.
 */
package com.zoho.invoice.modules.common.details.comments;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import databinding.ZbCommentsLayoutBinding;

import com.zoho.erp.retail.R;

public final class CommentsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ZBCommentsFragment fragment;

    public CommentsLayoutListener(ZBCommentsFragment zBCommentsFragment) {
        this.fragment = zBCommentsFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        ZBCommentsFragment zBCommentsFragment = this.fragment;
        Rect rect = new Rect();
        ZbCommentsLayoutBinding overlayFrameBinding = zBCommentsFragment.binding;
        View rootLayout;
        // If the binding or its root view is null the rect stays empty, but the height below is
        // then null too, so no visibility change is made.
        if (!(overlayFrameBinding == null || (rootLayout = overlayFrameBinding.rootView) == null)) {
            rootLayout.getWindowVisibleDisplayFrame(rect);
        }
        ZbCommentsLayoutBinding overlayFrameBinding2 = zBCommentsFragment.binding;
        View view = null;
        Integer num = null;
        View rootLayout2 = overlayFrameBinding2 == null ? null : overlayFrameBinding2.rootView;
        View rootView;
        Integer valueOf = (rootLayout2 == null || (rootView = rootLayout2.getRootView()) == null) ? null : Integer.valueOf(rootView.getHeight());
        // Hidden height: with a root height of 2000 and a visible frame from 0 to 1200, this gives
        // 800.
        Integer valueOf2 = valueOf == null ? null : Integer.valueOf(valueOf.intValue() - (rect.bottom - rect.top));
        if (valueOf != null) {
            // Integer division sets the threshold, 2000 / 4 = 500, so 800 makes the toolbar
            // VISIBLE; a visible frame of 1800 leaves 200 and hides it.
            num = Integer.valueOf(valueOf.intValue() / 4);
        }
        if (!(valueOf2 == null || num == null)) {
            if (valueOf2.intValue() > num.intValue()) {
                View view2 = zBCommentsFragment.addCommentLayout;
                // When addCommentLayout is null or has no font_toolbar, both branches leave the UI
                // unchanged.
                if (view2 != null) {
                    view = (LinearLayout) view2.findViewById(R.id.font_toolbar);
                }
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            View view3 = zBCommentsFragment.addCommentLayout;
            if (view3 != null) {
                view = (LinearLayout) view3.findViewById(R.id.font_toolbar);
            }
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
