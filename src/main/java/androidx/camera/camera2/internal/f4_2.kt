package androidx.camera.camera2.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer

/**
 * Shared helpers: the measure policy and composition locals of a layout node being emitted, a
 * Gson reading one response type through TransactionListJsonDeserializer, and a class's dotted name.
 */
object f4_2 {
    /** Sets the policy and the locals on the node the composer is emitting (the second composer is the same one). */
    @JvmStatic
    fun g(node: ComposeUiNode.Companion, composer: Composer, policy: MeasurePolicy, updater: Composer, localMap: CompositionLocalMap) {
        Updater<ComposeUiNode>(composer).set(policy, node.SetMeasurePolicy)
        Updater<ComposeUiNode>(updater).set(localMap, node.SetResolvedCompositionLocals)
    }

    /** builder with a TransactionListJsonDeserializer for listType registered for type, built. */
    @JvmStatic
    fun <T> b(listType: String?, targetClass: Class<T>, builder: GsonBuilder, type: Class<*>): Gson =
        builder.registerTypeAdapter(type, TransactionListJsonDeserializer(targetClass, listType)).create()

    /** The dotted (canonical) name of cls, nested classes joined with '.'. */
    @JvmStatic
    fun c(cls: Class<*>): String? = cls.kotlin.qualifiedName
}
