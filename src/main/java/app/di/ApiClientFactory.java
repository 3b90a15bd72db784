/*
 * Supplies an ApiClient by taking the app, the user session, the session checker and the stats
 * tracker from their providers and passing them to the module's provideNetworkHandler. Nothing is
 * resolved when the factory is built; every dependency is fetched only when get runs.
 */
package app.di;

import app.data.UserSession;
import app.data.UserSessionChecker;
import com.prinonor.ievent_remastered.IEventApp;
import com.prinonor.ievent_remastered.network.ApiClient;
import stats.StatsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideNetworkHandler as a provider; each get() calls the module again.
 */
public final class ApiClientFactory implements Factory<ApiClient> {
  private final AppModule module;

  private final Provider<IEventApp> appProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<UserSessionChecker> userSessionCheckerProvider;

  private final Provider<StatsTracker> statsTrackerProvider;

  /**
   * The constructor is private, so instances come from create.
   */
  private ApiClientFactory(AppModule module, Provider<IEventApp> appProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserSessionChecker> userSessionCheckerProvider,
      Provider<StatsTracker> statsTrackerProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.userSessionProvider = userSessionProvider;
    this.userSessionCheckerProvider = userSessionCheckerProvider;
    this.statsTrackerProvider = statsTrackerProvider;
  }

  @Override
  public ApiClient get() {
    // The four providers are read left to right on each call. If the module returns null,
    // checkNotNullFromProvides throws a NullPointerException instead of passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideNetworkHandler(appProvider.get(),
        userSessionProvider.get(), userSessionCheckerProvider.get(), statsTrackerProvider.get()));
  }

  /**
   * This only stores the module and the providers without calling any of them.
   */
  public static ApiClientFactory create(AppModule module, Provider<IEventApp> appProvider,
      Provider<UserSession> userSessionProvider,
      Provider<UserSessionChecker> userSessionCheckerProvider,
      Provider<StatsTracker> statsTrackerProvider) {
    return new ApiClientFactory(module, appProvider, userSessionProvider,
        userSessionCheckerProvider, statsTrackerProvider);
  }
}
