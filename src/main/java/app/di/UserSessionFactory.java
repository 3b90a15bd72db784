/*
 * Supplies a UserSession from AppExecutors, an AppDatabase and a KeyValueRepo, each taken from its
 * provider on every get() call. Its output type is the UserSession that
 * NetworkModule_ProvideUserSessionCheckerFactory asks for through a provider.
 */
package app.di;

import app.data.UserSession;
import app.storage.KeyValueRepo;
import com.prinonor.ievent_remastered.database.AppDatabase;
import executors.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideUserSessionRepo as a provider; each get() calls the module again.
 */
public final class UserSessionFactory implements Factory<UserSession> {
  private final AppModule module;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  /**
   * KeyValueRepo source; that repository reads the keyValuePair table on the disk executor.
   */
  private final Provider<KeyValueRepo> keyValueRepoProvider;

  private UserSessionFactory(AppModule module, Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> appDatabaseProvider, Provider<KeyValueRepo> keyValueRepoProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.keyValueRepoProvider = keyValueRepoProvider;
  }

  @Override
  public UserSession get() {
    // Providers are read in the order executors, database, key-value repo; a null UserSession
    // throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUserSessionRepo(
        appExecutorsProvider.get(), appDatabaseProvider.get(), keyValueRepoProvider.get()));
  }

  public static UserSessionFactory create(AppModule module,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<KeyValueRepo> keyValueRepoProvider) {
    return new UserSessionFactory(module, appExecutorsProvider, appDatabaseProvider,
        keyValueRepoProvider);
  }
}
