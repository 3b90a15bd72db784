/*
 * Builds a UserRepository by handing the executors and the app database, both taken from
 * providers, to the module's provideAppLinkedInLocalDataSource.
 */
package app.di;

import app.user.UserRepository;
import com.prinonor.ievent_remastered.database.AppDatabase;
import executors.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideAppLinkedInLocalDataSource as a provider; each get() calls the module again.
 */
public final class AppUserRepositoryFactory implements Factory<UserRepository> {
  private final AppModule module;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private AppUserRepositoryFactory(AppModule module, Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public UserRepository get() {
    // The executors are fetched before the database, matching the argument order. A null result
    // from the module throws a NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(module.provideAppLinkedInLocalDataSource(
        appExecutorsProvider.get(), appDatabaseProvider.get()));
  }

  /**
   * This stores the inputs only; nothing is created until get runs.
   */
  public static AppUserRepositoryFactory create(AppModule module,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new AppUserRepositoryFactory(module, appExecutorsProvider, appDatabaseProvider);
  }
}
