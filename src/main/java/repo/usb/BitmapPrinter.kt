/*
 * Declares one suspending operation that prints a bitmap and reports failure through Result.
 */
package repo.usb

import android.graphics.Bitmap

interface BitmapPrinter {
    suspend fun printImage(bitmap: Bitmap): Result<Unit>
}
