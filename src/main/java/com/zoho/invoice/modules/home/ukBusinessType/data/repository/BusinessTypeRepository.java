/*
 * Declares business type data access. One call streams the list of business type details, and the
 * other updates a detail with a string value. Both emit their outcome as a Result2 flow.
 */
package com.zoho.invoice.modules.home.ukBusinessType.data.repository;

import com.zoho.invoice.model.organization.BusinessTypeDetails;

import java.util.ArrayList;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import result.Result2;

public interface BusinessTypeRepository {
    @NotNull
    Flow<Result2<ArrayList<BusinessTypeDetails>>> getBusinessTypes();

    @NotNull
    Flow<Result2<Unit>> updateBusinessType(@NotNull BusinessTypeDetails businessTypeDetails, @NotNull String value);
}
