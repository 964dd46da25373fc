package dorneLio.repo

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream

/**
 * An IPP request: a binary header followed by the operation attributes.
 *
 * All attributes are written into the operation-attributes group, which [toBytes]
 * closes with the end-of-attributes tag.
 */
class IppRequest(private val operationId: Int, printerUri: String, requestingUserName: String) {
  private val attributes = ByteArrayOutputStream()

  /**
   * These run before any caller's attributes. IPP requires charset first, then natural-language,
   * at the head of the operation group.
   */
  init {
    addAttribute(0x47, "attributes-charset", "utf-8") // charset
    addAttribute(0x48, "attributes-natural-language", "en-us") // naturalLanguage
    addAttribute(0x45, "printer-uri", printerUri) // uri
    addAttribute(0x42, "requesting-user-name", requestingUserName) // nameWithoutLanguage
  }

  /**
   * Each value is written as tag byte, 2-byte name length, name, 2-byte value length, value.
   * Example: job-name="A" gives 1+2+8+2+1 = 14 bytes. An empty values array writes nothing.
   */
  fun addAttribute(valueTag: Int, name: String, vararg values: String) {
      val out = DataOutputStream(attributes)
      for ((index, value) in values.withIndex()) {
          // The first value carries the name; further values of the same attribute
          // leave the name field empty.
          val encodedName = if (index == 0) name.toByteArray(Charsets.UTF_8) else ByteArray(0)

          val encodedValue = value.toByteArray(Charsets.UTF_8)

          out.writeByte(valueTag)
          out.writeShort(encodedName.size)
          out.write(encodedName)
          out.writeShort(encodedValue.size)
          out.write(encodedValue)
      }
      out.flush()
  }

  fun toBytes(): ByteArray {
      val bytes = ByteArrayOutputStream()
      val out = DataOutputStream(bytes)

      // IPP version 2.0.
      out.writeShort(0x0200)
      out.writeShort(operationId)
      // request-id
      out.writeInt(1)

      // operation-attributes-tag
      out.writeByte(0x01)
      // This copies the attributes added so far. Later addAttribute calls appear only in a later
      // toBytes call.
      out.write(attributes.toByteArray())

      // end-of-attributes-tag
      out.writeByte(0x03)
      out.flush()

      return bytes.toByteArray()
  }
}
