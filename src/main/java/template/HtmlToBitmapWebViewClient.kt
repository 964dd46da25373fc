/*
 * WebView client that waits 100 ms after the page finishes loading. It then measures the content
 * height with JavaScript and hands the result to a height callback, together with the width and
 * both result callbacks.
 */
package template

import android.graphics.Bitmap
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient

@Suppress("TooGenericExceptionCaught")
class HtmlToBitmapWebViewClient(
    private val converter: HtmlToBitmapConverter,
    private val container: ViewGroup?,
    private val onError: (exception: Exception) -> Unit,
    private val width: Int,
    private val onSuccess: (bitmap: Bitmap) -> Unit
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Without a WebView, the converter's container is detached and destroyed, and onError is
        // reported. The container passed in is required here.
        if (view == null) {
            val group = container!!
            try {
                group.removeView(converter.container)
                converter.destroy()
            } catch (e: Exception) {
            }
            onError(Exception("WebView is null"))
            return
        }

        view.postDelayed({
            // The script takes the largest of the body and document scroll and offset heights,
            // rounds it up and returns at least 100.
            val heightScript =
                "(function() { let contentHeight = 0; contentHeight = document.body.scrollHeight; const html = document.documentElement; contentHeight = Math.max(  contentHeight,   document.body.offsetHeight,   html.scrollHeight,   html.offsetHeight ); return Math.max(Math.ceil(contentHeight), 100); })()"

            view.evaluateJavascript(
                heightScript,
                WebViewHeightCallback(converter, view, width, container!!, onSuccess, onError)
            )
        }, 100)
    }
}
