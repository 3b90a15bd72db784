/*
 * Supplies Dagger with the attendees and analytics data sources, each built as a repository over a
 * local source backed by AppDatabase and a remote source backed by ApiClient, all sharing the
 * injected AppExecutors. The providers are static companion functions, so Dagger can call them
 * without an instance of the abstract module.
 */
package com.prinonor.ievent_remastered.ui.auth

import analytics.AnalyticsDataSource
import analytics.AnalyticsLocalDataSource
import analytics.AnalyticsRemoteDataSource
import analytics.AnalyticsRepository
import app.attendees.AttendeesDataSource
import app.attendees.AttendeesLocalDataSource
import app.attendees.AttendeesRemoteDataSource
import app.attendees.AttendeesRepository
import executors.AppExecutors
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.network.ApiClient
import dagger.Module
import dagger.Provides

/**
 * Dagger module providing the repositories used by the auth screens.
 */
@Module
abstract class AuthModule {

    companion object {
        @JvmStatic
        @Provides
        fun provideAttendeesRepository(appExecutors: AppExecutors, appDatabase: AppDatabase, networkHandler: ApiClient): AttendeesDataSource {
            return AttendeesRepository(AttendeesLocalDataSource(appDatabase, appExecutors), AttendeesRemoteDataSource(appExecutors, networkHandler))
        }

        @JvmStatic
        @Provides
        fun provideAnalyticsRepository(appExecutors: AppExecutors, appDatabase: AppDatabase, networkHandler: ApiClient): AnalyticsDataSource {
            // The analytics repository and its local source also receive the ApiClient directly,
            // not only through the remote source.
            return AnalyticsRepository(AnalyticsLocalDataSource(appDatabase, appExecutors, networkHandler), AnalyticsRemoteDataSource(appExecutors, networkHandler), networkHandler)
        }

    }

}
