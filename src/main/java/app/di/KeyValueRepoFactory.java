/*
 * Supplies a KeyValueRepo made by the module's provideKeyValueRepo from the executors and the app
 * database, each taken from a provider.
 */
package app.di;

import app.storage.KeyValueRepo;
import com.prinonor.ievent_remastered.database.AppDatabase;
import executors.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideKeyValueRepo as a provider; each get() calls the module again.
 */
public final class KeyValueRepoFactory implements Factory<KeyValueRepo> {
  private final AppModule module;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private KeyValueRepoFactory(AppModule module, Provider<AppExecutors> appExecutorsProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public KeyValueRepo get() {
    // The executors are read first, then the database, on every call. A null module result becomes
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideKeyValueRepo(
        appExecutorsProvider.get(), appDatabaseProvider.get()));
  }

  /**
   * The constructor is private, so this is how instances are made, and it builds nothing itself.
   */
  public static KeyValueRepoFactory create(AppModule module,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new KeyValueRepoFactory(module, appExecutorsProvider, appDatabaseProvider);
  }
}
