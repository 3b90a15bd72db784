/*
 * Supplies a ThemeManager made by the module's provideThemeManager from the executors and the app
 * database, both read from providers.
 */
package app.di;

import app.banner.ThemeManager;
import com.prinonor.ievent_remastered.database.AppDatabase;
import executors.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideThemeManager as a provider; each get() calls the module again.
 */
public final class CacheModule_ProvideThemeManagerFactory implements Factory<ThemeManager> {
  private final AppModule module;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private CacheModule_ProvideThemeManagerFactory(AppModule module,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public ThemeManager get() {
    // Both providers are read on every call, executors first. checkNotNullFromProvides turns a
    // null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideThemeManager(
        appExecutorsProvider.get(), appDatabaseProvider.get()));
  }

  /**
   * This is the only way in, since the constructor is private.
   */
  public static CacheModule_ProvideThemeManagerFactory create(AppModule module,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new CacheModule_ProvideThemeManagerFactory(module, appExecutorsProvider,
        appDatabaseProvider);
  }
}
