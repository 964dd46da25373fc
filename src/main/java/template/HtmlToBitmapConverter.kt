/*
 * Renders HTML to a bitmap as wide as a thermal printer's pixel width by driving a WebView on the
 * main thread. convert checks the context, then posts a render task that carries the width and
 * both callbacks. The two fields hold the WebView and its container so destroy can release them.
 * buildHtmlDocument wraps fragments in a fixed-width page.
 */
package template

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import android.widget.FrameLayout

@Suppress("TooGenericExceptionCaught")
class HtmlToBitmapConverter(
    @JvmField val context: Context
) {
    @JvmField var webView: WebView? = null
    @JvmField var container: FrameLayout? = null

    fun convert(
        html: String,
        printerType: ThermalPrinterType,
        onSuccess: (bitmap: Bitmap) -> Unit,
        onError: (exception: Exception) -> Unit
    ) {
        // Only an Activity is accepted. Any other context fails at once through onError, and
        // nothing is posted.
        if (context !is Activity) {
            onError(Exception("Context must be an Activity"))
            return
        }

        val width = printerType.printerWidthPx

        // WebView work has to run on the main thread, so the task is posted to the main looper.
        // The callbacks therefore run later and never inside convert.
        Handler(Looper.getMainLooper()).post(
            WebViewRenderTask(this, context, html, width, onError, onSuccess)
        )
    }

    /**
     * Stops, blanks and destroys the WebView, then empties the container and nulls both fields.
     * Exceptions are swallowed.
     */
    fun destroy() {
        try {
            webView?.stopLoading()
            webView?.loadUrl("about:blank")
            webView?.destroy()
            webView = null
            container?.removeAllViews()
            container = null
        } catch (e: Exception) {
        }
    }

    companion object {
        @JvmStatic
        fun buildHtmlDocument(widthPx: Int, content: String): String = when {
            content.trim().startsWith("<!DOCTYPE") ||
                content.trim().startsWith("<html") -> content

            else -> {
                val styleMarker = "<!--style_start-->"
                val styleMarkerEnd = "<!--style_end-->"
                val styleStart = content.indexOf(styleMarker, ignoreCase = true)
                val styleEnd = content.indexOf(styleMarkerEnd, ignoreCase = true)

                var customStyles = ""
                var contentWithoutStyles = content

                // Styles are lifted out only when both markers exist in order. For example,
                // 'A<!--style_start--><style>x</style><!--style_end-->B' gives customStyles
                // '<style>x</style>' and a body of 'AB'.
                if (styleStart != -1 && styleEnd != -1 && styleEnd > styleStart) {
                    customStyles = content.substring(styleStart + styleMarker.length, styleEnd).trim()
                    contentWithoutStyles = (content.substring(0, styleStart) +
                        content.substring(styleEnd + styleMarkerEnd.length)).trim()
                }

                """
<!DOCTYPE html>
<html>
<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=${widthPx}px, initial-scale=1, user-scalable=no">
    <style>
        * {
            margin: 0;
            padding: 0;
            box-sizing: border-box;
        }
        html, body {
            width: ${widthPx}px;
            height: auto;
            margin: 0;
            padding: 0;
        }
        body {
            width: ${widthPx}px;
            margin: 0 auto;
            padding: 0;
            background: #FFFFFF;
            color: #000000;
            font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif;
            font-weight: 500;
            overflow-x: hidden;
            overflow-y: visible;
            display: block;
            /* Disable sub-pixel / grey-scale text smoothing so glyphs render
               with sharp edges — important before bitmap binarization */
            -webkit-font-smoothing: none;
            text-rendering: optimizeSpeed;
        }
        table {
            width: 100%;
            border-collapse: collapse;
        }
    </style>
    $customStyles
</head>
<body>
$contentWithoutStyles
</body>
</html>
        """.trimIndent()
            }
        }
    }
}
