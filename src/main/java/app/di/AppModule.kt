/*
 * Supplies the Dagger bindings for the app's data layer, with a Room database and Firebase clients
 * at the root and repositories, managers and the ApiClient built on top of them. Providers marked
 * @Singleton are created once per component; the others build a new object on every injection. For
 * example, each AdsSource gets its own AdsLocalRepo, and each ApiClient gets its own UserSession,
 * UserSessionChecker and StatsTracker. The poll, survey, ads, notification and LinkedIn
 * repositories all take an ApiClient, so they reach the network through the session and checker
 * chain it carries.
 */
package app.di

import androidx.room.Room
import ads.AdsLocalRepo
import ads.AdsRepository
import ads.AdsSource
import app.banner.BannerManager
import app.banner.ThemeManager
import app.chat.ChatRepository
import app.chat.FirestoreChatRepository
import app.data.AttendeeProfileRepository
import app.data.AutoLoginAction
import app.data.FirebaseAutoLogin
import app.data.GeneralRepository
import app.data.GeneralRepositoryImpl
import app.data.LinkedInService
import app.data.NetworkUserChecker
import app.data.UserSession
import app.data.UserSessionChecker
import app.data.UserSessionImpl
import app.data.local.AppRepository
import executors.AppExecutors
import app.storage.KeyValueRepo
import app.notifications.firestore.FirestoreNotificationRepository
import app.notifications.firestore.NotificationRepository
import app.notify.NotificationHelper
import app.poll.PollRepository as PollLocalRepository
import app.polls.PollRepository
import app.polls.PollRepositoryImpl
import stats.StatsTracker
import app.user.UserRepository
import com.prinonor.ievent_remastered.IEventApp
import com.prinonor.ievent_remastered.database.AppDatabase
import com.prinonor.ievent_remastered.network.ApiClient
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.greenrobot.eventbus.EventBus
import survey.SurveyRepository
import survey.api.SurveyApi
import survey.api.SurveyApiImpl

@Module
class AppModule {

    /**
     * Unscoped, so each request yields a new AdsLocalRepo, although every one of them wraps the
     * same singleton database.
     */
    @Provides
    fun provideAdsLocalRepo(
        appExecutors: AppExecutors,
        appDatabase: AppDatabase
    ): AdsLocalRepo {
        // The constructor takes the database first and the executors second, which is the reverse
        // of this method's parameter order.
        return AdsLocalRepo(appDatabase, appExecutors)
    }

    /**
     * Binds the AdsSource interface to AdsRepository, which pairs the network client with the
     * local ads store.
     */
    @Provides
    fun provideAdsRepo(
        networkHandler: ApiClient,
        mAdsLocalRepo: AdsLocalRepo
    ): AdsSource {
        return AdsRepository(networkHandler, mAdsLocalRepo)
    }

    @Provides
    fun provideBannerManager(
        appExecutors: AppExecutors,
        appDatabase: AppDatabase
    ): BannerManager {
        return BannerManager(appDatabase, appExecutors)
    }

