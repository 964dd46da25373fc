/*
 * Abstract shape of an event: a payload and priority, plus an optional code and ProductData.
 * AutoEvent implements it with a null code.
 */
package app.transport.event;

import androidx.annotation.Nullable;

import com.google.android.datatransport.Priority;

public abstract class EventBase<T> {
    @Nullable
    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    @Nullable
    public abstract ProductData getProductData();
}
