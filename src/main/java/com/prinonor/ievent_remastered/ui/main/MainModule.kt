/*
 * Dagger module that tells the graph how to build the main screen's data repositories. Every
 * provider lives in a companion object marked @Module with @JvmStatic, so Dagger can call it as a
 * static method without creating MainModule, which stays abstract. Most providers pair a local
 * source built from AppDatabase and AppExecutors with a remote source built from AppExecutors and
 * ApiClient. The bookmark, hotel-local, sponsors-local and survey providers use only the database
 * and executors. No provider carries a scope annotation, so Dagger runs the provider again for
 * each injection that asks for its type.
 */
package com.prinonor.ievent_remastered.ui.main

import executors.AppExecutors
import speakers.SpeakerLocalDataSource
import speakers.SpeakerRemoteDataSource
import speakers.SpeakerRepository
import speakers.SpeakerRepositoryImpl
import agenda.AgendaDataSource
import agenda.AgendaLocalDataSource
import agenda.AgendaRemoteDataSource
import agenda.AgendaRepository2
import analytics.AnalyticsDataSource
import analytics.AnalyticsLocalDataSource
import analytics.AnalyticsRemoteDataSource
import analytics.AnalyticsRepository
import app.attendees.AttendeesDataSource
import app.attendees.AttendeesLocalDataSource
import app.attendees.AttendeesRemoteDataSource
import app.attendees.AttendeesRepository
import app.hotel.HotelInfoContract
import app.hotel.HotelInfoRepository
import app.map.LocationSource
import app.map.MapLocalDataSource
import app.map.MapRemoteDataSource
import app.map.MapRepository
import app.sponsors.SponsorsFetcher
import app.sponsors.SponsorsFetcherImpl
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.network.ApiClient
import contact.ContactLocalDataSource
import contact.ContactRemoteDataSource
import contact.ContactRepository
import contact.ContactRepositoryImpl
import dagger.Module
import dagger.Provides
import data.HotelRepository
import bookmarks.BookmarkRepository
import repository.WelcomeLocalDataSource
import repository.WelcomeRemoteDataSource
import repository.WelcomeRepository
import repository.WelcomeRepositoryImpl
import sponsors.SponsorsRepository
import survey.api.SurveyStateRepository
import survey.api.SurveyStateRepositoryImpl

@Module
abstract class MainModule {

