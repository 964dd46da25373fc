package template;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

/**
 * Receives the page's content height as a possibly quoted string and picks a usable height from
 * it. It then lays the WebView out at exactly the given width and that height, and schedules
 * BitmapRenderTask 150 ms later to draw it.
 */
public final class WebViewHeightCallback implements ValueCallback<String> {
    public final HtmlToBitmapConverter converter;
    public final WebView webView;
    public final int width;
    public final ViewGroup container;
    public final Function1 onSuccess;
    public final Function1 onError;

    public WebViewHeightCallback(
        HtmlToBitmapConverter converter,
        WebView webView,
        int width,
        ViewGroup container,
        Function1 onSuccess,
        Function1 onError
    ) {
        this.webView = webView;
        this.width = width;
        this.converter = converter;
        this.container = container;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onReceiveValue(String valueObj) {
        String value = valueObj;
        Integer stringAsInt;
        if (value != null) {
            // Quotes are stripped so a JSON-style value such as "1200" parses. Anything
            // non-numeric, including a decimal such as 1200.5, gives null and falls through to the
            // fallbacks below.
            stringAsInt = StringsKt.toIntOrNull(value.replace("\"", ""));
        } else {
            stringAsInt = null;
        }

        int contentHeight;
        if (stringAsInt != null) {
            contentHeight = stringAsInt;
        } else {
            contentHeight = 0;
        }

        // Ensure the height is reasonable
        if (contentHeight <= 0) {
            // The fallback order is the reported value, then the WebView's own getContentHeight,
            // then 500.
            if (this.webView.getContentHeight() > 0) {
                contentHeight = this.webView.getContentHeight();
            } else {
                contentHeight = 500;
            }
        }

        // Clamp the height to 100..100000
        final int finalHeight = RangesKt.coerceIn(contentHeight, 100, 100000);

        // EXACTLY specs force the measured size. Layout at the origin then gives the WebView the
        // bounds that its later draw fills.
        final int widthSpec = View.MeasureSpec.makeMeasureSpec(this.width, View.MeasureSpec.EXACTLY);
        final int heightSpec = View.MeasureSpec.makeMeasureSpec(finalHeight, View.MeasureSpec.EXACTLY);
        this.webView.measure(widthSpec, heightSpec);
        this.webView.layout(0, 0, this.width, finalHeight);

        // Draw the bitmap after a short delay
        this.webView.postDelayed(new BitmapRenderTask(
                this.converter,
                this.webView,
                this.width,
                finalHeight,
                this.container,
                this.onSuccess,
                this.onError
            ),
        150L);

    }
}
