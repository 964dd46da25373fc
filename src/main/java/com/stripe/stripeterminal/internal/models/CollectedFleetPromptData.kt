/*
 * Holds the fleet prompt answers collected for a payment, as a list of typed values that each say
 * whether to print on the receipt or omit it. Both classes compare field by field, so instances
 * with equal values in the same order are equal and hash alike.
 */
package com.stripe.stripeterminal.internal.models

import com.stripe.hardware.emv.FleetPromptType

public class CollectedFleetPromptData(

  public val promptValues: List<PromptValue>,
) {

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is CollectedFleetPromptData) return false

    // List equality depends on order, so the same prompts in a different order are not equal.
    if (promptValues != other.promptValues) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = 0
    result = 31 * result + promptValues.hashCode()
    return result
  }

  public override fun toString(): String {
    return "CollectedFleetPromptData(promptValues=$promptValues)"
  }

  public class PromptValue(
    public val type: FleetPromptType,
    public val value: String,
    public val receiptBehavior: ReceiptBehavior,
  ) {

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is PromptValue) return false

      if (type != other.type) return false

      if (value != other.value) return false

      if (receiptBehavior != other.receiptBehavior) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + type.hashCode()
      result = 31 * result + value.hashCode()
      result = 31 * result + receiptBehavior.hashCode()
      return result
    }

    public override fun toString(): String {
      // The value field is not interpolated here, so logging a PromptValue does not show what was
      // entered.
      return "PromptValue(type=$type, value=██, receiptBehavior=$receiptBehavior)"
    }
  }

  public enum class ReceiptBehavior { PRINT, OMIT }
}
