/*
 * Version type built from integer components, with a fixed INSTANCE of 1.0.7 and a reader that
 * decodes a length-prefixed list of ints from a stream.
 */
package version

import versioning.BaseVersion
import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream

class BinaryVersion(vararg numbers: Int) : BaseVersion(*numbers) {

    companion object {
        @JvmField
        val INSTANCE = BinaryVersion(1, 0, 7)

        init {
            BinaryVersion()
        }
    }

    object Reader2 {
        @JvmStatic
        @Throws(IOException::class)
        fun read(stream: InputStream): BinaryVersion {
            val input = DataInputStream(stream)
            // Reads a 4-byte count and then that many 4-byte ints; a stream that ends early throws
            // EOFException.
            val size = input.readInt()
            // A non-positive count yields an empty version
            val array = (1..size).map { input.readInt() }.toIntArray()
            return BinaryVersion(*array)
        }
    }
}
