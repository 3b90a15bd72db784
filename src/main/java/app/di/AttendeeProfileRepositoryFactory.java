/*
 * Builds an AttendeeProfileRepository through the module's provideAppLinkedInRepo, using the app,
 * the ApiClient and the UserRepository, each pulled from its own provider.
 */
package app.di;

import app.data.AttendeeProfileRepository;
import app.user.UserRepository;
import com.prinonor.ievent_remastered.IEventApp;
import com.prinonor.ievent_remastered.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideAppLinkedInRepo as a provider; each get() calls the module again.
 */
public final class AttendeeProfileRepositoryFactory implements Factory<AttendeeProfileRepository> {
  private final AppModule module;

  private final Provider<IEventApp> appProvider;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private AttendeeProfileRepositoryFactory(AppModule module, Provider<IEventApp> appProvider,
      Provider<ApiClient> apiClientProvider, Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.apiClientProvider = apiClientProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AttendeeProfileRepository get() {
    // The providers are asked in argument order on every call, so each repository gets whatever
    // they hand out at that moment. A null from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAppLinkedInRepo(appProvider.get(),
        apiClientProvider.get(), userRepositoryProvider.get()));
  }

  /**
   * This stores the providers without reading them, so creating the factory builds nothing.
   */
  public static AttendeeProfileRepositoryFactory create(AppModule module,
      Provider<IEventApp> appProvider, Provider<ApiClient> apiClientProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new AttendeeProfileRepositoryFactory(module, appProvider, apiClientProvider,
        userRepositoryProvider);
  }
}
