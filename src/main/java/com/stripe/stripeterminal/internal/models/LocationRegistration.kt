/*
 * Offers three ways to register a location: UseId with an explicit id, or one of the singletons
 * UsePreSet and UseNone. Because the interface is sealed, an exhaustive when needs exactly these
 * three branches.
 */
package com.stripe.stripeterminal.internal.models

public sealed interface LocationRegistration {

  public class UseId(public val locationId: String) : LocationRegistration {

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true

      if (other !is UseId) return false

      if (locationId != other.locationId) return false

      return true
    }

    public override fun hashCode(): Int {
      var result = 0
      result = 31 * result + locationId.hashCode()
      return result
    }

    public override fun toString(): String {
      return "UseId(locationId=$locationId)"
    }
  }

  /**
   * As a data object it equals only itself and prints its own name.
   */
  public data object UsePreSet : LocationRegistration

  public data object UseNone : LocationRegistration
}
