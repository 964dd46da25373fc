package template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

/**
 * Builds the off-screen setup that turns an HTML fragment into a bitmap. It first destroys earlier
 * converter state. It then creates a FrameLayout inside the activity's content view, shifted far
 * to the left of the visible area, and places a configured WebView in it. Finally it loads the
 * fragment wrapped into a full document. The converter is shared state: this task sets its
 * container and webView fields, and BitmapRenderTask later removes the container and destroys the
 * converter. Because it creates and attaches views, it has to run on the UI thread. Any exception
 * thrown here goes to onError.
 */
public final class WebViewRenderTask implements Runnable {
    public final HtmlToBitmapConverter converter;
    public final Context context;
    public final String html;
    public final int width;
    public final Function1 onError;
    public final Function1 onSuccess;

    public WebViewRenderTask(
        HtmlToBitmapConverter converter,
        Context context,
        String html,
        int width,
        Function1 onError,
        Function1 onSuccess
    ) {
        this.converter = converter;
        this.context = context;
        this.html = html;
        this.width = width;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        try {
            // Destruction runs before the new views are assigned to the converter's fields, so it
            // only affects views left from a previous run.
            converter.destroy();
            // Get the activity's content view
            final Context context = converter.context;
            final Activity activity = (Activity)this.context;
            final View rootView = activity.getWindow().getDecorView();
            final View contentView = rootView.findViewById(android.R.id.content);
            final ViewGroup rootGroup = (ViewGroup)contentView;
            // Create a container for the WebView
            final FrameLayout frameLayout = new FrameLayout(context);
            // The width is fixed to the requested pixel width and the height wraps its content.
            // The final height is chosen later by WebViewHeightCallback.
            final ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(
                this.width,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            frameLayout.setLayoutParams(containerParams);
            // Keep the container off screen
            frameLayout.setTranslationX(-10000f);
            // The container stays attached and laid out, so it can be drawn, but it sits 10000 px
            // to the left, so the user does not see it.
            frameLayout.setPadding(0, 0, 0, 0);
            converter.container = frameLayout;

            // Create and configure the WebView
            final WebView webView = new WebView(context);
            final FrameLayout.LayoutParams webViewParams = new FrameLayout.LayoutParams(
                this.width,
                WebView.LayoutParams.WRAP_CONTENT
            );
            webViewParams.setMargins(0, 0, 0, 0);
            webView.setLayoutParams(webViewParams);
            webView.setPadding(0, 0, 0, 0);
            final WebSettings settings = webView.getSettings();
            // JavaScript is enabled, so scripts in the supplied HTML run during the load.
            settings.setJavaScriptEnabled(true);
            // Disable zoom
            settings.setSupportZoom(false);
            settings.setDefaultTextEncodingName("UTF-8");
            // Set default font size
            settings.setDefaultFontSize(16);
            // A minimum of 1 means small CSS font sizes render as authored and are not raised to
            // the WebView's default minimum.
            settings.setMinimumFontSize(1);
            webView.setBackgroundColor(Color.WHITE);
            // Software rendering keeps the WebView on the same drawing path as the bitmap-backed
            // Canvas used in BitmapRenderTask.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // Disable scrollbars
            webView.setVerticalScrollBarEnabled(false);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            // Render at 100% scale
            webView.setInitialScale(100);
            converter.webView = webView;

            final ViewGroup container = converter.container;
            if (container != null) {
                container.addView(webView);
            }
            // Add the container to the root view
            rootGroup.addView(converter.container);

            // Set the WebView client
            final WebView clientTarget = converter.webView;
            if (clientTarget != null) {
                // The client is set before the load starts, so that it receives the events of this
                // load. It also carries the width and both callbacks on to the later steps.
                clientTarget.setWebViewClient(
                    new HtmlToBitmapWebViewClient(
                            this.converter,
                            rootGroup,
                            this.onError,
                            this.width,
                            this.onSuccess
                        ));
            }
            // Wrap the HTML in a full document
            final String formattedHtml = HtmlToBitmapConverter.buildHtmlDocument(
                this.width,
                this.html
            );
            // Load the HTML content
            final WebView loadTarget = converter.webView;
            if (loadTarget != null) {
                // Relative references in the HTML resolve against the app's assets folder. The
                // final null is the history URL.
                loadTarget.loadDataWithBaseURL(
                    "file:///android_asset/",
                    formattedHtml,
                    "text/html",
                    "UTF-8",
                    null
                );
            }
        } catch (Exception e) {
            // Only exceptions thrown during this setup are caught here; errors that happen later
            // during the asynchronous load never reach this block.
            this.onError.invoke(e);
        }
    }
}
