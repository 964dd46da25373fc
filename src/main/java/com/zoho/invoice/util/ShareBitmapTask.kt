/*
 * Lays out a compose view off-screen at a fixed width, draws it to a bitmap, writes it as a PNG
 * into the app cache and resumes a suspended coroutine with the file's uri. The view is expected
 * to be attached through contentFrame inside parentGroup, and that frame is removed once drawing
 * is done.
 */
package com.zoho.invoice.util

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.compose.ui.platform.ComposeView
import androidx.core.view.drawToBitmap

import com.zoho.finance.util.AttachmentUtils

import java.io.File

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

// Renders the compose view off-screen, saves it as a PNG in the cache and resumes with the file's uri
class ShareBitmapTask(
    private val composeView: ComposeView,
    private val parentGroup: ViewGroup,
    private val contentFrame: FrameLayout,
    private val continuation: CancellableContinuation<Uri?>,
    private val activity: Activity
) : Runnable {

    override fun run() {
        val width = 1080
        val height = 1920
        // Width is exact, but height may shrink to fit the content, capped at 1920, so a short
        // layout gives a shorter image.
        composeView.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST)
        )
        composeView.layout(0, 0, composeView.measuredWidth, composeView.measuredHeight)
        val bitmap = composeView.drawToBitmap(Bitmap.Config.ARGB_8888)
        parentGroup.removeView(contentFrame)
        // The fixed file name means each share overwrites the previous image.
        val file = File(activity.cacheDir, "shared_image.png")
        file.outputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        }
        val uri = AttachmentUtils.getFileUri(file)
        continuation.resume(uri)

    }
}
