package template;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

/**
 * Draws an already laid-out WebView onto a white RGB_565 bitmap of the given size, then reports
 * the bitmap to onSuccess. WebViewHeightCallback posts it to run on the view's thread. Both the
 * success path and the failure path remove the converter's off-screen container from the parent
 * and destroy the converter. Only the callback differs: onSuccess on success, onError on failure.
 */
public final class BitmapRenderTask implements Runnable {
    public final HtmlToBitmapConverter converter;
    public final WebView webView;
    public final int width;
    public final int height;
    public final ViewGroup container;
    public final Function1 onSuccess;
    public final Function1 onError;

    public BitmapRenderTask(
        HtmlToBitmapConverter converter,
        WebView webView,
        int width,
        int height,
        ViewGroup container,
        Function1 onSuccess,
        Function1 onError
    ) {
        this.converter = converter;
        this.webView = webView;
        this.width = width;
        this.height = height;
        this.container = container;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void run() {
        try {
            // Create a bitmap
            final Bitmap bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.RGB_565);
            // RGB_565 has no alpha channel and uses 2 bytes per pixel, e.g. 400x1000 takes 800,000
            // bytes. createBitmap throws on a zero or negative width, and that exception lands in
            // onError.
            final Canvas canvas = new Canvas(bitmap);
            // Fill with white background
            canvas.drawColor(Color.WHITE);
            // Render WebView content to canvas
            this.webView.draw(canvas);
            // Teardown errors are swallowed so they never stop the success or error callback.
            try {
                this.container.removeView(this.converter.container);
                this.converter.destroy();
            } catch (Exception ignored) {}
            // onSuccess runs inside the try, so if it throws, the catch repeats the teardown and
            // onError is called as well.
            this.onSuccess.invoke(bitmap);
        } catch (Exception e) {
            try {
                this.container.removeView(this.converter.container);
                this.converter.destroy();
            } catch (Exception ignored) {}
            this.onError.invoke(e);
        }
    }
}
