/*
 * Supplies a UserSessionChecker to Dagger by pulling an IEventApp, AppExecutors, AppDatabase and
 * UserSession from the four stored providers and handing them to the module method. Creating the
 * factory only stores references, so no dependency is resolved until get() runs.
 */
package app.di;

import app.data.UserSession;
import app.data.UserSessionChecker;
import com.prinonor.ievent_remastered.IEventApp;
import com.prinonor.ievent_remastered.database.AppDatabase;
import executors.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideAuthRepository as a provider; each get() calls the module again.
 */
public final class NetworkModule_ProvideUserSessionCheckerFactory implements Factory<UserSessionChecker> {
  private final AppModule module;

  private final Provider<IEventApp> appProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<UserSession> userSessionProvider;

  private NetworkModule_ProvideUserSessionCheckerFactory(AppModule module,
      Provider<IEventApp> appProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<UserSession> userSessionProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public UserSessionChecker get() {
    // The four providers are asked in argument order, left to right; a null return from the module
    // method makes checkNotNullFromProvides throw a NullPointerException instead of passing null
    // into the graph.
    return Preconditions.checkNotNullFromProvides(module.provideAuthRepository(appProvider.get(),
        appExecutorsProvider.get(), appDatabaseProvider.get(), userSessionProvider.get()));
  }

  /**
   * Static entry used by the component; the private constructor keeps creation on this path.
   */
  public static NetworkModule_ProvideUserSessionCheckerFactory create(AppModule module,
      Provider<IEventApp> appProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<UserSession> userSessionProvider) {
    return new NetworkModule_ProvideUserSessionCheckerFactory(module, appProvider,
        appExecutorsProvider, appDatabaseProvider, userSessionProvider);
  }
}
