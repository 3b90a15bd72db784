/*
 * Supplies a BannerManager built from AppExecutors and an AppDatabase, both resolved from their
 * providers only when get() runs, so creating this factory touches neither.
 */
package app.di;

import app.banner.BannerManager;
import com.prinonor.ievent_remastered.database.AppDatabase;
import executors.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideBannerManager as a provider; each get() calls the module again.
 */
public final class SessionModule_ProvideBannerManagerFactory implements Factory<BannerManager> {
  private final AppModule module;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private SessionModule_ProvideBannerManagerFactory(AppModule module,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public BannerManager get() {
    // Executors are requested before the database; checkNotNullFromProvides throws
    // NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(module.provideBannerManager(
        appExecutorsProvider.get(), appDatabaseProvider.get()));
  }

  /**
   * Static constructor used by the component; the private constructor forbids direct
   * instantiation.
   */
  public static SessionModule_ProvideBannerManagerFactory create(AppModule module,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new SessionModule_ProvideBannerManagerFactory(module, appExecutorsProvider,
        appDatabaseProvider);
  }
}