    @Provides
    @Singleton
    fun provideAppDatabase(app: IEventApp): AppDatabase {
        // With fallbackToDestructiveMigration, Room drops and recreates the tables when it finds
        // no migration path for a schema version change, so the locally stored data is lost.
        return Room.databaseBuilder(
            app,
            AppDatabase::class.java,
            "ievent-remastered-database.db"
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Unscoped, so every consumer receives its own AppExecutors instance.
     */
    @Provides
    fun provideAppExecutors(): AppExecutors {
        return AppExecutors()
    }

    @Provides
    fun provideThemeManager(
        appExecutors: AppExecutors,
        appDatabase: AppDatabase
    ): ThemeManager {
        return ThemeManager(appDatabase, appExecutors)
    }

    /**
     * Binds UserSessionChecker to NetworkUserChecker, which is built from the application and a
     * UserSession that is requested separately from the one given to ApiClient.
     */
    @Provides
    fun provideAuthRepository(
        app: IEventApp,
        appExecutors: AppExecutors,
        appDatabase: AppDatabase,
        userSessionRepo: UserSession
    ): UserSessionChecker {
        return NetworkUserChecker(app, userSessionRepo)
    }

    /**
     * No scope is needed here, because EventBus.getDefault() returns the process-wide default bus,
     * so all injectees share one bus.
     */
    @Provides
    fun provideEventBus(): EventBus {
        return EventBus.getDefault()
    }

    /**
     * Provides instance of [FirebaseAuth].
     *
     * @return an instance of [FirebaseAuth].
     */
    @Provides
    @Singleton
    fun provideFirebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Provides instance of [FirebaseFirestore].
     *
     * @param IEventApp an instance of [IEventApp].
     * @return an instance of [FirebaseFirestore].
     */
    @Provides
    @Singleton
    fun provideFirebaseFirestore(
        IEventApp: IEventApp
    ): FirebaseFirestore {
        return FirebaseFirestore.getInstance()
    }

    /**
     * Provides an implementation of [AutoLoginAction] interface. This doesn't require any context.
     *
     * @param mFirestoreInstance instance of [FirebaseAuth] to perform auto login actions.
     * @return an implementation of [AutoLoginAction] interface.
     */
    @Provides
    @Singleton
    fun provideAuthDataSource(
        mFirestoreInstance: FirebaseAuth
    ): AutoLoginAction {
        return FirebaseAutoLogin(mFirestoreInstance)
    }

    /**
     * Provides an implementation of [ChatRepository] interface. This doesn't require any context.
     *
     * @param mFirestoreInstance instance of [FirebaseFirestore] to perform chat actions.
     * @return an implementation of [ChatRepository] interface.
     */
    @Provides
    @Singleton
    fun provideFirestoreDataSource(
        mFirestoreInstance: FirebaseFirestore
    ): ChatRepository {
        return FirestoreChatRepository(mFirestoreInstance)
    }

    /**
     * Each GeneralRepository also gets a new AppRepository, constructed inline rather than taken
     * from the graph.
     */
    @Provides
    fun provideUserRepo(
        app: IEventApp,
        appExecutors: AppExecutors,
        appDatabase: AppDatabase,
        networkHandler: ApiClient
    ): GeneralRepository {
        return GeneralRepositoryImpl(
            app,
            appExecutors,
            appDatabase,
            networkHandler,
            AppRepository(appDatabase, appExecutors)
        )
    }

    /**
     * A singleton, so every UserSessionImpl built by the unscoped provider below wraps this same
     * key-value store.
     */
    @Provides
    @Singleton
    fun provideKeyValueRepo(
        appExecutors: AppExecutors,
        appDatabase: AppDatabase
    ): KeyValueRepo {
        return KeyValueRepo(appExecutors, appDatabase)
    }

    /**
     * Singleton local store shared by LinkedInService and by any other class that injects
     * UserRepository.
     */
    @Provides
    @Singleton
    fun provideAppLinkedInLocalDataSource(
        appExecutors: AppExecutors,
        appDatabase: AppDatabase
    ): UserRepository {
        return UserRepository(appDatabase, appExecutors)
    }

    /**
     * Because this is a singleton while ApiClient is unscoped, LinkedInService keeps the ApiClient
     * instance that existed when it was first created.
     */
    @Provides
    @Singleton
    fun provideAppLinkedInRepo(
        app: IEventApp,
        networkHandler: ApiClient,
        appLinkedInLocalDataSource: UserRepository
    ): AttendeeProfileRepository {
        return LinkedInService(app, networkHandler, appLinkedInLocalDataSource)
    }

    /**
     * Each request builds a full chain: a new UserSessionImpl, a NetworkUserChecker holding a
     * second UserSessionImpl, and a new StatsTracker. Both sessions wrap the same singleton
     * KeyValueRepo.
     */
    @Provides
    fun provideNetworkHandler(
        app: IEventApp,
        userSessionRepo: UserSession,
        authRepository: UserSessionChecker,
        uploadResultHelper: StatsTracker
    ): ApiClient {
        return ApiClient(app, userSessionRepo, authRepository, uploadResultHelper)
    }

    @Provides
    fun provideEventRepo(): NotificationHelper {
        return NotificationHelper()
    }

    /**
     * Binds NotificationRepository to a Firestore-backed implementation that also holds the
     * ApiClient and the executors.
     */
    @Provides
    fun provideSurveyRepo(
        networkHandler: ApiClient,
        appExecutors: AppExecutors,
        mFirestoreInstance: FirebaseFirestore
    ): NotificationRepository {
        return FirestoreNotificationRepository(
            appExecutors,
            networkHandler,
            mFirestoreInstance
        )
    }

    /**
     * PollLocalRepository is the import alias for app.poll.PollRepository, which is a different
     * type from the app.polls.PollRepository returned here.
     */
    @Provides
    fun providePollRepo(
        networkHandler: ApiClient,
        pollLocalRepository: PollLocalRepository,
        appExecutors: AppExecutors
    ): PollRepository {
        return PollRepositoryImpl(
            networkHandler,
            pollLocalRepository,
            appExecutors
        )
    }

    /**
     * SurveyApiImpl combines remote calls through ApiClient with the local SurveyRepository.
     */
    @Provides
    fun provideSurveyRemoteRepo(
        networkHandler: ApiClient,
        surveyLocalRepository: SurveyRepository
    ): SurveyApi {
        return SurveyApiImpl(
            networkHandler,
            surveyLocalRepository
        )
    }

    /**
     * Unscoped, so each ApiClient built above gets its own StatsTracker.
     */
    @Provides
    fun provideUploadResultHelper(): StatsTracker {
        return StatsTracker()
    }

    /**
     * UserSessionImpl is constructed only from the singleton KeyValueRepo.
     */
    @Provides
    fun provideUserSessionRepo(
        appExecutors: AppExecutors,
        appDatabase: AppDatabase,
        keyValuePairRepo: KeyValueRepo
    ): UserSession {
        return UserSessionImpl(keyValuePairRepo)
    }
}
