/*
 * Value object wrapping an optional product id. Equality and hashing treat a null id as a value of
 * its own, so two instances with null ids are equal and both hash to 0 ^ 1000003.
 */
package app.transport.event;

import androidx.annotation.Nullable;

public final class ProductData {
    public final Integer productId;

    public ProductData(@Nullable Integer productId) {
        this.productId = productId;
    }

    @Nullable
    public final Integer getProductId() {
        return this.productId;
    }

    /**
     * Reads the other side through getProductId() and compares with equals, so two distinct
     * Integer objects holding 5 match, while null matches only null.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ProductData) {
            Integer num = this.productId;
            Integer productId = ((ProductData) obj).getProductId();
            if (num == null) {
                if (productId == null) {
                    return true;
                }
            } else if (num.equals(productId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For productId 7 the hash is 7 ^ 1000003, which gives 1000004, since Integer.hashCode returns
     * the value itself.
     */
    public final int hashCode() {
        Integer num = this.productId;
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }

    public final String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }
}
