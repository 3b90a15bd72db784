/*
 * Supplies an app.polls.PollRepository by combining an ApiClient, a local app.poll.PollRepository
 * and AppExecutors inside the module method. Two types share the simple name PollRepository here,
 * which is why the local one is written fully qualified.
 */
package app.di;

import app.polls.PollRepository;
import com.prinonor.ievent_remastered.network.ApiClient;
import executors.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.providePollRepo as a provider; each get() calls the module again.
 */
public final class PollRepositoryFactory implements Factory<PollRepository> {
  private final AppModule module;

  private final Provider<ApiClient> apiClientProvider;

  /**
   * Provider of the local repository type, which PollRepository_Factory builds; keep the package
   * prefix, or the imported app.polls type would be meant.
   */
  private final Provider<app.poll.PollRepository> pollLocalRepositoryProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private PollRepositoryFactory(AppModule module, Provider<ApiClient> apiClientProvider,
      Provider<app.poll.PollRepository> pollLocalRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.pollLocalRepositoryProvider = pollLocalRepositoryProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public PollRepository get() {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePollRepo(apiClientProvider.get(),
        pollLocalRepositoryProvider.get(), appExecutorsProvider.get()));
  }

  public static PollRepositoryFactory create(AppModule module,
      Provider<ApiClient> apiClientProvider,
      Provider<app.poll.PollRepository> pollLocalRepositoryProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new PollRepositoryFactory(module, apiClientProvider, pollLocalRepositoryProvider,
        appExecutorsProvider);
  }
}
