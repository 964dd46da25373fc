package androidx.camera.video;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Steps shared by the composable bodies: a dimension read inside its own replaceable group, and the
 * composite key hash set on the layout node being emitted.
 */
public final class j_2 {
    private j_2() {
    }

    /** The dimension resource in dp, read inside a replaceable group under groupKey. */
    public static float a(Composer composer, int groupKey, int dimenRes, Composer resourceComposer, int changed) {
        composer.startReplaceGroup(groupKey);
        float value = PrimitiveResources_androidKt.dimensionResource(dimenRes, resourceComposer, changed);
        composer.endReplaceGroup();
        return value;
    }

    /**
     * Sets the composite key hash on the node being emitted when it is new or the hash changed,
     * and returns the node's modifier setter for the next step.
     */
    public static Function2<ComposeUiNode, Modifier, Unit> c(ComposeUiNode.Companion node, Composer composer,
                                                             int compositeKeyHash, Composer updater) {
        Function2<ComposeUiNode, Integer, Unit> setHash = node.getSetCompositeKeyHash();
        if (composer.getInserting() || !Integer.valueOf(compositeKeyHash).equals(composer.rememberedValue())) {
            composer.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, setHash);
        }
        return node.getSetModifier();
    }
}
