/*
 * Supplies an AdsSource by passing the ApiClient and the local ads repository, both from
 * providers, to the module's provideAdsRepo.
 */
package app.di;

import ads.AdsLocalRepo;
import ads.AdsSource;
import com.prinonor.ievent_remastered.network.ApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideAdsRepo as a provider; each get() calls the module again.
 */
public final class EventModule_ProvideAdsSourceFactory implements Factory<AdsSource> {
  private final AppModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AdsLocalRepo> adsLocalRepoProvider;

  private EventModule_ProvideAdsSourceFactory(AppModule module,
      Provider<ApiClient> apiClientProvider, Provider<AdsLocalRepo> adsLocalRepoProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.adsLocalRepoProvider = adsLocalRepoProvider;
  }

  @Override
  public AdsSource get() {
    // The ApiClient is fetched before the local repository, on every call. A null module result
    // throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAdsRepo(apiClientProvider.get(),
        adsLocalRepoProvider.get()));
  }

  public static EventModule_ProvideAdsSourceFactory create(AppModule module,
      Provider<ApiClient> apiClientProvider, Provider<AdsLocalRepo> adsLocalRepoProvider) {
    return new EventModule_ProvideAdsSourceFactory(module, apiClientProvider, adsLocalRepoProvider);
  }
}
