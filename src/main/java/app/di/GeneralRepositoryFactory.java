/*
 * Builds a GeneralRepository through the module's provideUserRepo from four inputs: the app, the
 * executors, the app database and the ApiClient. Each input comes from its own provider and is
 * resolved only at get time, never when the factory is created.
 */
package app.di;

import app.data.GeneralRepository;
import com.prinonor.ievent_remastered.IEventApp;
import com.prinonor.ievent_remastered.database.AppDatabase;
import com.prinonor.ievent_remastered.network.ApiClient;
import executors.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideUserRepo as a provider; each get() calls the module again.
 */
public final class GeneralRepositoryFactory implements Factory<GeneralRepository> {
  private final AppModule module;

  private final Provider<IEventApp> appProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<ApiClient> apiClientProvider;

  private GeneralRepositoryFactory(AppModule module, Provider<IEventApp> appProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiClient> apiClientProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.apiClientProvider = apiClientProvider;
  }

  @Override
  public GeneralRepository get() {
    // The providers are read in argument order: app, executors, database, then ApiClient. If the
    // module returns null, checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideUserRepo(appProvider.get(),
        appExecutorsProvider.get(), appDatabaseProvider.get(), apiClientProvider.get()));
  }

  /**
   * This stores the module and the four providers as given; none of them is called here.
   */
  public static GeneralRepositoryFactory create(AppModule module, Provider<IEventApp> appProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<AppDatabase> appDatabaseProvider,
      Provider<ApiClient> apiClientProvider) {
    return new GeneralRepositoryFactory(module, appProvider, appExecutorsProvider,
        appDatabaseProvider, apiClientProvider);
  }
}
