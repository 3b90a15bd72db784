/*
 * Builds the app's object graph with Dagger and supplies it to the application, its two activities
 * and their fragments and dialogs. A Builder binds the IEventApp. The constructor fills a set of
 * providers in dependency order, and inject() pushes those objects into the application.
 * Long-lived services sit behind DoubleCheck-wrapped providers, so each one is built once per
 * component on first use, while presenters and most repositories are rebuilt by helper methods on
 * every call. One inner subcomponent serves each activity, and each is reached through class-keyed
 * maps read by a DispatchingAndroidInjector. Fragment-level subcomponents hold no state of their
 * own and read the outer providers and helpers directly.
 */
package app.di;

import com.prinonor.ievent_remastered.IEventApp;
import com.prinonor.ievent_remastered.IEventAppMembersInjector;
import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;
import com.prinonor.ievent_remastered.ui.auth.AuthActivity;
import com.prinonor.ievent_remastered.ui.auth.AuthActivity_MembersInjector;
import com.prinonor.ievent_remastered.ui.auth.AuthModule_AttendeesFragment$AttendeesFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.auth.AuthModule_LoginFragment$LoginFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.auth.AuthModule_PreSplashFragment$PreSplashFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.auth.AuthModule_ProvideAnalyticsRepositoryFactory;
import com.prinonor.ievent_remastered.ui.auth.AuthModule_ProvideAttendeesRepositoryFactory;
import com.prinonor.ievent_remastered.ui.auth.AuthModule_SplashFragment$SplashFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.auth.AuthModule_WebViewFragmentFragment$WebViewFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.auth.AuthPresenter;
import com.prinonor.ievent_remastered.ui.auth.login.LoginFragment;
import com.prinonor.ievent_remastered.ui.auth.login.LoginFragment_Factory;
import com.prinonor.ievent_remastered.ui.auth.login.LoginFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.auth.login.LoginPresenter;
import com.prinonor.ievent_remastered.ui.auth.preSplash.PreSplashFragment;
import com.prinonor.ievent_remastered.ui.auth.preSplash.PreSplashFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.auth.preSplash.PreSplashPresenter;
import com.prinonor.ievent_remastered.ui.auth.splash.SplashFragment;
import com.prinonor.ievent_remastered.ui.auth.splash.SplashFragment_Factory;
import com.prinonor.ievent_remastered.ui.auth.splash.SplashFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.auth.splash.SplashPresenter;
import com.prinonor.ievent_remastered.ui.base.BaseActivity_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.LoginDialog;
import com.prinonor.ievent_remastered.ui.main.LoginDialog_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.MainActivity;
import com.prinonor.ievent_remastered.ui.main.MainActivity_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.MainModule_AgendaDetailFragment$AgendaDetailFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_AgendaFragment$AgendaFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_AgendaViewSpeakerFragment$AgendaViewSpeakerFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_AskQuestionFragment$AskQuestionFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_AttendeesDetailFragment$AttendeesDetailFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_AttendeesFragment$AttendeesFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_BookmarkFragment$BookmarksFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_ChatFragment$ChatFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_ContactFragment$ContactFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_GeneralDialogFragment$GeneralDialogSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_HotelInfoFragment$HotelInfoFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_InviteFragment$InviteFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_LogiDialogFragment$LoginDialogSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_MapFragment$MapFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_NotificationFragment$NotificationFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_PasscodeDialogFragment$PasscodeDialogSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_PdfFragment$PDFViewerFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_PollsFragment$PollsFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideAgendaRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideAnalyticsRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideAttendeesRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideBookmarkLocalRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideContactRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideHotelInfoLocalRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideHotelInfoRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideMapRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideSpeakersRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideSponsorsLocalRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideSponsorsRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideSurveyLocalRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_ProvideWelcomeRepositoryFactory;
import com.prinonor.ievent_remastered.ui.main.MainModule_QuestionsFragment$QuestionsFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_SpeakersAdvisoryFragment$SpeakersAdvisoryFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_SpeakersDetailFragment$SpeakerDetailFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_SpeakersFragment$SpeakersFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_SponsorsDetailFragment$SponsorsDetailFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_SponsorsFragment$SponsorsFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_SurveyFragment$SurveyFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_SurveyQuestionFragment$SurveyQuestionFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_SurveyStartedFragment$SurveyStartedFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_WebViewFragmentFragment$WebViewFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainModule_WelcomeFragment$WelcomeFragmentSubcomponent;
import com.prinonor.ievent_remastered.ui.main.MainPresenter;
import com.prinonor.ievent_remastered.ui.main.agenda.AgendaFragment;
import com.prinonor.ievent_remastered.ui.main.agenda.AgendaFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.agenda.AgendaPresenter;
import com.prinonor.ievent_remastered.ui.main.agenda.detail.AgendaDetailFragment;
import com.prinonor.ievent_remastered.ui.main.agenda.detail.AgendaDetailFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.agenda.detail.AgendaDetailPresenter;
import com.prinonor.ievent_remastered.ui.main.agenda.detail.agenda_view_speaker_detail.AgendaViewSpeakerFragment;
import com.prinonor.ievent_remastered.ui.main.agenda.detail.agenda_view_speaker_detail.AgendaViewSpeakerFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.agenda.detail.agenda_view_speaker_detail.AgendaViewSpeakerPresenter;
import com.prinonor.ievent_remastered.ui.main.agenda.detail.ask_question.AskQuestionFragment;
import com.prinonor.ievent_remastered.ui.main.agenda.detail.ask_question.AskQuestionFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.agenda.detail.ask_question.AskQuestionPresenter;
import com.prinonor.ievent_remastered.ui.main.agenda.detail.pdf.PDFViewerFragment;
import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment;
import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment_Factory;
import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.attendees.AttendeesPresenter;
import com.prinonor.ievent_remastered.ui.main.attendees.detail.AttendeeDetailPresenter;
import com.prinonor.ievent_remastered.ui.main.attendees.detail.AttendeesDetailFragment;
import com.prinonor.ievent_remastered.ui.main.attendees.detail.AttendeesDetailFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.bookmark.BookmarksFragment;
import com.prinonor.ievent_remastered.ui.main.bookmark.BookmarksFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.bookmark.BookmarksPresenter;
import com.prinonor.ievent_remastered.ui.main.chat.ChatFragment;
import com.prinonor.ievent_remastered.ui.main.chat.ChatFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.chat.ChatPresenter;
import com.prinonor.ievent_remastered.ui.main.contact.ContactFragment;
import com.prinonor.ievent_remastered.ui.main.contact.ContactFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.contact.ContactPresenter;
import com.prinonor.ievent_remastered.ui.main.dialog.GeneralDialog;
import com.prinonor.ievent_remastered.ui.main.dialog.GeneralDialogPresenter;
import com.prinonor.ievent_remastered.ui.main.dialog.GeneralDialog_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.dialog.PasscodeDialog;
import com.prinonor.ievent_remastered.ui.main.dialog.PasscodeDialog_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.hotelInfo.HotelInfoFragment;
import com.prinonor.ievent_remastered.ui.main.hotelInfo.HotelInfoFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.hotelInfo.HotelInfoPresenter;
import com.prinonor.ievent_remastered.ui.main.invite.InviteFragment;
import com.prinonor.ievent_remastered.ui.main.invite.InviteFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.invite.InvitePresenter;
import com.prinonor.ievent_remastered.ui.main.map.MapFragment;
import com.prinonor.ievent_remastered.ui.main.map.MapFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.map.MapPresenter;
import com.prinonor.ievent_remastered.ui.main.notification.NotificationFragment;
import com.prinonor.ievent_remastered.ui.main.notification.NotificationFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.notification.NotificationPresenter;
import com.prinonor.ievent_remastered.ui.main.speakers.SpeakersList.SpeakersFragment;
import com.prinonor.ievent_remastered.ui.main.speakers.SpeakersList.SpeakersFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.speakers.SpeakersList.SpeakersPresenter;
import com.prinonor.ievent_remastered.ui.main.speakers.detail.SpeakerDetailFragment;
import com.prinonor.ievent_remastered.ui.main.speakers.detail.SpeakerDetailFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.speakers.detail.SpeakerDetailPresenter;
import com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory.SpeakersAdvisoryFragment;
import com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory.SpeakersAdvisoryFragment_Factory;
import com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory.SpeakersAdvisoryFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.speakers.speakers_advisory.SpeakersAdvisoryPresenter;
import com.prinonor.ievent_remastered.ui.main.sponsors.SponsorsFragment;
import com.prinonor.ievent_remastered.ui.main.sponsors.SponsorsFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.sponsors.SponsorsPresenter;
import com.prinonor.ievent_remastered.ui.main.sponsors.detail.SponsorsDetailFragment;
import com.prinonor.ievent_remastered.ui.main.sponsors.detail.SponsorsDetailFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.sponsors.detail.SponsorsDetailPresenter;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.PollsFragment;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.PollsFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.PollsPresenter;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions.QuestionsFragment;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions.QuestionsFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.polls.questions.QuestionsPresenter;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.SurveyFragment;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.SurveyFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.SurveyPresenter;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions.SurveyQuestionFragment;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions.SurveyQuestionFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.questions.SurveyQuestionPresenter;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted.SurveyStartedFragment;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted.SurveyStartedFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.surveyAndPollsClasses.survey.surveyStarted.SurveyStartedPresenter;
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment;
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment_Factory;
import com.prinonor.ievent_remastered.ui.main.webView.WebViewFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.webView.WebViewPresenter;
import com.prinonor.ievent_remastered.ui.main.welcome.WelcomeFragment;
import com.prinonor.ievent_remastered.ui.main.welcome.WelcomeFragment_MembersInjector;
import com.prinonor.ievent_remastered.ui.main.welcome.WelcomePresenter;
import com.google.common.collect.ImmutableMap;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import executors.AppExecutors;
import stats.StatsTracker;
import app.storage.KeyValueRepo;
import app.data.UserSession;
import app.data.UserSessionChecker;
import app.data.AutoLoginAction;
import app.data.GeneralRepository;
import app.data.AttendeeProfileRepository;
import app.notify.NotificationHelper;
import app.notifications.firestore.NotificationRepository;
import app.user.UserRepository;
import app.banner.BannerManager;
import app.banner.ThemeManager;
import app.chat.ChatRepository;
import app.poll.PollRepository;
import app.poll.PollRepository_Factory;
import app.sponsors.SponsorsFetcher;
import speakers.SpeakerRepository;
import app.attendees.AttendeesDataSource;
import bookmarks.BookmarkRepository;
import app.map.LocationSource;
import app.hotel.HotelInfoContract;
import ads.AdsSource;
import ads.AdsLocalRepo;
import agenda.AgendaDataSource;
import analytics.AnalyticsDataSource;
import contact.ContactRepository;
import data.HotelRepository;
import repository.WelcomeRepository;
import sponsors.SponsorsRepository;
import survey.SurveyRepository;
import survey.SurveyRepository_Factory;
import survey.api.SurveyApi;
import survey.api.SurveyStateRepository;
import org.greenrobot.eventbus.EventBus;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.Map;

/**
 * Instances come only from Builder.build(), because the constructor is private. The app field
 * keeps the bound application for the whole life of the component. Besides seeding appProvider, it
 * is read directly by MainSubcomponentImpl.sponsorsFetcher(). Every provider field below belongs
 * to one component, so two components hold two independent sets of singletons.
 */
public final class AppComponentImpl implements AppComponent {
  private final IEventApp app;

  /**
   * This provider is not memoized. Every get() allocates a new AuthSubcomponentFactoryImpl, which
   * has no fields, so repeated lookups cost only an allocation. Each of its create() calls still
   * yields a separate AuthSubcomponentImpl.
   */
  private Provider<AuthSubcomponent.AuthSubcomponentFactory> authSubcomponentFactoryProvider;

  /**
   * This has the same shape as the auth entry. Every get() returns a fresh, stateless
   * MainSubcomponentFactoryImpl, and each create() on it sets up a new MainSubcomponentImpl with
   * its own 29 fragment and dialog factory providers.
   */
  private Provider<MainSubcomponent.MainSubcomponentFactory> mainSubcomponentFactoryProvider;

  /**
   * InstanceFactory wraps the bound application, so every get() returns that same object.
   * Factories that need the application take this provider, not the field.
   */
  private Provider<IEventApp> appProvider;

  /**
   * This is memoized and is the first service assigned, because almost every factory and helper
   * below takes it. Several member injectors hand this AppExecutors to members named session,
   * preferences, helper or dependency.
   */
  private Provider<AppExecutors> appExecutorsProvider;

  /**
   * This database is memoized and built from the module and appProvider. Helper methods in every
   * subcomponent call get() on it, and all of them receive the one instance.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  /**
   * The only reader in this class is the UserSession factory at the userSessionProvider
   * assignment. The value is built from the executors and database providers.
   */
  private Provider<KeyValueRepo> keyValueRepoProvider;

  /**
   * The UserSessionChecker and ApiClient factories read this provider, so it must be assigned
   * before both of them in initialize().
   */
  private Provider<UserSession> userSessionProvider;

