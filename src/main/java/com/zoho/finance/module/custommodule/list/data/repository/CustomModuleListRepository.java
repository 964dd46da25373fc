/*
 * Defines the list's data contract. getRecords gives a Flow of paged CustomModuleRecord items for
 * a module name and a filter map, and observeRecord gives a Flow of a UiResult wrapping
 * CustomViewsResponse for one module id.
 */
package com.zoho.finance.module.custommodule.list.data.repository;

import androidx.paging.PagingData;

import java.util.Map;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import customentity.CustomModuleRecord;
import dto.CustomViewsResponse;

public interface CustomModuleListRepository {
    @NotNull
    Flow<PagingData<CustomModuleRecord>> getRecords(@NotNull String moduleName, @NotNull Map<String, String> filters);

    @NotNull
    Flow<result.UiResult<CustomViewsResponse>> observeRecord(@NotNull String customModuleId);
}
