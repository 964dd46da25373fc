/*
 * A presenter subclass whose only state of its own is a public, nullable SharedPreferences field,
 * which nothing here assigns.
 */
package app.support;

import android.content.SharedPreferences;

import androidx.compose.runtime.internal.StabilityInferred;

import com.zoho.invoice.base.BasePresenter;

import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class PreferencesHolder extends BasePresenter<Object> {
    @Nullable
    public SharedPreferences preferences;
}