  /**
   * This is read by the ApiClient factory and, through get(), by the AuthPresenter and
   * LoginPresenter helpers in the auth subcomponent.
   */
  private Provider<UserSessionChecker> userSessionCheckerProvider;

  /**
   * Its only reader here is the ApiClient factory.
   */
  private Provider<StatsTracker> statsTrackerProvider;

  /**
   * The memoized ApiClient sits downstream of the session chain of KeyValueRepo, UserSession and
   * UserSessionChecker, plus StatsTracker. Almost every module-provided repository helper and both
   * BaseActivity injections read it.
   */
  private Provider<ApiClient> apiClientProvider;

  /**
   * Its only reader in this class is injectApplication().
   */
  private Provider<NotificationHelper> notificationHelperProvider;

  /**
   * This Firestore instance is memoized and is read by the notification and chat repository
   * factories. AttendeesDetailFragment also takes it directly through setFirestore.
   */
  private Provider<FirebaseFirestore> firestoreProvider;

  /**
   * This is read by injectApplication(), mainPresenter() and notificationPresenter(), and all
   * three share the one instance.
   */
  private Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * The user repository is handed to the application as injectLinkedInLocalRepo and to the
   * AttendeeProfileRepository factory. The notification, polls, questions and all three survey
   * presenters read it too.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Its only reader here is the AutoLoginAction factory.
   */
  private Provider<FirebaseAuth> firebaseAuthProvider;

  /**
   * This is shared by AuthPresenter and MainPresenter, so both activities see the same auto-login
   * object.
   */
  private Provider<AutoLoginAction> autoLoginActionProvider;

  /**
   * LoginFragment receives this ThemeManager under injectHelper, SplashFragment under
   * injectNavigator, and MainActivity under injectAppTheme.
   */
  private Provider<ThemeManager> themeManagerProvider;

  /**
   * This is one of the most widely read singletons. The attendees, login, splash, agenda detail,
   * attendee detail, invite, main and general dialog presenters all receive it.
   */
  private Provider<GeneralRepository> generalRepositoryProvider;

  /**
   * This is memoized. Its factory takes both ApiClient and UserRepository, so it must follow both
   * of them in initialize().
   */
  private Provider<AttendeeProfileRepository> attendeeProfileRepositoryProvider;

  /**
   * This is memoized, so every fragment, dialog and MainActivity that takes an EventBus gets the
   * same instance from this component.
   */
  private Provider<EventBus> eventBusProvider;

  /**
   * This is read by the AdsSource factory and by generalDialogPresenter().
   */
  private Provider<AdsLocalRepo> adsLocalRepoProvider;

  /**
   * Its only reader in this class is splashPresenter().
   */
  private Provider<AdsSource> adsSourceProvider;

  /**
   * This is shared by the login, splash, ask question, attendee detail, chat and notification
   * presenters.
   */
  private Provider<ChatRepository> chatRepositoryProvider;

  /**
   * Its only reader here is MainActivity's injectAppAds.
   */
  private Provider<BannerManager> bannerManagerProvider;

  /**
   * The type is PollRepository from the app.poll package, which is distinct from the
   * app.polls.PollRepository held in the next field.
   */
  private Provider<PollRepository> pollRepositoryProvider;

  /**
   * The fully qualified name is needed because the simple name PollRepository is already bound by
   * the app.poll import. The value is memoized and is read by PollsPresenter and
   * QuestionsPresenter.
   */
  private Provider<app.polls.PollRepository> pollsRepositoryProvider;

  /**
   * This provider is not memoized, and its only reader here is SurveyApiFactory. The
   * SurveyRepository handed straight to SurveyQuestionPresenter comes from surveyRepository()
   * instead.
   */
  private Provider<SurveyRepository> surveyRepositoryProvider;

  /**
   * This is memoized and shared by the survey, survey question and survey started presenters.
   */
  private Provider<SurveyApi> surveyApiProvider;

  /**
   * The field is set before initialize() runs. Assigning providers builds nothing yet, because
   * DoubleCheck defers every factory call until the first get().
   */
  private AppComponentImpl(AppModule appModuleParam, IEventApp appParam) {
    this.app = appParam;
    initialize(appModuleParam, appParam);

  }

  /**
   * The root map holds only the two activities; fragment and dialog entries live in the
   * subcomponent maps. ImmutableMap.of throws on a duplicate key and on a null value, so both
   * provider fields must already be assigned by initialize() when this runs. The raw Provider casts
   * let the typed provider fields sit under the wildcard value type.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>of(AuthActivity.class, ((Provider) authSubcomponentFactoryProvider), MainActivity.class, ((Provider) mainSubcomponentFactoryProvider));
  }

  /**
   * Each call builds a new PollRepository from the shared database and executors. Its only caller
   * is questionsPresenter(), so each QuestionsFragment injection gets its own object, apart from
   * whatever pollRepositoryProvider's factory hands out.
   */
  private PollRepository pollRepository() {
    return new PollRepository(appDatabaseProvider.get(), appExecutorsProvider.get());
  }

  /**
   * Each call builds a new SurveyRepository over the shared database and executors. Its only
   * caller is surveyQuestionPresenter(), which takes it in addition to the SurveyApi.
   */
  private SurveyRepository surveyRepository() {
    return new SurveyRepository(appDatabaseProvider.get(), appExecutorsProvider.get());
  }

  /**
   * The android injector goes in first and is built over the root map. At this level, therefore,
   * only AuthActivity and MainActivity can be resolved, and fragment classes resolve through the
   * activity-level injectors. The remaining five members are memoized singletons;
   * injectLinkedInLocalRepo receives the UserRepository. The method returns the same instance it
   * was given.
   */
  private IEventApp injectApplication(IEventApp instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    IEventAppMembersInjector.injectNetworkHandler(instance, apiClientProvider.get());
    IEventAppMembersInjector.injectNotificationHandler(instance, notificationHelperProvider.get());
    IEventAppMembersInjector.injectAppDatabase(instance, appDatabaseProvider.get());
    IEventAppMembersInjector.injectNotificationRepo(instance, notificationRepositoryProvider.get());
    IEventAppMembersInjector.injectLinkedInLocalRepo(instance, userRepositoryProvider.get());
    return instance;
  }

