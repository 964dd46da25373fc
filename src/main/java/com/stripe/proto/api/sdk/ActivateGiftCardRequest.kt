/*
 * Holds a proto3 request message with an amount, a currency string, a gift card brand and an
 * on-behalf-of string, and serializes it with Wire. Instances are immutable: the Builder or copy
 * produce changed versions, and ADAPTER handles sizing, forward and reverse encoding, decoding and
 * redaction. A field equal to its default (0, empty string, GIFT_CARD_BRAND_INVALID) is never
 * written. Decoding restores such absent fields as defaults, so a missing field and a
 * default-valued one look the same. Unknown fields survive decode, newBuilder, copy and re-encode.
 */
package com.stripe.proto.api.sdk

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Every field is OMIT_IDENTITY, so each default value in this constructor doubles as the value
 * written for nothing on the wire.
 */
public class ActivateGiftCardRequest(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 0
  )
  @JvmField
  public val amount: Long = 0L,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 1
  )
  @JvmField
  public val currency: String = "",
  @field:WireField(
    tag = 3,
    adapter = "com.stripe.proto.api.sdk.GiftCardBrand#ADAPTER",
    label = WireField.Label.OMIT_IDENTITY,
    schemaIndex = 2
  )
  @JvmField
  public val brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.OMIT_IDENTITY,
    jsonName = "onBehalfOf",
    schemaIndex = 3
  )
  @JvmField
  public val on_behalf_of: String = "",
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ActivateGiftCardRequest, ActivateGiftCardRequest.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries unknownFields across as well, so building straight from the result gives a message
   * equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.amount = amount
    builder.currency = currency
    builder.brand = brand
    builder.on_behalf_of = on_behalf_of
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Keeps the current unknownFields unless a new value is passed, so unrecognised data rides along
   * with edited copies.
   */
  public fun copy(
    amount: Long = this.amount,
    currency: String = this.currency,
    brand: GiftCardBrand = this.brand,
    on_behalf_of: String = this.on_behalf_of,
    unknownFields: ByteString = this.unknownFields,
  ): ActivateGiftCardRequest = ActivateGiftCardRequest(amount, currency, brand, on_behalf_of,
      unknownFields)

  /**
   * Unknown bytes take part in equality, so two messages with the same four fields but different
   * retained unknown data are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ActivateGiftCardRequest) return false
    if (unknownFields != other.unknownFields) return false
    if (amount != other.amount) return false
    if (currency != other.currency) return false
    if (brand != other.brand) return false
    if (on_behalf_of != other.on_behalf_of) return false
    return true
  }

  /**
   * The hash is cached in super.hashCode, with 0 meaning not yet computed; a message whose hash
   * really comes out as 0 is recomputed on every call.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + amount.hashCode()
      result = result * 37 + currency.hashCode()
      result = result * 37 + brand.hashCode()
      result = result * 37 + on_behalf_of.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * String fields pass through sanitize before joining, and unknownFields are left out of the
   * text.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """amount=$amount"""
    result += """currency=${sanitize(currency)}"""
    result += """brand=$brand"""
    result += """on_behalf_of=${sanitize(on_behalf_of)}"""
    return result.joinToString(prefix = "ActivateGiftCardRequest{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ActivateGiftCardRequest, Builder>() {
    @JvmField
    public var amount: Long = 0L

    @JvmField
    public var currency: String = ""

    @JvmField
    public var brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID

    @JvmField
    public var on_behalf_of: String = ""

    /**
     * buildUnknownFields gathers whatever was added through addUnknownFields, including the bytes
     * newBuilder copied in.
     */
    public override fun build(): ActivateGiftCardRequest = ActivateGiftCardRequest(
      amount = amount,
      currency = currency,
      brand = brand,
      on_behalf_of = on_behalf_of,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Length-delimited, so when this message is nested, its encodedSize supplies the length prefix
     * written ahead of its bytes.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ActivateGiftCardRequest> = object :
        ProtoAdapter<ActivateGiftCardRequest>(
      FieldEncoding.LENGTH_DELIMITED, 
      ActivateGiftCardRequest::class, 
      "type.googleapis.com/com.stripe.proto.api.sdk.ActivateGiftCardRequest", 
      Syntax.PROTO_3, 
      null, 
      "proto/modules/source-jack-rabbit/src/main/proto/com/stripe/terminal/proto/api/sdk/jack_rabbit_service.proto"
    ) {
      // The skip checks must match encode exactly, or a length prefix would disagree with the
      // bytes written. For example, amount=500 with every other field at its default and no
      // unknown bytes gives a 1-byte key plus a 2-byte varint, so 3.
      public override fun encodedSize(`value`: ActivateGiftCardRequest): Int {
        var size = value.unknownFields.size
        if (value.amount != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.amount)
        if (value.currency != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.currency)
        if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) size +=
            GiftCardBrand.ADAPTER.encodedSizeWithTag(3, value.brand)
        if (value.on_behalf_of != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4,
            value.on_behalf_of)
        return size
      }

      // Writes known fields in ascending tag order and appends any retained unknown bytes last.
      public override fun encode(writer: ProtoWriter, `value`: ActivateGiftCardRequest): Unit {
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer, 3,
            value.brand)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.on_behalf_of)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer from the end, so steps run backwards: unknown bytes
      // first, then tags 4 down to 1. The output has the same byte order as the forward encode.
      public override fun encode(writer: ReverseProtoWriter, `value`: ActivateGiftCardRequest):
          Unit {
        writer.writeBytes(value.unknownFields)
        if (value.on_behalf_of != "") ProtoAdapter.STRING.encodeWithTag(writer, 4,
            value.on_behalf_of)
        if (value.brand != GiftCardBrand.GIFT_CARD_BRAND_INVALID) GiftCardBrand.ADAPTER.encodeWithTag(writer, 3,
            value.brand)
        if (value.currency != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.currency)
        if (value.amount != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.amount)
      }

      // Locals start at the defaults, so absent tags keep them; if a tag repeats, the last value
      // read wins.
      public override fun decode(reader: ProtoReader): ActivateGiftCardRequest {
        var amount: Long = 0L
        var currency: String = ""
        var brand: GiftCardBrand = GiftCardBrand.GIFT_CARD_BRAND_INVALID
        var on_behalf_of: String = ""
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> amount = ProtoAdapter.INT64.decode(reader)
            2 -> currency = ProtoAdapter.STRING.decode(reader)
            // When the number has no matching constant, brand keeps its earlier value (the default
            // if none was read), and the number comes out again on encode through unknownFields.
            3 -> try {
              brand = GiftCardBrand.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // Unrecognised enum values are kept as unknown varint fields
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> on_behalf_of = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ActivateGiftCardRequest(
          amount = amount,
          currency = currency,
          brand = brand,
          on_behalf_of = on_behalf_of,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; amount, currency, brand and on_behalf_of are kept as they
      // are.
      public override fun redact(`value`: ActivateGiftCardRequest): ActivateGiftCardRequest =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
