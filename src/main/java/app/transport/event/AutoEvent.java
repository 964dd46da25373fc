/*
 * Event carrying a required payload and priority plus an optional ProductData; getCode always
 * returns null. equals accepts any EventBase whose code is null and whose payload, priority and
 * product data match, so it can equal instances of other EventBase subclasses. hashCode folds the
 * payload, priority and product-data hashes with the multiplier 1000003, using 0 for missing
 * product data.
 */
package app.transport.event;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

public final class AutoEvent<T> extends EventBase<T> {
    public final T payload;
    public final Priority priority;
    public final ProductData productData;

    /**
     * Payload is checked before priority, so a call with both null throws with "Null payload".
     * productData may be null.
     */
    public AutoEvent(T payload, Priority priority, @Nullable ProductData productData) {
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    @Nullable
    public final Integer getCode() {
        return null;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final Priority getPriority() {
        return this.priority;
    }

    @Override
    @Nullable
    public final ProductData getProductData() {
        return this.productData;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventBase) {
            EventBase eventBase = (EventBase) o;
            // The code check comes first: an event whose getCode() is non-null never equals this
            // one, even when everything else matches.
            if (eventBase.getCode() == null && this.payload.equals(eventBase.getPayload()) && this.priority.equals(eventBase.getPriority())) {
                ProductData productData = this.productData;
                // Null product data matches only null on the other side, and a non-null value is
                // compared with equals.
                if (productData == null) {
                    if (eventBase.getProductData() == null) {
                        return true;
                    }
                } else if (productData.equals(eventBase.getProductData())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next hash, starting from 1000003 *
        // 1000003; int overflow wraps silently. With null productData, the final XOR with 0 leaves
        // the hash unchanged.
        int hash = ((1000003 * 1000003 ^ this.payload.hashCode()) * 1000003 ^ this.priority.hashCode()) * 1000003;
        return (this.productData == null ? 0 : this.productData.hashCode()) ^ hash;
    }

    public final String toString() {
        return "Event{code=null, payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + "}";
    }
}
