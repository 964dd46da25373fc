/*
 * Packs a bitmap into a printer raster stream. The image is cut into strips of at most
 * SLICE_HEIGHT rows, and each strip gets an eight-byte GS v 0 header. The strip's rows follow,
 * eight pixels per byte with the high bit first and a set bit for dark. Three line feeds end the
 * stream.
 */
package template

import android.graphics.Bitmap
import kotlin.math.ceil
import kotlin.math.min

private const val SLICE_HEIGHT = 45

private const val LUMINANCE_THRESHOLD = 0x000000A0

private const val HEADER_OVERHEAD_PER_STRIP = 8

private const val TRAILING_NEWLINES_COUNT = 3

@Suppress("NestedBlockDepth")
internal fun Bitmap.rasterize(): ByteArray {
    val w = width
    val h = this.height
    val bytesPerRow = (w + 7) / 8
    // For example, a height of 100 gives ceil(100/45) = 3 strips of 45, 45 and 10 rows.
    val numStrips = ceil(h.toDouble() / SLICE_HEIGHT).toInt()

    val pixels = IntArray(w * h).also {
        getPixels(it, 0, w, 0, 0, w, h)
    }

    // The exact size: with width 100 (13 bytes per row) and height 100, this is 3*8 + 13*100 + 3 =
    // 1327 bytes, so pos ends at the array's end.
    val totalSize = (numStrips * HEADER_OVERHEAD_PER_STRIP) +
        (bytesPerRow * h) + TRAILING_NEWLINES_COUNT

    val stream = ByteArray(totalSize)
    var pos = 0

    repeat(numStrips) { s ->
        val startY = s * SLICE_HEIGHT
        val sliceH = min(SLICE_HEIGHT, h - startY)

        // GS v 0 header
        stream[pos++] = 0x1D
        stream[pos++] = 0x76
        stream[pos++] = 0x30
        stream[pos++] = 0x00
        stream[pos++] = bytesPerRow.toByte()
        stream[pos++] = 0x00
        stream[pos++] = sliceH.toByte()
        stream[pos++] = 0x00

        repeat(sliceH) { y ->
            val rowOffset = (startY + y) * w
            var x = 0
            while (x < w) {
                var byteVal = 0
                repeat(8) { bit ->
                    byteVal = byteVal shl 1
                    // Bits past the right edge stay 0, so the last byte of a row is padded with
                    // light pixels.
                    if (x + bit < w) {
                        val pixel = pixels[rowOffset + x + bit]
                        // A pixel counts as dark when any one of its red, green or blue channels
                        // is at or below the threshold. Alpha is ignored.
                        val isBlack = ((pixel shr 16) and 0xFF) <= LUMINANCE_THRESHOLD ||
                            ((pixel shr 8) and 0xFF) <= LUMINANCE_THRESHOLD ||
                            (pixel and 0xFF) <= LUMINANCE_THRESHOLD
                        if (isBlack) {
                            byteVal = byteVal or 0x01
                        }
                    }
                }
                stream[pos++] = byteVal.toByte()
                x += 8
            }
        }
    }

    repeat(TRAILING_NEWLINES_COUNT) {
        stream[pos++] = 0x0A
    }

    return stream
}
