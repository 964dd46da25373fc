/*
 * View model holding one Repository, which the @Inject constructor lets a dependency injection
 * framework supply.
 */
package app.viewmodel;

import androidx.compose.runtime.internal.StabilityInferred;

import base.BaseViewModel;

import data.Repository;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(parameters = 0)
public final class RepositoryViewModel extends BaseViewModel {
    @NotNull
    public final Repository repository;

    @Inject
    public RepositoryViewModel(@NotNull Repository repository) {
        this.repository = repository;
    }
}
