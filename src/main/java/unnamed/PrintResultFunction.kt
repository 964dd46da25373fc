package unnamed

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The result of printing [bitmap] on the connected thermal printer ([id] 0, the only kind). A
 * success goes straight to [callback]; after a failure the current Bluetooth printer is looked up
 * and connected again, and [TaggedFunction1] (kind 0) prints the bitmap once more on it, handing
 * that result to [callback].
 */
class PrintResultFunction(
    @JvmField val context: Context,
    @JvmField val bitmap: Bitmap,
    @JvmField val id: Int,
    @JvmField val callback: (Any?) -> Any?,
) : (Result<Unit>) -> Unit {
    override fun invoke(result: Result<Unit>) {
        when (id) {
            0 -> {
                if (result.isSuccess) {
                    callback(result)
                } else {
                    MainScope().launch {
                        TaggedFunction1(bitmap, context, 0, callback).invoke(PrinterManger.getCurrentBluetoothDevice())
                    }
                }
            }
            else -> throw IllegalArgumentException("No print result kind $id")
        }
    }
}
