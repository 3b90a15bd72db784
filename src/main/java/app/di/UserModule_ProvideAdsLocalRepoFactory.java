/*
 * Supplies an AdsLocalRepo built from AppExecutors and an AppDatabase; both are resolved lazily
 * through providers inside get(), and the module method does the construction.
 */
package app.di;

import ads.AdsLocalRepo;
import com.prinonor.ievent_remastered.database.AppDatabase;
import executors.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideAdsLocalRepo as a provider; each get() calls the module again.
 */
public final class UserModule_ProvideAdsLocalRepoFactory implements Factory<AdsLocalRepo> {
  private final AppModule module;

  /**
   * Executor source passed first to provideAdsLocalRepo; the argument order must match that
   * method's signature.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private UserModule_ProvideAdsLocalRepoFactory(AppModule module,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> appDatabaseProvider) {
    this.module = module;
    this.appExecutorsProvider = appExecutorsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public AdsLocalRepo get() {
    // A null return throws NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideAdsLocalRepo(
        appExecutorsProvider.get(), appDatabaseProvider.get()));
  }

  /**
   * Component-facing constructor; stores the module and providers unchanged.
   */
  public static UserModule_ProvideAdsLocalRepoFactory create(AppModule module,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> appDatabaseProvider) {
    return new UserModule_ProvideAdsLocalRepoFactory(module, appExecutorsProvider,
        appDatabaseProvider);
  }
}
