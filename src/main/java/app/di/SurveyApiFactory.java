/*
 * Supplies a SurveyApi made by the module from an ApiClient and a SurveyRepository, both pulled
 * from providers at each get() call rather than at construction.
 */
package app.di;

import com.prinonor.ievent_remastered.network.ApiClient;
import survey.SurveyRepository;
import survey.api.SurveyApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideSurveyRemoteRepo as a provider; each get() calls the module again.
 */
public final class SurveyApiFactory implements Factory<SurveyApi> {
  private final AppModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  private SurveyApiFactory(AppModule module, Provider<ApiClient> apiClientProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public SurveyApi get() {
    // The ApiClient is requested before the repository; a null SurveyApi from the module throws
    // NullPointerException instead of reaching consumers.
    return Preconditions.checkNotNullFromProvides(module.provideSurveyRemoteRepo(
        apiClientProvider.get(), surveyRepositoryProvider.get()));
  }

  /**
   * Sole public way to create the factory.
   */
  public static SurveyApiFactory create(AppModule module, Provider<ApiClient> apiClientProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new SurveyApiFactory(module, apiClientProvider, surveyRepositoryProvider);
  }
}
