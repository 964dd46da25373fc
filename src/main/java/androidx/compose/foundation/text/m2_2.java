/*
 * Bundles small stateless helpers: a strided index formula, a clip modifier built from a dimension
 * resource, a saved-state missing-key error, an empty-map factory for gson-style deserialization,
 * and a Tink function that builds a chunked MAC primitive from an AES-CMAC key.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.res.PrimitiveResources_androidKt;
import androidx.savedstate.SavedStateReaderKt;

import com.google.crypto.tink.Key;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.mac.AesCmacKey;
import com.google.crypto.tink.mac.internal.ChunkedAesCmacImpl;
import com.nimbusds.jose.shaded.gson.internal.LinkedTreeMap;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.security.GeneralSecurityException;

import kotlin.KotlinNothingValueException;


/**
 * Groups two unrelated single-method interfaces with static helpers. No method keeps state. (A third role,
 * Firebase's own executor-registrar lambda reading its private executor, is the library's and is left out.)
 */
public final class m2_2 implements PrimitiveConstructor.PrimitiveConstructionFunction, ObjectConstructor {
    /**
     * Subtracts start, scales by stride, then adds offset. For example, index 7, start 4, stride 3
     * and offset 10 give (7-4)*3+10 = 19. Int arithmetic wraps silently on overflow.
     */
    public static int a(int index, int start, int stride, int offset) {
        return ((index - start) * stride) + offset;
    }

    public static Modifier c(int id, Composer composer, int changed, Modifier.Companion companion) {
        // dimensionResource is composable, so this helper must run during composition with the
        // current composer.
        return ClipKt.clip(companion, RoundedCornerShapes.roundedCornerShape(PrimitiveResources_androidKt.dimensionResource(id, composer, changed)));
    }

    public static KotlinNothingValueException d(String key) {
        // keyOrValueNotFoundError returns Nothing in Kotlin, so it throws. The return line only
        // gives Java callers an exception value to write throw d(key).
        SavedStateReaderKt.keyOrValueNotFoundError(key);
        return new KotlinNothingValueException();
    }

    @Override // com.nimbusds.jose.shaded.gson.internal.ObjectConstructor
    public Object construct() {
        // Each call returns a new empty map, so deserialized objects never share one instance.
        return new LinkedTreeMap<>();
    }

    @Override // com.google.crypto.tink.internal.PrimitiveConstructor.PrimitiveConstructionFunction
    public Object constructPrimitive(Key key) throws GeneralSecurityException {
        // The cast raises ClassCastException for any key that is not an AesCmacKey, so this
        // function suits only registrations for that key type.
        return new ChunkedAesCmacImpl((AesCmacKey) key);
    }
}
