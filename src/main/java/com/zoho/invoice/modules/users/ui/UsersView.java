/*
 * Callback contract for a users screen, through which a loader reports loaded data, an empty
 * result, success or error text, network failures, progress state and the country list.
 */
package com.zoho.invoice.modules.users.ui;

import com.zoho.invoice.model.common.Country;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UsersView {
    void onDataLoaded();

    void onEmptyResult();

    void showSuccessMessage(@NotNull String message);

    void showErrorMessage(@NotNull String message);

    void handleNetworkError(int errorCode, @Nullable String errorMessage);

    void showProgressBar(boolean isLoading);

    void onCountriesLoaded(@Nullable ArrayList<Country> countries);
}
