package androidx.camera.camera2.internal;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zoho.invoice.common.deserializer.TransactionListJsonDeserializer;

import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;

/**
 * Shared helpers: the measure policy and composition locals of a layout node being emitted, a
 * Gson reading one response type through TransactionListJsonDeserializer, and a class's dotted name.
 */
public final class f4_2 {
    private f4_2() {
    }

    /**
     * Sets the measure policy, then the composition locals, on the node the composer is emitting,
     * each only when the node is new or the value changed (the second composer is the same one).
     */
    public static void g(ComposeUiNode.Companion node, Composer composer, MeasurePolicy policy, Composer updater,
                         CompositionLocalMap localMap) {
        set(composer, policy, node.getSetMeasurePolicy());
        set(updater, localMap, node.getSetResolvedCompositionLocals());
    }

    /** Applies value to the node being emitted when the node is new or value changed, as Compose's Updater.set does. */
    public static <V> void set(Composer composer, V value, Function2<ComposeUiNode, V, Unit> block) {
        if (composer.getInserting() || !value.equals(composer.rememberedValue())) {
            composer.updateRememberedValue(value);
            composer.apply(value, block);
        }
    }

    /** builder with a TransactionListJsonDeserializer for listType registered for type, built. */
    public static <T> Gson b(String listType, Class<T> targetClass, GsonBuilder builder, Class<?> type) {
        return builder.registerTypeAdapter(type, new TransactionListJsonDeserializer<>(targetClass, listType)).create();
    }

    /** The dotted (canonical) name of cls, nested classes joined with '.'. */
    public static String c(Class<?> cls) {
        return JvmClassMappingKt.getKotlinClass(cls).getQualifiedName();
    }
}
