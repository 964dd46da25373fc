package androidx.camera.core.processing;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Carousel;

import com.stripe.bbpos.bbdevice.BBDeviceController;
import com.stripe.stripeterminal.io.sentry.Sentry;

import app.databinding.ToolbarBinding3;

import java.io.File;

/**
 * Runs the action chosen by a; any value above 3 takes the default branch, which casts b to File.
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
            case 0:
                SurfaceProcessorNode.c((SurfaceProcessorNode) this.b);
                return;
            case 1:
                Carousel.a((Carousel) this.b);
                return;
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
            case 3:
                BBDeviceController.C1((BBDeviceController) this.b);
                return;
            default:
                Sentry.c((File) this.b);
                return;
        }
    }
}
