/*
 * Builds slash-separated class-name strings for nineteen Java types, and gives native-facing code
 * a way to turn an index into an enum constant. getSignatures takes the string f4_2.c returns for
 * each class and passes it through getSignature, which processes it with StringsKt.Z and, for
 * nested types, puts '$' at one separator. The array keeps a fixed order, index 0 to 18, one entry
 * per listed class.
 */
package ca.dalrerix.agnos.impl.ola.utils.jni_helpers;

import androidx.camera.camera2.internal.f4_2;

import ca.dalrerix.agnos.impl.ola.Ola;
import ca.dalrerix.agnos.sdk.ola.OlaPublicKey;
import ca.dalrerix.agnos.sdk.ola.types.AID;
import ca.dalrerix.agnos.sdk.ola.types.BCD;
import ca.dalrerix.agnos.sdk.ola.types.BCD_6B;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorIndicator;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorL2;
import ca.dalrerix.agnos.sdk.ola.types.OlaErrorL3;
import ca.dalrerix.agnos.sdk.ola.types.OlaOutcomeParameter;
import ca.dalrerix.agnos.sdk.ola.types.OlaStatus;
import ca.dalrerix.agnos.sdk.ola.types.OlaUiRequest;
import ca.dalrerix.agnos.sdk.ola.types.OlaValueQualifier;
import ca.dalrerix.agnos.sdk.ola.types.PublicKeyData;
import ca.dalrerix.agnos.sdk.ola.utils.Holders;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class JniSignatures {
    // Returns the enum constant at the index, or an IllegalArgumentException instance when there is none
    @NotNull
    public static final Object enumValueAt(@NotNull final Class<?> enumClass, final int index) {
        try {
            // An index that is negative or not below the constant count throws
            // ArrayIndexOutOfBoundsException, and a non-enum class gives a null array from
            // getEnumConstants and so a NullPointerException; either way the catch below hands
            // back an exception object instead of throwing.
            return enumClass.getEnumConstants()[index];
        } catch (final Exception e) {
            final String message = "Undefined Enum (" + enumClass + ")value for " + index;
            try {
                // The exception is built reflectively and returned, not thrown, so callers must
                // check the type of the result.
                return IllegalArgumentException.class.getDeclaredConstructor(String.class).newInstance(message);
            } catch (final Throwable failure) {
                // When reflection fails, the wrapped cause is rethrown if there is one (such as
                // the constructor's own exception inside InvocationTargetException), otherwise the
                // failure itself.
                final Throwable cause = failure.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(failure);
            }
        }
    }

    @NotNull
    public static final String[] getSignatures() {
        final String[] signatures = new String[19];
        // The boolean marks the entries whose names get a '$' inserted: the five nested
        // OlaOutcomeParameter types and Holders.SingleObjectHolder.
        signatures[0] = getSignature(f4_2.c(OlaOutcomeParameter.class), false);
        signatures[1] = getSignature(f4_2.c(OlaOutcomeParameter.Outcome.class), true);
        signatures[2] = getSignature(f4_2.c(OlaOutcomeParameter.StartingPoint.class), true);
        signatures[3] = getSignature(f4_2.c(OlaOutcomeParameter.OnlineResponseData.class), true);
        signatures[4] = getSignature(f4_2.c(OlaOutcomeParameter.CVMethodContactless.class), true);
        signatures[5] = getSignature(f4_2.c(OlaOutcomeParameter.AlternateInterfacePreference.class), true);
        signatures[6] = getSignature(f4_2.c(OlaUiRequest.class), false);
        signatures[7] = getSignature(f4_2.c(OlaErrorIndicator.class), false);
        signatures[8] = getSignature(f4_2.c(OlaErrorL2.class), false);
        signatures[9] = getSignature(f4_2.c(OlaValueQualifier.class), false);
        signatures[10] = getSignature(f4_2.c(OlaStatus.class), false);
        signatures[11] = getSignature(f4_2.c(BCD_6B.class), false);
        signatures[12] = getSignature(f4_2.c(OlaPublicKey.class), false);
        signatures[13] = getSignature(f4_2.c(PublicKeyData.class), false);
        signatures[14] = getSignature(f4_2.c(BCD.class), false);
        signatures[15] = getSignature(f4_2.c(AID.class), false);
        signatures[16] = getSignature(f4_2.c(Holders.SingleObjectHolder.class), true);
        signatures[17] = getSignature(f4_2.c(Ola.class), false);
        signatures[18] = getSignature(f4_2.c(OlaErrorL3.class), false);
        return signatures;
    }

    private static final String getSignature(final String className, final boolean generic) {
        String signature = StringsKt.Z(className, ".", "/");
        if (generic) {
            // Nested classes are separated from their outer class by '$'
            final int separatorIndex = StringsKt.N(signature, "/", 0, 6);
            // The one character at separatorIndex is replaced: with "p/Outer/Inner" and
            // separatorIndex 7, the result is "p/Outer$Inner".
            signature = signature.substring(0, separatorIndex) + "$" + signature.substring(separatorIndex + 1);
        }
        return signature;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
