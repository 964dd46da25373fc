/*
 * Collects several unrelated single-method interface implementations and static Compose and
 * formatting helpers on one class with no fields, so every instance behaves the same. Each
 * interface method either delegates or builds a new object per call.
 */
package androidx.camera.video;

import androidx.camera.camera2.internal.f4_2;
import androidx.camera.video.internal.encoder.Encoder;
import androidx.camera.video.internal.encoder.EncoderConfig;
import androidx.camera.video.internal.encoder.EncoderFactory;
import androidx.camera.video.internal.encoder.EncoderImpl;
import androidx.camera.video.internal.encoder.InvalidConfigException;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.compose.ui.text.TextInclusionStrategy;

import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.concurrent.UiExecutor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import dependency.DependencyResolver;
import components.LazyValue;
import dependency.DependencyKey;

public final class DefaultEncoderFactory implements EncoderFactory, TextInclusionStrategy, ObjectConstructor, DependencyResolver {
    /**
     * The group opens and closes on composer while the lookup reads through composer2. The key groupKey
     * must stay the same at a call site across recompositions.
     */
    public static float dimensionResourceInGroup(Composer composer, int groupKey, int dimenRes, Composer composer2, int changed) {
        composer.startReplaceGroup(groupKey);
        float dimensionResource = PrimitiveResources_androidKt.dimensionResource(dimenRes, composer2, changed);
        composer.endReplaceGroup();
        return dimensionResource;
    }

    public static Function2 updateComposeNode(ComposeUiNode.Companion companion, Composer composer, Integer num, Composer composer2) {
        // The companion's composite-key-hash setter is handed over together with the composer and
        // key before the assertion is queued.
        f4_2.set(composer, num, companion.getSetCompositeKeyHash());
        Function1<ComposeUiNode, Unit> assertion = companion.getApplyOnDeactivatedNodeAssertion();
        // Queues work on composer2's applier with Unit as the value. The lambda ignores that value
        // and runs the deactivated-node assertion on the current node.
        composer2.apply(Unit.INSTANCE, (node, unit) -> assertion.invoke((ComposeUiNode) node));
        // The modifier setter is returned for the caller to apply, not applied here.
        return companion.getSetModifier();
    }

    public static void appendFormatted(DecimalFormat decimalFormat, long number, StringBuilder sb, String suffix) {
        // The builder is changed in place. For example, pattern "#,##0", number 1234567 and suffix
        // " B" append "1,234,567 B".
        sb.append(decimalFormat.format(number));
        sb.append(suffix);
    }

    @Override
    public final Object construct() {
        // Each call returns a new, empty, insertion-ordered map, so results never share state.
        return new LinkedHashMap();
    }

    @Override
    public final Encoder createEncoder(Executor executor, EncoderConfig encoderConfig, int sessionType) throws InvalidConfigException {
        return new EncoderImpl(executor, encoderConfig, sessionType);
    }

    @Override
    public final boolean isIncluded(Rect rect, Rect rect2) {
        return TextInclusionStrategy.Companion.c(rect, rect2);
    }

    @Override
    public final Object resolve(DependencyKey dependencyKey) {
        LazyValue<ScheduledExecutorService> executorLazy = ExecutorsRegistrar.a;
        // The key is not consulted, so every key resolves to the same UI executor instance.
        return UiExecutor.INSTANCE;
    }
}
