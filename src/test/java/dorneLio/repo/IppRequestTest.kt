/*
 * Reads the bytes of a print-job request back by hand. First comes the header: version, operation
 * id, request id 1 and the tag that opens the attribute group. Then come the attributes in order,
 * up to the end tag, with nothing after it.
 */
package dorneLio.repo

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.DataInputStream

class IppRequestTest {
    @Test
    fun printJobRequestCarriesHeaderAndOperationAttributesInOrder() {
        val request = IppRequest(0x02, "ipp://printer.local/ipp/print", "cashier")
        // This attribute has two values. The second value is written with an empty name, which
        // marks it as another value of the attribute before it.
        request.addAttribute(0x44, "document-format", "application/pdf", "image/png")
        val input = DataInputStream(ByteArrayInputStream(request.toBytes()))

        // DataInputStream reads big-endian, the byte order these header fields are written in.
        assertEquals(0x0200, input.readShort().toInt())
        assertEquals(0x02, input.readShort().toInt())
        assertEquals(1, input.readInt())
        assertEquals(0x01, input.readByte().toInt())
        val attributes = mutableListOf<Triple<Int, String, String>>()
        // Each attribute is one tag byte, a 2-byte name length and the name, then a 2-byte value
        // length and the value; tag 0x03 ends the loop.
        while (true) {
            val tag = input.readByte().toInt()
            if (tag == 0x03) break
            val name = ByteArray(input.readShort().toInt()).also { input.readFully(it) }
            val value = ByteArray(input.readShort().toInt()).also { input.readFully(it) }
            attributes += Triple(tag, String(name), String(value))
        }
        // The charset and natural language come first, then printer-uri and the user name given to
        // the constructor, then the added attribute.
        assertEquals(
            listOf(
                Triple(0x47, "attributes-charset", "utf-8"),
                Triple(0x48, "attributes-natural-language", "en-us"),
                Triple(0x45, "printer-uri", "ipp://printer.local/ipp/print"),
                Triple(0x42, "requesting-user-name", "cashier"),
                Triple(0x44, "document-format", "application/pdf"),
                Triple(0x44, "", "image/png"),
            ),
            attributes,
        )
        // Nothing may follow the end tag.
        assertArrayEquals(ByteArray(0), input.readAllBytes())
    }
}