    @Module
    companion object {

        @JvmStatic
        @Provides
        fun provideAgendaRepository(
            appExecutors: AppExecutors,
            appDatabase: AppDatabase,
            networkHandler: ApiClient
        ): AgendaDataSource {
            // The local source gets the database plus executors, and the remote source gets the
            // executors plus ApiClient; the repository receives local first, then remote.
            return AgendaRepository2(
                AgendaLocalDataSource(appDatabase, appExecutors),
                AgendaRemoteDataSource(appExecutors, networkHandler))
        }

        @JvmStatic
        @Provides
        fun provideAnalyticsRepository(
            appExecutors: AppExecutors,
            appDatabase: AppDatabase,
            networkHandler: ApiClient
        ): AnalyticsDataSource {
            // ApiClient goes in three times: into the local source, the remote source and the
            // repository itself, so the local side also holds a network handle.
            return AnalyticsRepository(
                AnalyticsLocalDataSource(appDatabase, appExecutors, networkHandler),
                AnalyticsRemoteDataSource(appExecutors, networkHandler),
                networkHandler
            )
        }

        @JvmStatic
        @Provides
        fun provideAttendeesRepository(
            appExecutors: AppExecutors,
            appDatabase: AppDatabase,
            networkHandler: ApiClient
        ): AttendeesDataSource {
            // Returned as the AttendeesDataSource interface, so injection points asking for
            // AttendeesRepository itself find no binding here.
            return AttendeesRepository(AttendeesLocalDataSource(appDatabase, appExecutors),
                AttendeesRemoteDataSource(appExecutors, networkHandler))
        }


        @JvmStatic
        @Provides
        fun provideBookmarkLocalRepository(
            appExecutors: AppExecutors,
            appDatabase: AppDatabase
        ): BookmarkRepository {
            // Only the database and executors are needed; no remote source is built for bookmarks.
            return BookmarkRepository(appDatabase, appExecutors)
        }

        @JvmStatic
        @Provides
        fun provideContactRepository(
            appExecutors: AppExecutors,
            appDatabase: AppDatabase,
            networkHandler: ApiClient
        ): ContactRepository {
            // Binds the ContactRepository interface to ContactRepositoryImpl, with the local
            // source first.
            return ContactRepositoryImpl(
                ContactLocalDataSource(appDatabase, appExecutors),
                ContactRemoteDataSource(appExecutors, networkHandler)
            )
        }

        @JvmStatic
        @Provides
        fun provideHotelInfoLocalRepository(
            appExecutors: AppExecutors,
            appDatabase: AppDatabase
        ): HotelRepository {
            // Being unscoped, this runs again for every HotelInfoContract injection, giving each
            // one a fresh HotelRepository.
            return HotelRepository(appDatabase, appExecutors)
        }

        /**
         * mHotelInfoLocalRepo is the HotelRepository built by provideHotelInfoLocalRepository.
         */
        @JvmStatic
        @Provides
        fun provideHotelInfoRepository(
            networkHandler: ApiClient,
            mHotelInfoLocalRepo: HotelRepository
        ): HotelInfoContract {
            // The network client comes first and the local repository second, the order
            // HotelInfoRepository's constructor takes them.
            return HotelInfoRepository(networkHandler, mHotelInfoLocalRepo)
        }
        /**
         * Dagger binds by return type, not method name, so this supplies LocationSource. The same
         * applies to provideSpeakersRepository, which supplies SpeakerRepository, and
         * provideSurveyLocalRepository, which supplies SurveyStateRepository.
         */
        @JvmStatic
        @Provides
        fun provideMapRepository(
            appExecutors: AppExecutors,
            appDatabase: AppDatabase,
            networkHandler: ApiClient
        ): LocationSource {
            // Same local-then-remote pairing as the agenda provider, built around MapRepository.
            return MapRepository(
                MapLocalDataSource(appDatabase, appExecutors),
                MapRemoteDataSource(appExecutors, networkHandler)
            )
        }
        @JvmStatic
        @Provides
        fun provideSpeakersRepository(
            appExecutors: AppExecutors,
            appDatabase: AppDatabase,
            networkHandler: ApiClient
        ): SpeakerRepository {
            // SpeakerRepositoryImpl receives the local source first and the remote one second; no
            // ApiClient reaches the repository directly.
            return SpeakerRepositoryImpl(
                SpeakerLocalDataSource(appDatabase, appExecutors),
                SpeakerRemoteDataSource(appExecutors, networkHandler)
            )
        }

        @JvmStatic
        @Provides
        fun provideSponsorsLocalRepository(
            appExecutors: AppExecutors,
            appDatabase: AppDatabase
        ): SponsorsRepository {
            // Returns the concrete class rather than an interface, so injection points must ask
            // for SponsorsRepository by that name.
            return SponsorsRepository(appDatabase, appExecutors)
        }

        /**
         * Depends on the SponsorsRepository from provideSponsorsLocalRepository, so any change to that
         * provider also changes this one.
         */
        @JvmStatic
        @Provides
        fun provideSponsorsRepository(
            app: IEventApp,
            networkHandler: ApiClient,
            mSponsorLocalRepo: SponsorsRepository
        ): SponsorsFetcher {
            // Besides the network client and local repository, the fetcher also receives the
            // IEventApp application object, which the graph has to supply.
            return SponsorsFetcherImpl(app, networkHandler, mSponsorLocalRepo)
        }

        @JvmStatic
        @Provides
        fun provideSurveyLocalRepository(
            appExecutors: AppExecutors,
            appDatabase: AppDatabase
        ): SurveyStateRepository {
            // Survey start state comes from the database only; this is the SurveyStateRepository
            // type that MainPresenter takes in its constructor.
            return SurveyStateRepositoryImpl(appDatabase, appExecutors)
        }

        @JvmStatic
        @Provides
        fun provideWelcomeRepository(
            appExecutors: AppExecutors,
            appDatabase: AppDatabase,
            networkHandler: ApiClient
        ): WelcomeRepository {
            // Welcome data follows the same local-then-remote construction as agenda and contacts.
            return WelcomeRepositoryImpl(
                WelcomeLocalDataSource(appDatabase, appExecutors),
                WelcomeRemoteDataSource(appExecutors, networkHandler))
        }
    }
}
