package unnamed

import android.content.Context
import android.graphics.Bitmap
import domain.usecases.PrintImage

/**
 * The result of connecting again to the Bluetooth printer ([id] 0, the only kind): once connected,
 * [bitmap] is printed on it and the print result goes to [callback]; a failed connection goes to
 * [callback] as it is.
 */
class BitmapPrintFunction(
    @JvmField val bitmap: Bitmap,
    @JvmField val context: Context,
    @JvmField val id: Int,
    @JvmField val callback: (Any?) -> Any?,
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        when (id) {
            0 -> {
                val printer = PrinterManger.connectedPrinter
                if (result.isSuccess && printer != null) {
                    PrintImage(printer.printManager)(bitmap) { callback(it) }
                } else {
                    callback(result)
                }
            }
            else -> throw IllegalArgumentException("No print kind $id")
        }
    }
}
