/*
 * Exposes a static shared PersistHelper that implements CommonPersistHelper and declares no
 * members of its own.
 */
package database;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.database.CommonPersistHelper;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 1)
public final class PersistHelper implements CommonPersistHelper {
    @NotNull
    public static final PersistHelper instance = new PersistHelper();
}
