/*
 * Writes the database, executors and API client into a BaseActivity's public fields; injectSession
 * stores the AppExecutors, and each method only assigns, without checking for null.
 */
package com.prinonor.ievent_remastered.ui.base;

import executors.AppExecutors;

import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;

public final class BaseActivity_MembersInjector {

    public static void injectDatabase(BaseActivity instance, AppDatabase database) {
        instance.database = database;
    }

    public static void injectSession(BaseActivity instance, AppExecutors appExecutors) {
        instance.appExecutors = appExecutors;
    }

    public static void injectApiService(BaseActivity instance, ApiClient apiClient) {
        instance.apiClient = apiClient;
    }
}
