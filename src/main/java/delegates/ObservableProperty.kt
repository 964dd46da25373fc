/*
 * Property delegate that stores one value and lets subclasses veto or react to each write through
 * beforeChange and afterChange.
 */
package delegates

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {

    private var value = initialValue

    public open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

    public open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V): Unit {}

    public override fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return value
    }

    public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        // A false result drops the write and skips afterChange.
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        // The value is stored before afterChange runs, so a read inside afterChange already
        // returns the new value.
        this.value = value
        afterChange(property, oldValue, value)
    }

    override fun toString(): String = "ObservableProperty(value=$value)"
}
