package androidx.compose.ui.text;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.text.style.TextAlign;

import com.stripe.android.paymentsheet.forms.FormViewModel;
import com.stripe.android.ui.core.elements.SetAsDefaultPaymentMethodController;
import com.stripe.android.uicore.elements.SimpleTextFieldController;
import com.stripe.proto.terminal.clientlogger.pub.message.health.HealthMetric;
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.connectivity.ConnectivityDomain;
import com.stripe.stripeterminal.internal.common.dagger.LogModule;

import compose.immutable.SerializerRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

import serializermodule.ModuleDefaults;

/**
 * Two-argument function chosen by caseId. Unmatched values fall to the default metric case.
 * Mismatched argument types throw ClassCastException.
 */
public final class j_2 implements Function2 {
    public final int caseId;

    public j_2(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (caseId) {
            case 0:
                return SaversKt.C((SaverScope) o, (TextAlign) o1);
            case 1:
                {
                    // Arguments arrive as (Set, List) but are passed on as (List, Set).
                    Set set = (Set) o;
                    return FormViewModel.b((List) o1, set);
                }
            case 2:
                {
                    // Unboxing a null Boolean throws NullPointerException. The flag goes after the
                    // string in the call.
                    boolean booleanValue = (Boolean) o;
                    return SetAsDefaultPaymentMethodController.c((String) o1, booleanValue);
                }
            case 3:
                {
                    // Same order swap as case 2: a null Boolean throws, and the string is passed
                    // first.
                    boolean booleanValue = (Boolean) o;
                    return SimpleTextFieldController.e((String) o1, booleanValue);
                }
            case 4:
                {
                    KClass kClass = (KClass) o;
                    List types = (List) o1;
                    Intrinsics.checkNotNullParameter(kClass, "clazz");
                    Intrinsics.checkNotNullParameter(types, "types");
                    // Serializers for the type arguments come from the module defaults first. The
                    // class serializer is then looked up with them, and a hit is made nullable. No
                    // serializer gives null.
                    ArrayList serializers = SerializerRegistry.serializersForTypes(ModuleDefaults.module, types, true);
                    Intrinsics.checkNotNull(serializers);
                    KSerializer serializer = SerializerRegistry.serializerFor(kClass, serializers,
                            new androidx.compose.foundation.pager.d(types, 10));
                    if (serializer != null) {
                        KSerializer nullable = BuiltinSerializersKt.getNullable(serializer);
                        if (nullable != null) {
                            return nullable;
                        }
                    }
                    return null;
                }
            default:
                return LogModule.e((HealthMetric.Builder) o, (ConnectivityDomain) o1);
        }
    }
}
