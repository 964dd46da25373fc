/*
 * Runnable that caps a dialog window to the target size only when its decor view has grown taller,
 * then applies the fragment's rounded content outline to the decor view in either case.
 */
package com.zoho.invoice.base;

import android.view.Window;

public final class WindowLayoutTask implements Runnable {
    public final Window window;
    public final int targetHeight;
    public final int targetWidth;

    public WindowLayoutTask(Window window, int targetHeight, int targetWidth, AdaptiveDialogFragment dialogFragment) {
        this.window = window;
        this.targetHeight = targetHeight;
        this.targetWidth = targetWidth;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Caps the window height once it has been laid out
        if (this.window.getDecorView().getHeight() > this.targetHeight) {
            // Example: a decor height of 1800 with targetHeight 1200 sets the layout to
            // targetWidth by 1200; a height of 1200 or less leaves it unchanged.
            this.window.setLayout(this.targetWidth, this.targetHeight);
        }
        AdaptiveDialogFragment.applyRoundedContentOutline(this.window.getDecorView());
    }
}