  /**
   * Each call returns a new Builder, and each build() returns a new component with its own
   * memoized providers. Two components built for one app would therefore hold two databases, two
   * ApiClients and so on.
   */
  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new DispatchingAndroidInjector over a freshly built two-entry map, and the
   * second map argument is always empty. Inner subcomponents declare their own method of this
   * name, so their calls do not reach this one.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
  }

  /**
   * Order matters here. Each DoubleCheck line passes provider fields by value, so a field read
   * before its own assignment would reach its factory as null. For example, the ApiClient line
   * needs userSessionProvider and userSessionCheckerProvider, which in turn need
   * keyValueRepoProvider, and all three are assigned above it. The two subcomponent providers come
   * first and depend on no other field.
   */
  private void initialize(final AppModule appModuleParam, final IEventApp appParam) {
    // This anonymous Provider lets get() construct an inner-class factory bound to this component.
    // The root, auth and main injector maps all reach it through their AuthActivity entry.
    this.authSubcomponentFactoryProvider = new Provider<AuthSubcomponent.AuthSubcomponentFactory>() {
      @Override
      public AuthSubcomponent.AuthSubcomponentFactory get() {
        return new AuthSubcomponentFactoryImpl();
      }
    };
    // This is the MainActivity counterpart, read by the MainActivity entry of all three injector
    // maps.
    this.mainSubcomponentFactoryProvider = new Provider<MainSubcomponent.MainSubcomponentFactory>() {
      @Override
      public MainSubcomponent.MainSubcomponentFactory get() {
        return new MainSubcomponentFactoryImpl();
      }
    };
    // InstanceFactory wraps an object that already exists, so unlike the DoubleCheck lines below
    // there is nothing to build later.
    this.appProvider = InstanceFactory.create(appParam);
    // DoubleCheck.provider calls the wrapped factory once, on the first get(), caches the value,
    // and guards that first call with locking so concurrent callers still see one instance. Each
    // DoubleCheck line below follows this pattern, so at runtime objects are built in order of
    // first use, not in the order of these lines.
    this.appExecutorsProvider = DoubleCheck.provider(ApplicationModule_ProvideAppExecutorsFactory.create(appModuleParam));
    // This needs appProvider, which the line above the executors assignment has already set.
    this.appDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(appModuleParam, appProvider));
    this.keyValueRepoProvider = DoubleCheck.provider(KeyValueRepoFactory.create(appModuleParam, appExecutorsProvider, appDatabaseProvider));
    // The UserSession factory takes executors, database and key-value providers, so this line must
    // stay below all three.
    this.userSessionProvider = DoubleCheck.provider(UserSessionFactory.create(appModuleParam, appExecutorsProvider, appDatabaseProvider, keyValueRepoProvider));
    this.userSessionCheckerProvider = DoubleCheck.provider(NetworkModule_ProvideUserSessionCheckerFactory.create(appModuleParam, appProvider, appExecutorsProvider, appDatabaseProvider, userSessionProvider));
    this.statsTrackerProvider = DoubleCheck.provider(StatsTrackerFactory.create(appModuleParam));
    // The ApiClient is the deepest chain so far, taking the app, the session, the session checker
    // and the stats tracker. Every one of those is assigned above this line.
    this.apiClientProvider = DoubleCheck.provider(ApiClientFactory.create(appModuleParam, appProvider, userSessionProvider, userSessionCheckerProvider, statsTrackerProvider));
    this.notificationHelperProvider = DoubleCheck.provider(NotificationHelperFactory.create(appModuleParam));
    this.firestoreProvider = DoubleCheck.provider(FirestoreModule_ProvideFirestoreFactory.create(appModuleParam, appProvider));
    // The notification repository needs the ApiClient, executors and Firestore providers, so it
    // follows firestoreProvider.
    this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepositoryFactory.create(appModuleParam, apiClientProvider, appExecutorsProvider, firestoreProvider));
    this.userRepositoryProvider = DoubleCheck.provider(AppUserRepositoryFactory.create(appModuleParam, appExecutorsProvider, appDatabaseProvider));
    this.firebaseAuthProvider = DoubleCheck.provider(ConnectivityModule_ProvideFirebaseAuthFactory.create(appModuleParam));
    // AutoLoginAction depends only on FirebaseAuth, assigned on the line above.
    this.autoLoginActionProvider = DoubleCheck.provider(PreferencesModule_ProvideAutoLoginActionFactory.create(appModuleParam, firebaseAuthProvider));
    this.themeManagerProvider = DoubleCheck.provider(CacheModule_ProvideThemeManagerFactory.create(appModuleParam, appExecutorsProvider, appDatabaseProvider));
    this.generalRepositoryProvider = DoubleCheck.provider(GeneralRepositoryFactory.create(appModuleParam, appProvider, appExecutorsProvider, appDatabaseProvider, apiClientProvider));
    // AttendeeProfileRepository needs apiClientProvider and userRepositoryProvider, which are set
    // at the ApiClient and user repository lines.
    this.attendeeProfileRepositoryProvider = DoubleCheck.provider(AttendeeProfileRepositoryFactory.create(appModuleParam, appProvider, apiClientProvider, userRepositoryProvider));
    this.eventBusProvider = DoubleCheck.provider(ClockModule_ProvideEventBusFactory.create(appModuleParam));
    this.adsLocalRepoProvider = DoubleCheck.provider(UserModule_ProvideAdsLocalRepoFactory.create(appModuleParam, appExecutorsProvider, appDatabaseProvider));
    // AdsSource takes the ads local repository assigned on the previous line, plus the ApiClient.
    this.adsSourceProvider = DoubleCheck.provider(EventModule_ProvideAdsSourceFactory.create(appModuleParam, apiClientProvider, adsLocalRepoProvider));
    this.chatRepositoryProvider = DoubleCheck.provider(ChatRepositoryFactory.create(appModuleParam, firestoreProvider));
    this.bannerManagerProvider = DoubleCheck.provider(SessionModule_ProvideBannerManagerFactory.create(appModuleParam, appExecutorsProvider, appDatabaseProvider));
    // Unlike its neighbours, this field is assigned straight from PollRepository_Factory, with no
    // DoubleCheck.provider call around it. Its only reader in this class is the pollsRepositoryProvider
    // factory on the next line.
    this.pollRepositoryProvider = PollRepository_Factory.create(appDatabaseProvider, appExecutorsProvider);
    // PollRepositoryFactory yields the app.polls.PollRepository type. It takes apiClientProvider and
    // pollRepositoryProvider, so both must be assigned above this line.
    this.pollsRepositoryProvider = DoubleCheck.provider(PollRepositoryFactory.create(appModuleParam, apiClientProvider, pollRepositoryProvider, appExecutorsProvider));
    // This follows the same unwrapped pattern as pollRepositoryProvider: the provider is not
    // memoized and is passed only to SurveyApiFactory on the next line, which is why it must be
    // assigned first.
    this.surveyRepositoryProvider = SurveyRepository_Factory.create(appDatabaseProvider, appExecutorsProvider);
    // SurveyApi is memoized and takes the ApiClient and the unwrapped survey repository provider.
    this.surveyApiProvider = DoubleCheck.provider(SurveyApiFactory.create(appModuleParam, apiClientProvider, surveyRepositoryProvider));
  }

  @Override
  public void inject(IEventApp app) {
    injectApplication(app);
  }

  /**
   * The Builder holds the one binding that a component cannot be built without.
   */
  private static final class Builder implements AppComponent.Builder {
    private IEventApp app;

    @Override
    public Builder bindApplication(IEventApp app) {
      // Preconditions.checkNotNull throws at bind time when given null. The method returns this so
      // that the calls can be chained.
      this.app = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // checkBuilderRequirement throws when bindApplication was never called, so a component
      // cannot exist without its application. A fresh AppModule is made for each build, and this
      // builder offers no way to pass one in.
      Preconditions.checkBuilderRequirement(app, IEventApp.class);
      return new AppComponentImpl(new AppModule(), app);
    }
  }

  /**
   * The factory is stateless. create() rejects a null activity through checkNotNull and returns a
   * new AuthSubcomponentImpl on every call, so each AuthActivity injection sets up its own five
   * fragment factory providers.
   */
  private final class AuthSubcomponentFactoryImpl implements AuthSubcomponent.AuthSubcomponentFactory {
    @Override
    public AuthSubcomponent create(AuthActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AuthSubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent serves AuthActivity and the fragments it hosts. As an inner class it reads
   * the outer memoized providers directly, and its own fields hold only Providers that create
   * fragment-level factories. The presenter and repository helpers here are rebuilt on every call.
   */
  private final class AuthSubcomponentImpl implements AuthSubcomponent {
    private Provider<AuthModule_SplashFragment$SplashFragmentSubcomponent.Factory> splashFragmentSubcomponentFactoryProvider;

    private Provider<AuthModule_PreSplashFragment$PreSplashFragmentSubcomponent.Factory> preSplashFragmentSubcomponentFactoryProvider;

    private Provider<AuthModule_LoginFragment$LoginFragmentSubcomponent.Factory> loginFragmentSubcomponentFactoryProvider;

    private Provider<AuthModule_AttendeesFragment$AttendeesFragmentSubcomponent.Factory> attendeesFragmentSubcomponentFactoryProvider;

    private Provider<AuthModule_WebViewFragmentFragment$WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

    /**
     * The five factory providers are filled before any injectorFactories() call can read them.
     */
    private AuthSubcomponentImpl(AuthActivity activity) {
      initialize(activity);

    }

    /**
     * The current memoized executors, database and ApiClient go to the auth module's static
     * provide method. Nothing here caches the result, so authPresenter(), splashPresenter() and
     * webViewPresenter() each make their own call.
     */
    private AnalyticsDataSource analyticsRepository() {
      return AuthModule_ProvideAnalyticsRepositoryFactory.provideAnalyticsRepository(appExecutorsProvider.get(), appDatabaseProvider.get(), apiClientProvider.get());
    }

    /**
     * This takes the same three inputs as analyticsRepository(). Its only caller is
     * attendeesPresenter(), so each AttendeesFragment built on the auth side triggers one call.
     */
    private AttendeesDataSource attendeesRepository() {
      return AuthModule_ProvideAttendeesRepositoryFactory.provideAttendeesRepository(appExecutorsProvider.get(), appDatabaseProvider.get(), apiClientProvider.get());
    }

    /**
     * Each call yields a new presenter over a fresh attendeesRepository() result plus the memoized
     * general and attendee-profile repositories.
     */
    private AttendeesPresenter attendeesPresenter() {
      return new AttendeesPresenter(attendeesRepository(), generalRepositoryProvider.get(), attendeeProfileRepositoryProvider.get());
    }

    /**
     * The session checker and auto-login singletons are combined with one fresh analytics
     * repository. This runs once per AuthActivity injection.
     */
    private AuthPresenter authPresenter() {
      return new AuthPresenter(userSessionCheckerProvider.get(), autoLoginActionProvider.get(), analyticsRepository());
    }

    /**
     * This method shadows the outer one of the same name. Inside this class and the fragment
     * subcomponents nested in it, calls resolve here, so the injectors they install see the
     * seven-entry auth map instead of the two-entry root map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
    }

    /**
     * Each anonymous provider returns a new, stateless fragment-level factory on get(), and none
     * of them is memoized.
     */
    private void initialize(final AuthActivity activity) {
      this.splashFragmentSubcomponentFactoryProvider = new Provider<AuthModule_SplashFragment$SplashFragmentSubcomponent.Factory>() {
        @Override
        public AuthModule_SplashFragment$SplashFragmentSubcomponent.Factory get() {
          return new AuthSplashFragmentSubcomponentFactory();
        }
      };
      this.preSplashFragmentSubcomponentFactoryProvider = new Provider<AuthModule_PreSplashFragment$PreSplashFragmentSubcomponent.Factory>() {
        @Override
        public AuthModule_PreSplashFragment$PreSplashFragmentSubcomponent.Factory get() {
          return new AuthPreSplashFragmentSubcomponentFactory();
        }
      };
      this.loginFragmentSubcomponentFactoryProvider = new Provider<AuthModule_LoginFragment$LoginFragmentSubcomponent.Factory>() {
        @Override
        public AuthModule_LoginFragment$LoginFragmentSubcomponent.Factory get() {
          return new AuthLoginFragmentSubcomponentFactory();
        }
      };
      this.attendeesFragmentSubcomponentFactoryProvider = new Provider<AuthModule_AttendeesFragment$AttendeesFragmentSubcomponent.Factory>() {
        @Override
        public AuthModule_AttendeesFragment$AttendeesFragmentSubcomponent.Factory get() {
          return new AuthAttendeesFragmentSubcomponentFactory();
        }
      };
      this.webViewFragmentSubcomponentFactoryProvider = new Provider<AuthModule_WebViewFragmentFragment$WebViewFragmentSubcomponent.Factory>() {
        @Override
        public AuthModule_WebViewFragmentFragment$WebViewFragmentSubcomponent.Factory get() {
          return new AuthWebViewFragmentFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * All four arguments are memoized singletons, so successive LoginPresenter objects differ only
     * in identity.
     */
    private LoginPresenter loginPresenter() {
      return new LoginPresenter(userSessionCheckerProvider.get(), attendeeProfileRepositoryProvider.get(), generalRepositoryProvider.get(), chatRepositoryProvider.get());
    }

    /**
     * Four memoized services are combined with one fresh analytics repository. Among the auth
     * helpers, only this one reads adsSourceProvider.
     */
    private SplashPresenter splashPresenter() {
      return new SplashPresenter(generalRepositoryProvider.get(), attendeeProfileRepositoryProvider.get(), adsSourceProvider.get(), chatRepositoryProvider.get(), analyticsRepository());
    }

    /**
     * This returns a new presenter over one fresh analytics repository. Every auth WebViewFragment
     * injection calls it.
     */
    private WebViewPresenter webViewPresenter() {
      return new WebViewPresenter(analyticsRepository());
    }

    /**
     * The auth injector is installed first. The BaseActivity members receive singletons:
     * injectSession takes the AppExecutors, injectApiService the ApiClient, and injectDatabase the
     * AppDatabase. The AuthPresenter is the only new object made here.
     */
    private AuthActivity injectAuthActivity(AuthActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectSession(instance, appExecutorsProvider.get());
      BaseActivity_MembersInjector.injectApiService(instance, apiClientProvider.get());
      BaseActivity_MembersInjector.injectDatabase(instance, appDatabaseProvider.get());
      AuthActivity_MembersInjector.injectPresenter(instance, authPresenter());
      return instance;
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
      // There are seven entries: the two activities from the root map plus the five auth
      // fragments. builderWithExpectedSize only presizes, and build() throws on a repeated class
      // key. AttendeesFragment and WebViewFragment also appear in the separate main map, so which
      // factory handles those two classes depends on which subcomponent's injector does the
      // lookup.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(7).put(AuthActivity.class, (Provider) authSubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainSubcomponentFactoryProvider).put(SplashFragment.class, (Provider) splashFragmentSubcomponentFactoryProvider).put(PreSplashFragment.class, (Provider) preSplashFragmentSubcomponentFactoryProvider).put(LoginFragment.class, (Provider) loginFragmentSubcomponentFactoryProvider).put(AttendeesFragment.class, (Provider) attendeesFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).build();
    }

    @Override
    public void inject(AuthActivity authActivity) {
      injectAuthActivity(authActivity);
    }

    /**
     * Like every auth fragment factory, create() rejects null through checkNotNull and returns a
     * new subcomponent on each call.
     */
    private final class AuthSplashFragmentSubcomponentFactory implements AuthModule_SplashFragment$SplashFragmentSubcomponent.Factory {
      @Override
      public AuthModule_SplashFragment$SplashFragmentSubcomponent create(SplashFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AuthSplashFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This wires SplashFragment. Its helpers construct brand-new fragment objects through
     * no-argument factory methods and inject them in place, so a single inject(SplashFragment)
     * call produces several child fragments.
     */
    private final class AuthSplashFragmentSubcomponentImpl implements AuthModule_SplashFragment$SplashFragmentSubcomponent {
      private AuthSplashFragmentSubcomponentImpl(SplashFragment fragment) {
      }

      /**
       * Each call builds another AttendeesFragment and fully injects it before returning it.
       */
      private AttendeesFragment attendeesFragment() {
        return injectAttendeesFragment(AttendeesFragment_Factory.newInstance());
      }

      /**
       * setPreferences receives the AppExecutors singleton and setEventBus the shared EventBus.
       * The presenter comes from the enclosing subcomponent's attendeesPresenter(), so each
       * fragment gets its own presenter and repository.
       */
      private AttendeesFragment injectAttendeesFragment(AttendeesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AttendeesFragment_MembersInjector.setPresenter(instance, attendeesPresenter());
        AttendeesFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        AttendeesFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        return instance;
      }

      /**
       * This pulls in a new AttendeesFragment, the ThemeManager through injectHelper, and a fresh
       * LoginPresenter, after the auth injector is set.
       */
      private LoginFragment injectLoginFragment(LoginFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        LoginFragment_MembersInjector.injectAttendeesFragment(instance, attendeesFragment());
        LoginFragment_MembersInjector.injectHelper(instance, themeManagerProvider.get());
        LoginFragment_MembersInjector.injectPresenter(instance, loginPresenter());
        return instance;
      }

      /**
       * Worked count: attendeesFragment() runs twice here and once more inside loginFragment(), so
       * one call builds three separate AttendeesFragments, one LoginFragment and one
       * WebViewFragment, each with its own presenter. injectNavigator receives the ThemeManager
       * and injectHelper the AppExecutors.
       */
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SplashFragment_MembersInjector.injectNavigator(instance, themeManagerProvider.get());
        SplashFragment_MembersInjector.injectHelper(instance, appExecutorsProvider.get());
        SplashFragment_MembersInjector.injectAttendeesFragment(instance, attendeesFragment());
        SplashFragment_MembersInjector.injectPresenter(instance, splashPresenter());
        SplashFragment_MembersInjector.injectLoginFragment(instance, loginFragment());
        // injectAttendeesFragmentAlt receives a second, distinct AttendeesFragment, not the one
        // passed to injectAttendeesFragment a few lines above.
        SplashFragment_MembersInjector.injectAttendeesFragmentAlt(instance, attendeesFragment());
        SplashFragment_MembersInjector.injectWebViewFragment(instance, webViewFragment());
        return instance;
      }

      /**
       * The fragment receives a fresh WebViewPresenter and the shared EventBus.
       */
      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        WebViewFragment_MembersInjector.injectPresenter(instance, webViewPresenter());
        WebViewFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      private LoginFragment loginFragment() {
        return injectLoginFragment(LoginFragment_Factory.newInstance());
      }

      /**
       * WebViewFragment_Factory.create() yields the fragment itself, which is injected in place
       * before it is handed back; the other child fragments use newInstance() for this step.
       */
      private WebViewFragment webViewFragment() {
        return injectWebViewFragment(WebViewFragment_Factory.create());
      }

      @Override
      public void inject(SplashFragment fragment) {
        injectSplashFragment(fragment);
      }
    }

    /**
     * This has the same null check and per-call construction as the splash factory.
     */
    private final class AuthLoginFragmentSubcomponentFactory implements AuthModule_LoginFragment$LoginFragmentSubcomponent.Factory {
      @Override
      public AuthModule_LoginFragment$LoginFragmentSubcomponent create(LoginFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AuthLoginFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This repeats the attendees and login wiring of the splash subcomponent. A change to
     * LoginFragment's members therefore shows up in each copy, and every LoginFragment injection
     * builds one extra AttendeesFragment.
     */
    private final class AuthLoginFragmentSubcomponentImpl implements AuthModule_LoginFragment$LoginFragmentSubcomponent {
      private AuthLoginFragmentSubcomponentImpl(LoginFragment fragment) {
      }

      private AttendeesFragment attendeesFragment() {
        return injectAttendeesFragment(AttendeesFragment_Factory.newInstance());
      }

      private AttendeesFragment injectAttendeesFragment(AttendeesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AttendeesFragment_MembersInjector.setPresenter(instance, attendeesPresenter());
        AttendeesFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        AttendeesFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        return instance;
      }

      private LoginFragment injectLoginFragment(LoginFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        LoginFragment_MembersInjector.injectAttendeesFragment(instance, attendeesFragment());
        LoginFragment_MembersInjector.injectHelper(instance, themeManagerProvider.get());
        LoginFragment_MembersInjector.injectPresenter(instance, loginPresenter());
        return instance;
      }

      @Override
      public void inject(LoginFragment fragment) {
        injectLoginFragment(fragment);
      }
    }

    /**
     * create() rejects a null PreSplashFragment and returns a new subcomponent each time.
     */
    private final class AuthPreSplashFragmentSubcomponentFactory implements AuthModule_PreSplashFragment$PreSplashFragmentSubcomponent.Factory {
      @Override
      public AuthModule_PreSplashFragment$PreSplashFragmentSubcomponent create(PreSplashFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AuthPreSplashFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This is the deepest chain on the auth side. Injecting a PreSplashFragment builds a complete
     * SplashFragment, which in turn builds its own children.
     */
    private final class AuthPreSplashFragmentSubcomponentImpl implements AuthModule_PreSplashFragment$PreSplashFragmentSubcomponent {
      private AuthPreSplashFragmentSubcomponentImpl(PreSplashFragment fragment) {
      }

      private AttendeesFragment attendeesFragment() {
        return injectAttendeesFragment(AttendeesFragment_Factory.newInstance());
      }

      private AttendeesFragment injectAttendeesFragment(AttendeesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AttendeesFragment_MembersInjector.setPresenter(instance, attendeesPresenter());
        AttendeesFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        AttendeesFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        return instance;
      }

      private LoginFragment injectLoginFragment(LoginFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        LoginFragment_MembersInjector.injectAttendeesFragment(instance, attendeesFragment());
        LoginFragment_MembersInjector.injectHelper(instance, themeManagerProvider.get());
        LoginFragment_MembersInjector.injectPresenter(instance, loginPresenter());
        return instance;
      }

      /**
       * Worked count: splashFragment() builds one SplashFragment, which brings three
       * AttendeesFragments, one LoginFragment and one WebViewFragment. That makes six fragment
       * objects in all, plus a PreSplashPresenter from its no-argument constructor.
       */
      private PreSplashFragment injectPreSplashFragment(PreSplashFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        PreSplashFragment_MembersInjector.injectPresenter(instance, new PreSplashPresenter());
        PreSplashFragment_MembersInjector.injectSplashFragment(instance, splashFragment());
        return instance;
      }

      /**
       * The member order and sources match the splash subcomponent's copy. Here the method runs on
       * a fragment built by splashFragment(), not on one handed to inject().
       */
      private SplashFragment injectSplashFragment(SplashFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SplashFragment_MembersInjector.injectNavigator(instance, themeManagerProvider.get());
        SplashFragment_MembersInjector.injectHelper(instance, appExecutorsProvider.get());
        SplashFragment_MembersInjector.injectAttendeesFragment(instance, attendeesFragment());
        SplashFragment_MembersInjector.injectPresenter(instance, splashPresenter());
        SplashFragment_MembersInjector.injectLoginFragment(instance, loginFragment());
        SplashFragment_MembersInjector.injectAttendeesFragmentAlt(instance, attendeesFragment());
        SplashFragment_MembersInjector.injectWebViewFragment(instance, webViewFragment());
        return instance;
      }

      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        WebViewFragment_MembersInjector.injectPresenter(instance, webViewPresenter());
        WebViewFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      private LoginFragment loginFragment() {
        return injectLoginFragment(LoginFragment_Factory.newInstance());
      }

      /**
       * This makes a new SplashFragment through newInstance() and injects it before returning it.
       */
      private SplashFragment splashFragment() {
        return injectSplashFragment(SplashFragment_Factory.newInstance());
      }

      private WebViewFragment webViewFragment() {
        return injectWebViewFragment(WebViewFragment_Factory.create());
      }

      @Override
      public void inject(PreSplashFragment fragment) {
        injectPreSplashFragment(fragment);
      }
    }

    /**
     * create() rejects null and returns a new attendees subcomponent on each call.
     */
    private final class AuthAttendeesFragmentSubcomponentFactory implements AuthModule_AttendeesFragment$AttendeesFragmentSubcomponent.Factory {
      @Override
      public AuthModule_AttendeesFragment$AttendeesFragmentSubcomponent create(AttendeesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AuthAttendeesFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Only the attendees injector lives here, so injecting an AttendeesFragment builds no child
     * fragments.
     */
    private final class AuthAttendeesFragmentSubcomponentImpl implements AuthModule_AttendeesFragment$AttendeesFragmentSubcomponent {
      private AuthAttendeesFragmentSubcomponentImpl(AttendeesFragment fragment) {
      }

      private AttendeesFragment injectAttendeesFragment(AttendeesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AttendeesFragment_MembersInjector.setPresenter(instance, attendeesPresenter());
        AttendeesFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        AttendeesFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(AttendeesFragment fragment) {
        injectAttendeesFragment(fragment);
      }
    }

    /**
     * create() rejects null and returns a new web view subcomponent on each call.
     */
    private final class AuthWebViewFragmentFragmentSubcomponentFactory implements AuthModule_WebViewFragmentFragment$WebViewFragmentSubcomponent.Factory {
      @Override
      public AuthModule_WebViewFragmentFragment$WebViewFragmentSubcomponent create(WebViewFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AuthWebViewFragmentFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Only the web view injector lives here. It sets the injector, a fresh WebViewPresenter and
     * the shared EventBus, and builds no child fragment.
     */
    private final class AuthWebViewFragmentFragmentSubcomponentImpl implements AuthModule_WebViewFragmentFragment$WebViewFragmentSubcomponent {
      private AuthWebViewFragmentFragmentSubcomponentImpl(WebViewFragment fragment) {
      }

      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        WebViewFragment_MembersInjector.injectPresenter(instance, webViewPresenter());
        WebViewFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
      }
    }
  }

  /**
   * The factory is stateless. create() rejects a null MainActivity and returns a new
   * MainSubcomponentImpl every time.
   */
  private final class MainSubcomponentFactoryImpl implements MainSubcomponent.MainSubcomponentFactory {
    @Override
    public MainSubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainSubcomponentImpl(activity);
    }
  }

  /**
   * This subcomponent serves MainActivity and its 29 fragment and dialog classes. Each field is
   * the factory provider for one class in injectorFactories() beyond the two activities. The
   * helper methods rebuild presenters and module-provided repositories on every call while reading
   * the outer memoized singletons.
   */
  private final class MainSubcomponentImpl implements MainSubcomponent {
    private Provider<MainModule_SpeakersFragment$SpeakersFragmentSubcomponent.Factory> speakersFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_SpeakersAdvisoryFragment$SpeakersAdvisoryFragmentSubcomponent.Factory> speakersAdvisoryFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_SpeakersDetailFragment$SpeakerDetailFragmentSubcomponent.Factory> speakerDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_AgendaFragment$AgendaFragmentSubcomponent.Factory> agendaFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_InviteFragment$InviteFragmentSubcomponent.Factory> inviteFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_AgendaDetailFragment$AgendaDetailFragmentSubcomponent.Factory> agendaDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_AgendaViewSpeakerFragment$AgendaViewSpeakerFragmentSubcomponent.Factory> agendaViewSpeakerFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_WelcomeFragment$WelcomeFragmentSubcomponent.Factory> welcomeFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_AttendeesFragment$AttendeesFragmentSubcomponent.Factory> attendeesFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_PdfFragment$PDFViewerFragmentSubcomponent.Factory> pDFViewerFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_AttendeesDetailFragment$AttendeesDetailFragmentSubcomponent.Factory> attendeesDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ContactFragment$ContactFragmentSubcomponent.Factory> contactFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_SponsorsFragment$SponsorsFragmentSubcomponent.Factory> sponsorsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_SponsorsDetailFragment$SponsorsDetailFragmentSubcomponent.Factory> sponsorsDetailFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_HotelInfoFragment$HotelInfoFragmentSubcomponent.Factory> hotelInfoFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_GeneralDialogFragment$GeneralDialogSubcomponent.Factory> generalDialogSubcomponentFactoryProvider;

    private Provider<MainModule_WebViewFragmentFragment$WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_MapFragment$MapFragmentSubcomponent.Factory> mapFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_ChatFragment$ChatFragmentSubcomponent.Factory> chatFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_LogiDialogFragment$LoginDialogSubcomponent.Factory> loginDialogSubcomponentFactoryProvider;

    private Provider<MainModule_PasscodeDialogFragment$PasscodeDialogSubcomponent.Factory> passcodeDialogSubcomponentFactoryProvider;

    private Provider<MainModule_NotificationFragment$NotificationFragmentSubcomponent.Factory> notificationFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_AskQuestionFragment$AskQuestionFragmentSubcomponent.Factory> askQuestionFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_PollsFragment$PollsFragmentSubcomponent.Factory> pollsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_QuestionsFragment$QuestionsFragmentSubcomponent.Factory> questionsFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_SurveyFragment$SurveyFragmentSubcomponent.Factory> surveyFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_SurveyQuestionFragment$SurveyQuestionFragmentSubcomponent.Factory> surveyQuestionFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_SurveyStartedFragment$SurveyStartedFragmentSubcomponent.Factory> surveyStartedFragmentSubcomponentFactoryProvider;

    private Provider<MainModule_BookmarkFragment$BookmarksFragmentSubcomponent.Factory> bookmarksFragmentSubcomponentFactoryProvider;

    private MainSubcomponentImpl(MainActivity activity) {
      initialize(activity);

    }

    /**
     * Five presenters use this helper: agenda detail, agenda, ask question, bookmarks and speaker
     * detail. Nothing caches the result, so each of them triggers its own provide call.
     */
    private AgendaDataSource agendaRepository() {
      return MainModule_ProvideAgendaRepositoryFactory.provideAgendaRepository(appExecutorsProvider.get(), appDatabaseProvider.get(), apiClientProvider.get());
    }

    /**
     * Three arguments come from per-call helpers (agenda, analytics and bookmarks), and two come
     * from memoized repositories. The argument order follows the constructor, with agenda first
     * and bookmarks last.
     */
    private AgendaDetailPresenter agendaDetailPresenter() {
      return new AgendaDetailPresenter(agendaRepository(), attendeeProfileRepositoryProvider.get(), generalRepositoryProvider.get(), analyticsRepository(), bookmarkRepository());
    }

    /**
     * This takes a fresh agenda repository and a fresh analytics repository.
     */
    private AgendaPresenter agendaPresenter() {
      return new AgendaPresenter(agendaRepository(), analyticsRepository());
    }

    private AgendaViewSpeakerPresenter agendaViewSpeakerPresenter() {
      return new AgendaViewSpeakerPresenter(analyticsRepository());
    }

    /**
     * This is the most-used helper here, because every presenter that takes an AnalyticsDataSource
     * calls it afresh. For example, injecting MainActivity calls it twice: once for MainPresenter
     * and once for the SpeakersAdvisoryPresenter built inside speakersAdvisoryFragment().
     */
    private AnalyticsDataSource analyticsRepository() {
      return MainModule_ProvideAnalyticsRepositoryFactory.provideAnalyticsRepository(appExecutorsProvider.get(), appDatabaseProvider.get(), apiClientProvider.get());
    }

    /**
     * A fresh agenda repository is combined with the memoized attendee-profile and chat
     * repositories.
     */
    private AskQuestionPresenter askQuestionPresenter() {
      return new AskQuestionPresenter(agendaRepository(), attendeeProfileRepositoryProvider.get(), chatRepositoryProvider.get());
    }

    /**
     * The argument order differs from attendeesPresenter(): attendee profile, chat and general
     * come first, then a fresh attendees repository last.
     */
    private AttendeeDetailPresenter attendeeDetailPresenter() {
      return new AttendeeDetailPresenter(attendeeProfileRepositoryProvider.get(), chatRepositoryProvider.get(), generalRepositoryProvider.get(), attendeesRepository());
    }

    /**
     * This uses the main module's provide method, not the auth one, although the inputs are the
     * same three singletons.
     */
    private AttendeesDataSource attendeesRepository() {
      return MainModule_ProvideAttendeesRepositoryFactory.provideAttendeesRepository(appExecutorsProvider.get(), appDatabaseProvider.get(), apiClientProvider.get());
    }

    /**
     * The constructor and argument order are the same as the auth copy, but here the repository
     * comes from the main module's attendees provider.
     */
    private AttendeesPresenter attendeesPresenter() {
      return new AttendeesPresenter(attendeesRepository(), generalRepositoryProvider.get(), attendeeProfileRepositoryProvider.get());
    }

    /**
     * This is local only, taking executors and database and no ApiClient. agendaDetailPresenter()
     * and bookmarksPresenter() each get their own result.
     */
    private BookmarkRepository bookmarkRepository() {
      return MainModule_ProvideBookmarkLocalRepositoryFactory.provideBookmarkLocalRepository(appExecutorsProvider.get(), appDatabaseProvider.get());
    }

    /**
     * This takes a fresh bookmarks repository followed by a fresh agenda repository.
     */
    private BookmarksPresenter bookmarksPresenter() {
      return new BookmarksPresenter(bookmarkRepository(), agendaRepository());
    }

    /**
     * The memoized chat repository is the only argument, so ChatPresenter objects share all their
     * state sources.
     */
    private ChatPresenter chatPresenter() {
      return new ChatPresenter(chatRepositoryProvider.get());
    }

    private ContactPresenter contactPresenter() {
      return new ContactPresenter(contactRepository(), analyticsRepository());
    }

    /**
     * This takes the same three singletons as the other network-backed repository helpers, and
     * only contactPresenter() calls it.
     */
    private ContactRepository contactRepository() {
      return MainModule_ProvideContactRepositoryFactory.provideContactRepository(appExecutorsProvider.get(), appDatabaseProvider.get(), apiClientProvider.get());
    }

    /**
     * This shadows the outer method, so the injectors set on MainActivity and on every fragment
     * and dialog below use the 31-entry map built by this class's injectorFactories().
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(), ImmutableMap.of());
    }

    /**
     * Two layers are composed here. hotelInfoLocalRepository() is evaluated first as an argument,
     * and its result goes with the ApiClient to the module's provide method.
     */
    private HotelInfoContract hotelInfoRepository() {
      return MainModule_ProvideHotelInfoRepositoryFactory.provideHotelInfoRepository(apiClientProvider.get(), hotelInfoLocalRepository());
    }

    private HotelRepository hotelInfoLocalRepository() {
      return MainModule_ProvideHotelInfoLocalRepositoryFactory.provideHotelInfoLocalRepository(appExecutorsProvider.get(), appDatabaseProvider.get());
    }

    /**
     * One presenter call leads to three provide calls: the local hotel repository, the hotel
     * repository and the analytics repository.
     */
    private HotelInfoPresenter hotelInfoPresenter() {
      return new HotelInfoPresenter(hotelInfoRepository(), analyticsRepository());
    }

    /**
     * There are 29 anonymous providers, one per fragment or dialog class, and each get() returns a
     * new, stateless factory. All of them must be assigned before injectorFactories() runs,
     * because ImmutableMap's builder rejects null values.
     */
    private void initialize(final MainActivity activity) {
      this.speakersFragmentSubcomponentFactoryProvider = new Provider<MainModule_SpeakersFragment$SpeakersFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_SpeakersFragment$SpeakersFragmentSubcomponent.Factory get() {
          return new MainSpeakersFragmentSubcomponentFactory();
        }
      };
      this.speakersAdvisoryFragmentSubcomponentFactoryProvider = new Provider<MainModule_SpeakersAdvisoryFragment$SpeakersAdvisoryFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_SpeakersAdvisoryFragment$SpeakersAdvisoryFragmentSubcomponent.Factory get() {
          return new MainSpeakersAdvisoryFragmentSubcomponentFactory();
        }
      };
      this.speakerDetailFragmentSubcomponentFactoryProvider = new Provider<MainModule_SpeakersDetailFragment$SpeakerDetailFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_SpeakersDetailFragment$SpeakerDetailFragmentSubcomponent.Factory get() {
          return new MainSpeakerDetailFragmentSubcomponentFactory();
        }
      };
      this.agendaFragmentSubcomponentFactoryProvider = new Provider<MainModule_AgendaFragment$AgendaFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_AgendaFragment$AgendaFragmentSubcomponent.Factory get() {
          return new MainAgendaFragmentSubcomponentFactory();
        }
      };
      this.inviteFragmentSubcomponentFactoryProvider = new Provider<MainModule_InviteFragment$InviteFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_InviteFragment$InviteFragmentSubcomponent.Factory get() {
          return new MainInviteFragmentSubcomponentFactory();
        }
      };
      this.agendaDetailFragmentSubcomponentFactoryProvider = new Provider<MainModule_AgendaDetailFragment$AgendaDetailFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_AgendaDetailFragment$AgendaDetailFragmentSubcomponent.Factory get() {
          return new MainAgendaDetailFragmentSubcomponentFactory();
        }
      };
      this.agendaViewSpeakerFragmentSubcomponentFactoryProvider = new Provider<MainModule_AgendaViewSpeakerFragment$AgendaViewSpeakerFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_AgendaViewSpeakerFragment$AgendaViewSpeakerFragmentSubcomponent.Factory get() {
          return new MainAgendaViewSpeakerFragmentSubcomponentFactory();
        }
      };
      this.welcomeFragmentSubcomponentFactoryProvider = new Provider<MainModule_WelcomeFragment$WelcomeFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_WelcomeFragment$WelcomeFragmentSubcomponent.Factory get() {
          return new MainWelcomeFragmentSubcomponentFactory();
        }
      };
      this.attendeesFragmentSubcomponentFactoryProvider = new Provider<MainModule_AttendeesFragment$AttendeesFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_AttendeesFragment$AttendeesFragmentSubcomponent.Factory get() {
          return new MainAttendeesFragmentSubcomponentFactory();
        }
      };
      this.pDFViewerFragmentSubcomponentFactoryProvider = new Provider<MainModule_PdfFragment$PDFViewerFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_PdfFragment$PDFViewerFragmentSubcomponent.Factory get() {
          return new MainPDFViewerFragmentSubcomponentFactory();
        }
      };
      this.attendeesDetailFragmentSubcomponentFactoryProvider = new Provider<MainModule_AttendeesDetailFragment$AttendeesDetailFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_AttendeesDetailFragment$AttendeesDetailFragmentSubcomponent.Factory get() {
          return new MainAttendeesDetailFragmentSubcomponentFactory();
        }
      };
      this.contactFragmentSubcomponentFactoryProvider = new Provider<MainModule_ContactFragment$ContactFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ContactFragment$ContactFragmentSubcomponent.Factory get() {
          return new MainContactFragmentSubcomponentFactory();
        }
      };
      this.sponsorsFragmentSubcomponentFactoryProvider = new Provider<MainModule_SponsorsFragment$SponsorsFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_SponsorsFragment$SponsorsFragmentSubcomponent.Factory get() {
          return new MainSponsorsFragmentSubcomponentFactory();
        }
      };
      this.sponsorsDetailFragmentSubcomponentFactoryProvider = new Provider<MainModule_SponsorsDetailFragment$SponsorsDetailFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_SponsorsDetailFragment$SponsorsDetailFragmentSubcomponent.Factory get() {
          return new MainSponsorsDetailFragmentSubcomponentFactory();
        }
      };
      this.hotelInfoFragmentSubcomponentFactoryProvider = new Provider<MainModule_HotelInfoFragment$HotelInfoFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_HotelInfoFragment$HotelInfoFragmentSubcomponent.Factory get() {
          return new MainHotelInfoFragmentSubcomponentFactory();
        }
      };
      this.generalDialogSubcomponentFactoryProvider = new Provider<MainModule_GeneralDialogFragment$GeneralDialogSubcomponent.Factory>() {
        @Override
        public MainModule_GeneralDialogFragment$GeneralDialogSubcomponent.Factory get() {
          return new MainGeneralDialogSubcomponentFactory();
        }
      };
      this.webViewFragmentSubcomponentFactoryProvider = new Provider<MainModule_WebViewFragmentFragment$WebViewFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_WebViewFragmentFragment$WebViewFragmentSubcomponent.Factory get() {
          return new MainWebViewFragmentFragmentSubcomponentFactory();
        }
      };
      this.mapFragmentSubcomponentFactoryProvider = new Provider<MainModule_MapFragment$MapFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_MapFragment$MapFragmentSubcomponent.Factory get() {
          return new MainMapFragmentSubcomponentFactory();
        }
      };
      this.chatFragmentSubcomponentFactoryProvider = new Provider<MainModule_ChatFragment$ChatFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_ChatFragment$ChatFragmentSubcomponent.Factory get() {
          return new MainChatFragmentSubcomponentFactory();
        }
      };
      this.loginDialogSubcomponentFactoryProvider = new Provider<MainModule_LogiDialogFragment$LoginDialogSubcomponent.Factory>() {
        @Override
        public MainModule_LogiDialogFragment$LoginDialogSubcomponent.Factory get() {
          return new MainLoginDialogSubcomponentFactory();
        }
      };
      this.passcodeDialogSubcomponentFactoryProvider = new Provider<MainModule_PasscodeDialogFragment$PasscodeDialogSubcomponent.Factory>() {
        @Override
        public MainModule_PasscodeDialogFragment$PasscodeDialogSubcomponent.Factory get() {
          return new MainPasscodeDialogSubcomponentFactory();
        }
      };
      this.notificationFragmentSubcomponentFactoryProvider = new Provider<MainModule_NotificationFragment$NotificationFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_NotificationFragment$NotificationFragmentSubcomponent.Factory get() {
          return new MainNotificationFragmentSubcomponentFactory();
        }
      };
      this.askQuestionFragmentSubcomponentFactoryProvider = new Provider<MainModule_AskQuestionFragment$AskQuestionFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_AskQuestionFragment$AskQuestionFragmentSubcomponent.Factory get() {
          return new MainAskQuestionFragmentSubcomponentFactory();
        }
      };
      this.pollsFragmentSubcomponentFactoryProvider = new Provider<MainModule_PollsFragment$PollsFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_PollsFragment$PollsFragmentSubcomponent.Factory get() {
          return new MainPollsFragmentSubcomponentFactory();
        }
      };
      this.questionsFragmentSubcomponentFactoryProvider = new Provider<MainModule_QuestionsFragment$QuestionsFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_QuestionsFragment$QuestionsFragmentSubcomponent.Factory get() {
          return new MainQuestionsFragmentSubcomponentFactory();
        }
      };
      this.surveyFragmentSubcomponentFactoryProvider = new Provider<MainModule_SurveyFragment$SurveyFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_SurveyFragment$SurveyFragmentSubcomponent.Factory get() {
          return new MainSurveyFragmentSubcomponentFactory();
        }
      };
      this.surveyQuestionFragmentSubcomponentFactoryProvider = new Provider<MainModule_SurveyQuestionFragment$SurveyQuestionFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_SurveyQuestionFragment$SurveyQuestionFragmentSubcomponent.Factory get() {
          return new MainSurveyQuestionFragmentSubcomponentFactory();
        }
      };
      this.surveyStartedFragmentSubcomponentFactoryProvider = new Provider<MainModule_SurveyStartedFragment$SurveyStartedFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_SurveyStartedFragment$SurveyStartedFragmentSubcomponent.Factory get() {
          return new MainSurveyStartedFragmentSubcomponentFactory();
        }
      };
      this.bookmarksFragmentSubcomponentFactoryProvider = new Provider<MainModule_BookmarkFragment$BookmarksFragmentSubcomponent.Factory>() {
        @Override
        public MainModule_BookmarkFragment$BookmarksFragmentSubcomponent.Factory get() {
          return new MainBookmarksFragmentSubcomponentFactory();
        }
      };
    }

    /**
     * The general repository singleton is the only argument.
     */
    private InvitePresenter invitePresenter() {
      return new InvitePresenter(generalRepositoryProvider.get());
    }

    /**
     * This is network-backed like the other repository helpers, and its only reader is
     * mapPresenter().
     */
    private LocationSource mapRepository() {
      return MainModule_ProvideMapRepositoryFactory.provideMapRepository(appExecutorsProvider.get(), appDatabaseProvider.get(), apiClientProvider.get());
    }

    /**
     * The injector is set first. injectSession receives the AppExecutors instance,
     * injectAppTheme the ThemeManager and injectAppAds the BannerManager.
     * speakersAdvisoryFragment() builds and fully injects a SpeakersAdvisoryFragment before it is
     * assigned.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      BaseActivity_MembersInjector.injectSession(instance, appExecutorsProvider.get());
      BaseActivity_MembersInjector.injectApiService(instance, apiClientProvider.get());
      BaseActivity_MembersInjector.injectDatabase(instance, appDatabaseProvider.get());
      // The SpeakersAdvisoryFragment handed over here is a new object, built and injected by this
      // subcomponent's own helper.
      MainActivity_MembersInjector.injectSpeakersFragment(instance, speakersAdvisoryFragment());
      MainActivity_MembersInjector.injectAppTheme(instance, themeManagerProvider.get());
      MainActivity_MembersInjector.injectAppAds(instance, bannerManagerProvider.get());
      // mainPresenter() is one of two places in this method that call analyticsRepository().
      MainActivity_MembersInjector.injectPresenter(instance, mainPresenter());
      MainActivity_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      return instance;
    }

    /**
     * There are six arguments. Four are memoized (general, attendee profile, notification and
     * auto-login), and two are rebuilt on each call (analytics and survey state).
     */
    private MainPresenter mainPresenter() {
      return new MainPresenter(generalRepositoryProvider.get(), attendeeProfileRepositoryProvider.get(), notificationRepositoryProvider.get(), analyticsRepository(), surveyStateRepository(), autoLoginActionProvider.get());
    }

    /**
     * A fresh map repository and a fresh analytics repository are passed in.
     */
    private MapPresenter mapPresenter() {
      return new MapPresenter(mapRepository(), analyticsRepository());
    }

    /**
     * Three singletons are mixed with a fresh surveyStateRepository() result.
     */
    private NotificationPresenter notificationPresenter() {
      return new NotificationPresenter(notificationRepositoryProvider.get(), userRepositoryProvider.get(), chatRepositoryProvider.get(), surveyStateRepository());
    }

    /**
     * All three arguments are memoized, and pollsRepositoryProvider supplies the app.polls type.
     */
    private PollsPresenter pollsPresenter() {
      return new PollsPresenter(pollsRepositoryProvider.get(), attendeeProfileRepositoryProvider.get(), userRepositoryProvider.get());
    }

    /**
     * This presenter receives two different poll repository types: the memoized app.polls one
     * first, and a new app.poll PollRepository from the outer pollRepository() helper last.
     */
    private QuestionsPresenter questionsPresenter() {
      return new QuestionsPresenter(pollsRepositoryProvider.get(), analyticsRepository(), userRepositoryProvider.get(), pollRepository());
    }

    /**
     * The only argument is a fresh agenda repository, not speakersRepository().
     */
    private SpeakerDetailPresenter speakerDetailPresenter() {
      return new SpeakerDetailPresenter(agendaRepository());
    }

    /**
     * Its only caller is speakersPresenter(), and each call goes back through the module's provide
     * method.
     */
    private SpeakerRepository speakersRepository() {
      return MainModule_ProvideSpeakersRepositoryFactory.provideSpeakersRepository(appExecutorsProvider.get(), appDatabaseProvider.get(), apiClientProvider.get());
    }

    /**
     * Only MainActivity's injection calls this. Each call builds a new SpeakersAdvisoryFragment
     * through newInstance() and injects it before returning it.
     */
    private SpeakersAdvisoryFragment speakersAdvisoryFragment() {
      return injectSpeakersAdvisoryFragment(SpeakersAdvisoryFragment_Factory.newInstance());
    }

    /**
     * MainSpeakersAdvisoryFragmentSubcomponentImpl repeats these steps. This copy serves the
     * fragment that MainActivity receives through injectSpeakersFragment.
     */
    private SpeakersAdvisoryFragment injectSpeakersAdvisoryFragment(SpeakersAdvisoryFragment instance) {
      DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
      SpeakersAdvisoryFragment_MembersInjector.setPresenter(instance, speakersAdvisoryPresenter());
      SpeakersAdvisoryFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
      return instance;
    }

    /**
     * This takes one fresh analytics repository per call.
     */
    private SpeakersAdvisoryPresenter speakersAdvisoryPresenter() {
      return new SpeakersAdvisoryPresenter(analyticsRepository());
    }

    /**
     * A fresh speakers repository and a fresh analytics repository are passed in.
     */
    private SpeakersPresenter speakersPresenter() {
      return new SpeakersPresenter(speakersRepository(), analyticsRepository());
    }

    /**
     * This shares sponsorsFetcher() with sponsorsPresenter(), but each presenter still receives
     * its own result.
     */
    private SponsorsDetailPresenter sponsorsDetailPresenter() {
      return new SponsorsDetailPresenter(sponsorsFetcher(), analyticsRepository());
    }

    /**
     * The outer app field is passed directly where other helpers use providers; appProvider would
     * return the same object. The local repository argument is built first, then handed over
     * together with the ApiClient.
     */
    private SponsorsFetcher sponsorsFetcher() {
      return MainModule_ProvideSponsorsRepositoryFactory.provideSponsorsRepository(app, apiClientProvider.get(), sponsorsLocalRepository());
    }

    /**
     * Local only: this takes the executors and the database.
     */
    private SponsorsRepository sponsorsLocalRepository() {
      return MainModule_ProvideSponsorsLocalRepositoryFactory.provideSponsorsLocalRepository(appExecutorsProvider.get(), appDatabaseProvider.get());
    }

    /**
     * A fresh sponsors fetcher and a fresh analytics repository are passed in.
     */
    private SponsorsPresenter sponsorsPresenter() {
      return new SponsorsPresenter(sponsorsFetcher(), analyticsRepository());
    }

    /**
     * Four presenters call this helper: main, notification, survey and survey started. Each of
     * them gets its own result.
     */
    private SurveyStateRepository surveyStateRepository() {
      return MainModule_ProvideSurveyLocalRepositoryFactory.provideSurveyLocalRepository(appExecutorsProvider.get(), appDatabaseProvider.get());
    }

    /**
     * Three singletons come first, followed by a fresh analytics repository and a fresh survey
     * state repository.
     */
    private SurveyPresenter surveyPresenter() {
      return new SurveyPresenter(surveyApiProvider.get(), attendeeProfileRepositoryProvider.get(), userRepositoryProvider.get(), analyticsRepository(), surveyStateRepository());
    }

    /**
     * The last argument comes from the outer surveyRepository(). It is a new SurveyRepository,
     * separate from the provider chain behind surveyApiProvider.
     */
    private SurveyQuestionPresenter surveyQuestionPresenter() {
      return new SurveyQuestionPresenter(surveyApiProvider.get(), analyticsRepository(), userRepositoryProvider.get(), surveyRepository());
    }

    /**
     * A fresh survey state repository is passed before the memoized SurveyApi and user repository.
     */
    private SurveyStartedPresenter surveyStartedPresenter() {
      return new SurveyStartedPresenter(surveyStateRepository(), surveyApiProvider.get(), userRepositoryProvider.get());
    }

    /**
     * This is the main-side counterpart of the auth helper, with one fresh analytics repository
     * per call.
     */
    private WebViewPresenter webViewPresenter() {
      return new WebViewPresenter(analyticsRepository());
    }

    /**
     * The only argument is a fresh welcome repository.
     */
    private WelcomePresenter welcomePresenter() {
      return new WelcomePresenter(welcomeRepository());
    }

    /**
     * Its only reader is welcomePresenter(), and it takes the usual three singletons.
     */
    private WelcomeRepository welcomeRepository() {
      return MainModule_ProvideWelcomeRepositoryFactory.provideWelcomeRepository(appExecutorsProvider.get(), appDatabaseProvider.get(), apiClientProvider.get());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
      // There are 31 entries: AuthActivity and MainActivity, then the 29 main classes in field
      // order. builderWithExpectedSize only presizes, so a count that no longer matches affects
      // only allocation, while a repeated class makes build() throw.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(31).put(AuthActivity.class, (Provider) authSubcomponentFactoryProvider).put(MainActivity.class, (Provider) mainSubcomponentFactoryProvider).put(SpeakersFragment.class, (Provider) speakersFragmentSubcomponentFactoryProvider).put(SpeakersAdvisoryFragment.class, (Provider) speakersAdvisoryFragmentSubcomponentFactoryProvider).put(SpeakerDetailFragment.class, (Provider) speakerDetailFragmentSubcomponentFactoryProvider).put(AgendaFragment.class, (Provider) agendaFragmentSubcomponentFactoryProvider).put(InviteFragment.class, (Provider) inviteFragmentSubcomponentFactoryProvider).put(AgendaDetailFragment.class, (Provider) agendaDetailFragmentSubcomponentFactoryProvider).put(AgendaViewSpeakerFragment.class, (Provider) agendaViewSpeakerFragmentSubcomponentFactoryProvider).put(WelcomeFragment.class, (Provider) welcomeFragmentSubcomponentFactoryProvider).put(AttendeesFragment.class, (Provider) attendeesFragmentSubcomponentFactoryProvider).put(PDFViewerFragment.class, (Provider) pDFViewerFragmentSubcomponentFactoryProvider).put(AttendeesDetailFragment.class, (Provider) attendeesDetailFragmentSubcomponentFactoryProvider).put(ContactFragment.class, (Provider) contactFragmentSubcomponentFactoryProvider).put(SponsorsFragment.class, (Provider) sponsorsFragmentSubcomponentFactoryProvider).put(SponsorsDetailFragment.class, (Provider) sponsorsDetailFragmentSubcomponentFactoryProvider).put(HotelInfoFragment.class, (Provider) hotelInfoFragmentSubcomponentFactoryProvider).put(GeneralDialog.class, (Provider) generalDialogSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).put(MapFragment.class, (Provider) mapFragmentSubcomponentFactoryProvider).put(ChatFragment.class, (Provider) chatFragmentSubcomponentFactoryProvider).put(LoginDialog.class, (Provider) loginDialogSubcomponentFactoryProvider).put(PasscodeDialog.class, (Provider) passcodeDialogSubcomponentFactoryProvider).put(NotificationFragment.class, (Provider) notificationFragmentSubcomponentFactoryProvider).put(AskQuestionFragment.class, (Provider) askQuestionFragmentSubcomponentFactoryProvider).put(PollsFragment.class, (Provider) pollsFragmentSubcomponentFactoryProvider).put(QuestionsFragment.class, (Provider) questionsFragmentSubcomponentFactoryProvider).put(SurveyFragment.class, (Provider) surveyFragmentSubcomponentFactoryProvider).put(SurveyQuestionFragment.class, (Provider) surveyQuestionFragmentSubcomponentFactoryProvider).put(SurveyStartedFragment.class, (Provider) surveyStartedFragmentSubcomponentFactoryProvider).put(BookmarksFragment.class, (Provider) bookmarksFragmentSubcomponentFactoryProvider).build();
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Each Main*SubcomponentFactory below has this shape. Every create() passes the argument
     * through Preconditions.checkNotNull and returns a new subcomponent; none is kept.
     */
    private final class MainSpeakersFragmentSubcomponentFactory implements MainModule_SpeakersFragment$SpeakersFragmentSubcomponent.Factory {
      @Override
      public MainModule_SpeakersFragment$SpeakersFragmentSubcomponent create(SpeakersFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainSpeakersFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This wires SpeakersFragment. injectDependency receives the AppExecutors singleton after the
     * presenter, and no EventBus is set.
     */
    private final class MainSpeakersFragmentSubcomponentImpl implements MainModule_SpeakersFragment$SpeakersFragmentSubcomponent {
      private MainSpeakersFragmentSubcomponentImpl(SpeakersFragment fragment) {
      }

      /**
       * speakersPresenter() runs once here, bringing a fresh speakers repository and a fresh
       * analytics repository.
       */
      private SpeakersFragment injectSpeakersFragment(SpeakersFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SpeakersFragment_MembersInjector.injectPresenter(instance, speakersPresenter());
        SpeakersFragment_MembersInjector.injectDependency(instance, appExecutorsProvider.get());
        return instance;
      }

      @Override
      public void inject(SpeakersFragment fragment) {
        injectSpeakersFragment(fragment);
      }
    }

    private final class MainSpeakersAdvisoryFragmentSubcomponentFactory implements MainModule_SpeakersAdvisoryFragment$SpeakersAdvisoryFragmentSubcomponent.Factory {
      @Override
      public MainModule_SpeakersAdvisoryFragment$SpeakersAdvisoryFragmentSubcomponent create(SpeakersAdvisoryFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainSpeakersAdvisoryFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * This injects a SpeakersAdvisoryFragment that the framework hands in, with the same steps as
     * the outer injectSpeakersAdvisoryFragment.
     */
    private final class MainSpeakersAdvisoryFragmentSubcomponentImpl implements MainModule_SpeakersAdvisoryFragment$SpeakersAdvisoryFragmentSubcomponent {
      private MainSpeakersAdvisoryFragmentSubcomponentImpl(SpeakersAdvisoryFragment fragment) {
      }

      private SpeakersAdvisoryFragment injectSpeakersAdvisoryFragment(SpeakersAdvisoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SpeakersAdvisoryFragment_MembersInjector.setPresenter(instance, speakersAdvisoryPresenter());
        SpeakersAdvisoryFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(SpeakersAdvisoryFragment fragment) {
        injectSpeakersAdvisoryFragment(fragment);
      }
    }

    private final class MainSpeakerDetailFragmentSubcomponentFactory implements MainModule_SpeakersDetailFragment$SpeakerDetailFragmentSubcomponent.Factory {
      @Override
      public MainModule_SpeakersDetailFragment$SpeakerDetailFragmentSubcomponent create(SpeakerDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainSpeakerDetailFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Unlike most injectors, this one sets injectDependency to the AppExecutors before the
     * presenter, and then the EventBus.
     */
    private final class MainSpeakerDetailFragmentSubcomponentImpl implements MainModule_SpeakersDetailFragment$SpeakerDetailFragmentSubcomponent {
      private MainSpeakerDetailFragmentSubcomponentImpl(SpeakerDetailFragment fragment) {
      }

      /**
       * speakerDetailPresenter() adds one fresh agenda repository per injection.
       */
      private SpeakerDetailFragment injectSpeakerDetailFragment(SpeakerDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SpeakerDetailFragment_MembersInjector.injectDependency(instance, appExecutorsProvider.get());
        SpeakerDetailFragment_MembersInjector.injectPresenter(instance, speakerDetailPresenter());
        SpeakerDetailFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(SpeakerDetailFragment fragment) {
        injectSpeakerDetailFragment(fragment);
      }
    }

    private final class MainAgendaFragmentSubcomponentFactory implements MainModule_AgendaFragment$AgendaFragmentSubcomponent.Factory {
      @Override
      public MainModule_AgendaFragment$AgendaFragmentSubcomponent create(AgendaFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainAgendaFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainAgendaFragmentSubcomponentImpl implements MainModule_AgendaFragment$AgendaFragmentSubcomponent {
      private MainAgendaFragmentSubcomponentImpl(AgendaFragment fragment) {
      }

      /**
       * setPreferences receives the AppExecutors singleton, and the presenter brings fresh agenda
       * and analytics repositories.
       */
      private AgendaFragment injectAgendaFragment(AgendaFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AgendaFragment_MembersInjector.setPresenter(instance, agendaPresenter());
        AgendaFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        AgendaFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(AgendaFragment fragment) {
        injectAgendaFragment(fragment);
      }
    }

    private final class MainInviteFragmentSubcomponentFactory implements MainModule_InviteFragment$InviteFragmentSubcomponent.Factory {
      @Override
      public MainModule_InviteFragment$InviteFragmentSubcomponent create(InviteFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainInviteFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainInviteFragmentSubcomponentImpl implements MainModule_InviteFragment$InviteFragmentSubcomponent {
      private MainInviteFragmentSubcomponentImpl(InviteFragment fragment) {
      }

      /**
       * Only the presenter and the AppExecutors are set; InviteFragment takes no EventBus from
       * this component.
       */
      private InviteFragment injectInviteFragment(InviteFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        InviteFragment_MembersInjector.setPresenter(instance, invitePresenter());
        InviteFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        return instance;
      }

      @Override
      public void inject(InviteFragment fragment) {
        injectInviteFragment(fragment);
      }
    }

    private final class MainAgendaDetailFragmentSubcomponentFactory implements MainModule_AgendaDetailFragment$AgendaDetailFragmentSubcomponent.Factory {
      @Override
      public MainModule_AgendaDetailFragment$AgendaDetailFragmentSubcomponent create(AgendaDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainAgendaDetailFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainAgendaDetailFragmentSubcomponentImpl implements MainModule_AgendaDetailFragment$AgendaDetailFragmentSubcomponent {
      private MainAgendaDetailFragmentSubcomponentImpl(AgendaDetailFragment fragment) {
      }

      /**
       * This is the heaviest presenter on the main side, with three per-call repository builds.
       * The EventBus is set before setPreferences.
       */
      private AgendaDetailFragment injectAgendaDetailFragment(AgendaDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AgendaDetailFragment_MembersInjector.setPresenter(instance, agendaDetailPresenter());
        AgendaDetailFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        AgendaDetailFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        return instance;
      }

      @Override
      public void inject(AgendaDetailFragment fragment) {
        injectAgendaDetailFragment(fragment);
      }
    }

    private final class MainAgendaViewSpeakerFragmentSubcomponentFactory implements MainModule_AgendaViewSpeakerFragment$AgendaViewSpeakerFragmentSubcomponent.Factory {
      @Override
      public MainModule_AgendaViewSpeakerFragment$AgendaViewSpeakerFragmentSubcomponent create(AgendaViewSpeakerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainAgendaViewSpeakerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainAgendaViewSpeakerFragmentSubcomponentImpl implements MainModule_AgendaViewSpeakerFragment$AgendaViewSpeakerFragmentSubcomponent {
      private MainAgendaViewSpeakerFragmentSubcomponentImpl(AgendaViewSpeakerFragment fragment) {
      }

      /**
       * Only the presenter follows the injector, and it carries one fresh analytics repository.
       */
      private AgendaViewSpeakerFragment injectAgendaViewSpeakerFragment(AgendaViewSpeakerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AgendaViewSpeakerFragment_MembersInjector.setPresenter(instance, agendaViewSpeakerPresenter());
        return instance;
      }

      @Override
      public void inject(AgendaViewSpeakerFragment fragment) {
        injectAgendaViewSpeakerFragment(fragment);
      }
    }

    private final class MainWelcomeFragmentSubcomponentFactory implements MainModule_WelcomeFragment$WelcomeFragmentSubcomponent.Factory {
      @Override
      public MainModule_WelcomeFragment$WelcomeFragmentSubcomponent create(WelcomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainWelcomeFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainWelcomeFragmentSubcomponentImpl implements MainModule_WelcomeFragment$WelcomeFragmentSubcomponent {
      private MainWelcomeFragmentSubcomponentImpl(WelcomeFragment fragment) {
      }

      /**
       * The presenter over a fresh welcome repository is the only other member set.
       */
      private WelcomeFragment injectWelcomeFragment(WelcomeFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        WelcomeFragment_MembersInjector.injectPresenter(instance, welcomePresenter());
        return instance;
      }

      @Override
      public void inject(WelcomeFragment fragment) {
        injectWelcomeFragment(fragment);
      }
    }

    private final class MainAttendeesFragmentSubcomponentFactory implements MainModule_AttendeesFragment$AttendeesFragmentSubcomponent.Factory {
      @Override
      public MainModule_AttendeesFragment$AttendeesFragmentSubcomponent create(AttendeesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainAttendeesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainAttendeesFragmentSubcomponentImpl implements MainModule_AttendeesFragment$AttendeesFragmentSubcomponent {
      private MainAttendeesFragmentSubcomponentImpl(AttendeesFragment fragment) {
      }

      /**
       * This is the main-side AttendeesFragment injector, whose presenter uses the main module's
       * attendees repository.
       */
      private AttendeesFragment injectAttendeesFragment(AttendeesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AttendeesFragment_MembersInjector.setPresenter(instance, attendeesPresenter());
        AttendeesFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        AttendeesFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(AttendeesFragment fragment) {
        injectAttendeesFragment(fragment);
      }
    }

    private final class MainPDFViewerFragmentSubcomponentFactory implements MainModule_PdfFragment$PDFViewerFragmentSubcomponent.Factory {
      @Override
      public MainModule_PdfFragment$PDFViewerFragmentSubcomponent create(PDFViewerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainPDFViewerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainPDFViewerFragmentSubcomponentImpl implements MainModule_PdfFragment$PDFViewerFragmentSubcomponent {
      private MainPDFViewerFragmentSubcomponentImpl(PDFViewerFragment fragment) {
      }

      /**
       * Only the android injector is set, because PDFViewerFragment receives no other members from
       * this component.
       */
      private PDFViewerFragment injectPDFViewerFragment(PDFViewerFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        return instance;
      }

      @Override
      public void inject(PDFViewerFragment fragment) {
        injectPDFViewerFragment(fragment);
      }
    }

    private final class MainAttendeesDetailFragmentSubcomponentFactory implements MainModule_AttendeesDetailFragment$AttendeesDetailFragmentSubcomponent.Factory {
      @Override
      public MainModule_AttendeesDetailFragment$AttendeesDetailFragmentSubcomponent create(AttendeesDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainAttendeesDetailFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainAttendeesDetailFragmentSubcomponentImpl implements MainModule_AttendeesDetailFragment$AttendeesDetailFragmentSubcomponent {
      private MainAttendeesDetailFragmentSubcomponentImpl(AttendeesDetailFragment fragment) {
      }

      private AttendeesFragment attendeesFragment() {
        return injectAttendeesFragment(AttendeesFragment_Factory.newInstance());
      }

      /**
       * A new child AttendeesFragment is built and injected before the presenter. This is the only
       * injector here that receives FirebaseFirestore directly.
       */
      private AttendeesDetailFragment injectAttendeesDetailFragment(AttendeesDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AttendeesDetailFragment_MembersInjector.setAttendeesFragment(instance, attendeesFragment());
        AttendeesDetailFragment_MembersInjector.setFirestore(instance, firestoreProvider.get());
        AttendeesDetailFragment_MembersInjector.setPresenter(instance, attendeeDetailPresenter());
        AttendeesDetailFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        return instance;
      }

      /**
       * This is a local copy of the attendees injector, serving only the child built by
       * attendeesFragment() above.
       */
      private AttendeesFragment injectAttendeesFragment(AttendeesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AttendeesFragment_MembersInjector.setPresenter(instance, attendeesPresenter());
        AttendeesFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        AttendeesFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(AttendeesDetailFragment fragment) {
        injectAttendeesDetailFragment(fragment);
      }
    }

    private final class MainContactFragmentSubcomponentFactory implements MainModule_ContactFragment$ContactFragmentSubcomponent.Factory {
      @Override
      public MainModule_ContactFragment$ContactFragmentSubcomponent create(ContactFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainContactFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainContactFragmentSubcomponentImpl implements MainModule_ContactFragment$ContactFragmentSubcomponent {
      private MainContactFragmentSubcomponentImpl(ContactFragment fragment) {
      }

      private ContactFragment injectContactFragment(ContactFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        ContactFragment_MembersInjector.setPresenter(instance, contactPresenter());
        ContactFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        return instance;
      }

      @Override
      public void inject(ContactFragment fragment) {
        injectContactFragment(fragment);
      }
    }

    private final class MainSponsorsFragmentSubcomponentFactory implements MainModule_SponsorsFragment$SponsorsFragmentSubcomponent.Factory {
      @Override
      public MainModule_SponsorsFragment$SponsorsFragmentSubcomponent create(SponsorsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainSponsorsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainSponsorsFragmentSubcomponentImpl implements MainModule_SponsorsFragment$SponsorsFragmentSubcomponent {
      private MainSponsorsFragmentSubcomponentImpl(SponsorsFragment fragment) {
      }

      /**
       * The presenter comes first, then injectDependency with the AppExecutors, then the shared
       * EventBus.
       */
      private SponsorsFragment injectSponsorsFragment(SponsorsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SponsorsFragment_MembersInjector.injectPresenter(instance, sponsorsPresenter());
        SponsorsFragment_MembersInjector.injectDependency(instance, appExecutorsProvider.get());
        SponsorsFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(SponsorsFragment fragment) {
        injectSponsorsFragment(fragment);
      }
    }

    private final class MainSponsorsDetailFragmentSubcomponentFactory implements MainModule_SponsorsDetailFragment$SponsorsDetailFragmentSubcomponent.Factory {
      @Override
      public MainModule_SponsorsDetailFragment$SponsorsDetailFragmentSubcomponent create(SponsorsDetailFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainSponsorsDetailFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainSponsorsDetailFragmentSubcomponentImpl implements MainModule_SponsorsDetailFragment$SponsorsDetailFragmentSubcomponent {
      private MainSponsorsDetailFragmentSubcomponentImpl(SponsorsDetailFragment fragment) {
      }

      /**
       * Each call builds a new WebViewFragment and injects it with a fresh WebViewPresenter.
       */
      private WebViewFragment webViewFragment() {
        return injectWebViewFragment(WebViewFragment_Factory.create());
      }

      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        WebViewFragment_MembersInjector.injectPresenter(instance, webViewPresenter());
        WebViewFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      /**
       * One injection builds a child WebViewFragment through injectWebView, plus two fresh sponsor
       * fetchers via sponsorsDetailPresenter() and the web view's own analytics repository.
       */
      private SponsorsDetailFragment injectSponsorsDetailFragment(SponsorsDetailFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SponsorsDetailFragment_MembersInjector.injectPresenter(instance, sponsorsDetailPresenter());
        SponsorsDetailFragment_MembersInjector.injectDependency(instance, appExecutorsProvider.get());
        SponsorsDetailFragment_MembersInjector.injectWebView(instance, webViewFragment());
        SponsorsDetailFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(SponsorsDetailFragment fragment) {
        injectSponsorsDetailFragment(fragment);
      }
    }

    private final class MainHotelInfoFragmentSubcomponentFactory implements MainModule_HotelInfoFragment$HotelInfoFragmentSubcomponent.Factory {
      @Override
      public MainModule_HotelInfoFragment$HotelInfoFragmentSubcomponent create(HotelInfoFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainHotelInfoFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainHotelInfoFragmentSubcomponentImpl implements MainModule_HotelInfoFragment$HotelInfoFragmentSubcomponent {
      private MainHotelInfoFragmentSubcomponentImpl(HotelInfoFragment fragment) {
      }

      /**
       * This makes a new child web view with its own presenter, separate from any WebViewFragment
       * the framework injects.
       */
      private WebViewFragment webViewFragment() {
        return injectWebViewFragment(WebViewFragment_Factory.create());
      }

      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        WebViewFragment_MembersInjector.injectPresenter(instance, webViewPresenter());
        WebViewFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      /**
       * The presenter triggers three provide calls (local hotel, hotel and analytics), and
       * setWebViewFragment then receives a freshly built child.
       */
      private HotelInfoFragment injectHotelInfoFragment(HotelInfoFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        HotelInfoFragment_MembersInjector.setPresenter(instance, hotelInfoPresenter());
        HotelInfoFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        HotelInfoFragment_MembersInjector.setWebViewFragment(instance, webViewFragment());
        return instance;
      }

      @Override
      public void inject(HotelInfoFragment fragment) {
        injectHotelInfoFragment(fragment);
      }
    }

    private final class MainGeneralDialogSubcomponentFactory implements MainModule_GeneralDialogFragment$GeneralDialogSubcomponent.Factory {
      @Override
      public MainModule_GeneralDialogFragment$GeneralDialogSubcomponent create(GeneralDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new MainGeneralDialogSubcomponentImpl(dialog);
      }
    }

    private final class MainGeneralDialogSubcomponentImpl implements MainModule_GeneralDialogFragment$GeneralDialogSubcomponent {
      private MainGeneralDialogSubcomponentImpl(GeneralDialog dialog) {
      }

      /**
       * This is the only reader of adsLocalRepoProvider outside the AdsSource factory, and each
       * call adds a fresh analytics repository.
       */
      private GeneralDialogPresenter generalDialogPresenter() {
        return new GeneralDialogPresenter(adsLocalRepoProvider.get(), generalRepositoryProvider.get(), analyticsRepository());
      }

      private GeneralDialog injectGeneralDialog(GeneralDialog instance) {
        // Like the other two dialog injectors, the first step uses DaggerDialogFragment's injector, not
        // the DaggerFragment one used by the fragment injectors.
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        GeneralDialog_MembersInjector.setPresenter(instance, generalDialogPresenter());
        GeneralDialog_MembersInjector.setEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(GeneralDialog dialog) {
        injectGeneralDialog(dialog);
      }
    }

    private final class MainWebViewFragmentFragmentSubcomponentFactory implements MainModule_WebViewFragmentFragment$WebViewFragmentSubcomponent.Factory {
      @Override
      public MainModule_WebViewFragmentFragment$WebViewFragmentSubcomponent create(WebViewFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainWebViewFragmentFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainWebViewFragmentFragmentSubcomponentImpl implements MainModule_WebViewFragmentFragment$WebViewFragmentSubcomponent {
      private MainWebViewFragmentFragmentSubcomponentImpl(WebViewFragment fragment) {
      }

      /**
       * This is the main-side web view injector for fragments the framework hands in, and its
       * presenter comes from this subcomponent's webViewPresenter().
       */
      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        WebViewFragment_MembersInjector.injectPresenter(instance, webViewPresenter());
        WebViewFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
      }
    }

    private final class MainMapFragmentSubcomponentFactory implements MainModule_MapFragment$MapFragmentSubcomponent.Factory {
      @Override
      public MainModule_MapFragment$MapFragmentSubcomponent create(MapFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainMapFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainMapFragmentSubcomponentImpl implements MainModule_MapFragment$MapFragmentSubcomponent {
      private MainMapFragmentSubcomponentImpl(MapFragment fragment) {
      }

      /**
       * The presenter is set first, then the shared EventBus, then setPreferences with the
       * AppExecutors.
       */
      private MapFragment injectMapFragment(MapFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        MapFragment_MembersInjector.setPresenter(instance, mapPresenter());
        MapFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        MapFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        return instance;
      }

      @Override
      public void inject(MapFragment fragment) {
        injectMapFragment(fragment);
      }
    }

    private final class MainChatFragmentSubcomponentFactory implements MainModule_ChatFragment$ChatFragmentSubcomponent.Factory {
      @Override
      public MainModule_ChatFragment$ChatFragmentSubcomponent create(ChatFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainChatFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainChatFragmentSubcomponentImpl implements MainModule_ChatFragment$ChatFragmentSubcomponent {
      private MainChatFragmentSubcomponentImpl(ChatFragment fragment) {
      }

      /**
       * setPreferences runs before the presenter, whose only input is the memoized chat
       * repository.
       */
      private ChatFragment injectChatFragment(ChatFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        ChatFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        ChatFragment_MembersInjector.setPresenter(instance, chatPresenter());
        return instance;
      }

      @Override
      public void inject(ChatFragment fragment) {
        injectChatFragment(fragment);
      }
    }

    private final class MainLoginDialogSubcomponentFactory implements MainModule_LogiDialogFragment$LoginDialogSubcomponent.Factory {
      @Override
      public MainModule_LogiDialogFragment$LoginDialogSubcomponent create(LoginDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new MainLoginDialogSubcomponentImpl(dialog);
      }
    }

    private final class MainLoginDialogSubcomponentImpl implements MainModule_LogiDialogFragment$LoginDialogSubcomponent {
      private MainLoginDialogSubcomponentImpl(LoginDialog dialog) {
      }

      /**
       * Beyond the dialog injector, the only member set is the shared EventBus.
       */
      private LoginDialog injectLoginDialog(LoginDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        LoginDialog_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(LoginDialog dialog) {
        injectLoginDialog(dialog);
      }
    }

    private final class MainPasscodeDialogSubcomponentFactory implements MainModule_PasscodeDialogFragment$PasscodeDialogSubcomponent.Factory {
      @Override
      public MainModule_PasscodeDialogFragment$PasscodeDialogSubcomponent create(PasscodeDialog dialog) {
        Preconditions.checkNotNull(dialog);
        return new MainPasscodeDialogSubcomponentImpl(dialog);
      }
    }

    private final class MainPasscodeDialogSubcomponentImpl implements MainModule_PasscodeDialogFragment$PasscodeDialogSubcomponent {
      private MainPasscodeDialogSubcomponentImpl(PasscodeDialog dialog) {
      }

      /**
       * Like LoginDialog, this receives just the dialog injector and the shared EventBus through
       * setEventBus.
       */
      private PasscodeDialog injectPasscodeDialog(PasscodeDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        PasscodeDialog_MembersInjector.setEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(PasscodeDialog dialog) {
        injectPasscodeDialog(dialog);
      }
    }

    private final class MainNotificationFragmentSubcomponentFactory implements MainModule_NotificationFragment$NotificationFragmentSubcomponent.Factory {
      @Override
      public MainModule_NotificationFragment$NotificationFragmentSubcomponent create(NotificationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainNotificationFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainNotificationFragmentSubcomponentImpl implements MainModule_NotificationFragment$NotificationFragmentSubcomponent {
      private MainNotificationFragmentSubcomponentImpl(NotificationFragment fragment) {
      }

      /**
       * The presenter carries a fresh surveyStateRepository() result, followed by the AppExecutors
       * and the EventBus.
       */
      private NotificationFragment injectNotificationFragment(NotificationFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        NotificationFragment_MembersInjector.setPresenter(instance, notificationPresenter());
        NotificationFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        NotificationFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(NotificationFragment fragment) {
        injectNotificationFragment(fragment);
      }
    }

    private final class MainAskQuestionFragmentSubcomponentFactory implements MainModule_AskQuestionFragment$AskQuestionFragmentSubcomponent.Factory {
      @Override
      public MainModule_AskQuestionFragment$AskQuestionFragmentSubcomponent create(AskQuestionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainAskQuestionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainAskQuestionFragmentSubcomponentImpl implements MainModule_AskQuestionFragment$AskQuestionFragmentSubcomponent {
      private MainAskQuestionFragmentSubcomponentImpl(AskQuestionFragment fragment) {
      }

      /**
       * Only the presenter is set, and it is built over a fresh agenda repository and two
       * singletons.
       */
      private AskQuestionFragment injectAskQuestionFragment(AskQuestionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        AskQuestionFragment_MembersInjector.setPresenter(instance, askQuestionPresenter());
        return instance;
      }

      @Override
      public void inject(AskQuestionFragment fragment) {
        injectAskQuestionFragment(fragment);
      }
    }

    private final class MainPollsFragmentSubcomponentFactory implements MainModule_PollsFragment$PollsFragmentSubcomponent.Factory {
      @Override
      public MainModule_PollsFragment$PollsFragmentSubcomponent create(PollsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainPollsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainPollsFragmentSubcomponentImpl implements MainModule_PollsFragment$PollsFragmentSubcomponent {
      private MainPollsFragmentSubcomponentImpl(PollsFragment fragment) {
      }

      /**
       * Every dependency of the presenter is memoized, so nothing is rebuilt here except the
       * PollsPresenter itself.
       */
      private PollsFragment injectPollsFragment(PollsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        PollsFragment_MembersInjector.injectPresenter(instance, pollsPresenter());
        PollsFragment_MembersInjector.injectDependency(instance, appExecutorsProvider.get());
        PollsFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(PollsFragment fragment) {
        injectPollsFragment(fragment);
      }
    }

    private final class MainQuestionsFragmentSubcomponentFactory implements MainModule_QuestionsFragment$QuestionsFragmentSubcomponent.Factory {
      @Override
      public MainModule_QuestionsFragment$QuestionsFragmentSubcomponent create(QuestionsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainQuestionsFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainQuestionsFragmentSubcomponentImpl implements MainModule_QuestionsFragment$QuestionsFragmentSubcomponent {
      private MainQuestionsFragmentSubcomponentImpl(QuestionsFragment fragment) {
      }

      /**
       * Each injection builds a new app.poll PollRepository and a fresh analytics repository
       * through questionsPresenter().
       */
      private QuestionsFragment injectQuestionsFragment(QuestionsFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        QuestionsFragment_MembersInjector.injectPresenter(instance, questionsPresenter());
        QuestionsFragment_MembersInjector.injectDependency(instance, appExecutorsProvider.get());
        QuestionsFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(QuestionsFragment fragment) {
        injectQuestionsFragment(fragment);
      }
    }

    private final class MainSurveyFragmentSubcomponentFactory implements MainModule_SurveyFragment$SurveyFragmentSubcomponent.Factory {
      @Override
      public MainModule_SurveyFragment$SurveyFragmentSubcomponent create(SurveyFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainSurveyFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainSurveyFragmentSubcomponentImpl implements MainModule_SurveyFragment$SurveyFragmentSubcomponent {
      private MainSurveyFragmentSubcomponentImpl(SurveyFragment fragment) {
      }

      /**
       * The presenter brings fresh analytics and survey state repositories, and the AppExecutors
       * and EventBus follow.
       */
      private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SurveyFragment_MembersInjector.injectPresenter(instance, surveyPresenter());
        SurveyFragment_MembersInjector.injectDependency(instance, appExecutorsProvider.get());
        SurveyFragment_MembersInjector.injectEventBus(instance, eventBusProvider.get());
        return instance;
      }

      @Override
      public void inject(SurveyFragment fragment) {
        injectSurveyFragment(fragment);
      }
    }

    private final class MainSurveyQuestionFragmentSubcomponentFactory implements MainModule_SurveyQuestionFragment$SurveyQuestionFragmentSubcomponent.Factory {
      @Override
      public MainModule_SurveyQuestionFragment$SurveyQuestionFragmentSubcomponent create(SurveyQuestionFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainSurveyQuestionFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainSurveyQuestionFragmentSubcomponentImpl implements MainModule_SurveyQuestionFragment$SurveyQuestionFragmentSubcomponent {
      private MainSurveyQuestionFragmentSubcomponentImpl(SurveyQuestionFragment fragment) {
      }

      /**
       * Each injection builds a new SurveyRepository through surveyQuestionPresenter(). No
       * EventBus is set.
       */
      private SurveyQuestionFragment injectSurveyQuestionFragment(SurveyQuestionFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SurveyQuestionFragment_MembersInjector.injectPresenter(instance, surveyQuestionPresenter());
        SurveyQuestionFragment_MembersInjector.injectDependency(instance, appExecutorsProvider.get());
        return instance;
      }

      @Override
      public void inject(SurveyQuestionFragment fragment) {
        injectSurveyQuestionFragment(fragment);
      }
    }

    private final class MainSurveyStartedFragmentSubcomponentFactory implements MainModule_SurveyStartedFragment$SurveyStartedFragmentSubcomponent.Factory {
      @Override
      public MainModule_SurveyStartedFragment$SurveyStartedFragmentSubcomponent create(SurveyStartedFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainSurveyStartedFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainSurveyStartedFragmentSubcomponentImpl implements MainModule_SurveyStartedFragment$SurveyStartedFragmentSubcomponent {
      private MainSurveyStartedFragmentSubcomponentImpl(SurveyStartedFragment fragment) {
      }

      /**
       * Only the presenter is set, and it is built over a fresh survey state repository and two
       * singletons.
       */
      private SurveyStartedFragment injectSurveyStartedFragment(SurveyStartedFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        SurveyStartedFragment_MembersInjector.injectPresenter(instance, surveyStartedPresenter());
        return instance;
      }

      @Override
      public void inject(SurveyStartedFragment fragment) {
        injectSurveyStartedFragment(fragment);
      }
    }

    private final class MainBookmarksFragmentSubcomponentFactory implements MainModule_BookmarkFragment$BookmarksFragmentSubcomponent.Factory {
      @Override
      public MainModule_BookmarkFragment$BookmarksFragmentSubcomponent create(BookmarksFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MainBookmarksFragmentSubcomponentImpl(fragment);
      }
    }

    private final class MainBookmarksFragmentSubcomponentImpl implements MainModule_BookmarkFragment$BookmarksFragmentSubcomponent {
      private MainBookmarksFragmentSubcomponentImpl(BookmarksFragment fragment) {
      }

      /**
       * Here the presenter is set last, after the EventBus and the AppExecutors. It combines two
       * per-call repositories: bookmarks and agenda.
       */
      private BookmarksFragment injectBookmarksFragment(BookmarksFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        BookmarksFragment_MembersInjector.setEventBus(instance, eventBusProvider.get());
        BookmarksFragment_MembersInjector.setPreferences(instance, appExecutorsProvider.get());
        BookmarksFragment_MembersInjector.setPresenter(instance, bookmarksPresenter());
        return instance;
      }

      @Override
      public void inject(BookmarksFragment fragment) {
        injectBookmarksFragment(fragment);
      }
    }
  }
}
