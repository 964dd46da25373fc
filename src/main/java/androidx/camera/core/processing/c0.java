package androidx.camera.core.processing;

import android.view.View;
import android.view.ViewGroup;

import app.databinding.ToolbarBinding3;

/**
 * Runs the action chosen by a.
 */
public final class c0 implements Runnable {
    public final int a;
    public final Object b;

    public c0(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            // Kinds 0, 1, 3 and the default (CameraX's SurfaceProcessorNode, constraintlayout's Carousel,
            // the card reader's BBDeviceController and Sentry, by their minified members) only the libraries'
            // own code could run; they were dropped.
            case 2:
                ToolbarBinding3 toolbarBinding3 = (ToolbarBinding3) this.b;
                int width = toolbarBinding3.leadingView.getWidth();
                View view = toolbarBinding3.leadingView;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // This is the leading view's width plus its start margin. A margin counts as 0
                // when the layout params are not MarginLayoutParams.
                int marginStart = width + (layoutParams instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams).getMarginStart() : 0);
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                // The negative start padding pulls the content back by the leading view's full
                // footprint, e.g. width 48 with margins 8 and 8 gives -64. Before layout getWidth
                // is 0, so only the margins would count.
                toolbarBinding3.contentView.setPaddingRelative(-(marginStart + (layoutParams2 instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) layoutParams2).getMarginEnd() : 0)), 0, 0, 0);
                return;
            default:
                throw new IllegalArgumentException("c0 kind " + this.a);
        }
    }
}
