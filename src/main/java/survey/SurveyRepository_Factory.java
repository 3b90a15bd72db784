/*
 * Holds providers for the database and the executors and resolves both on each get(), so each
 * repository receives whatever instances the providers return at that moment.
 */
package survey;

import com.prinonor.ievent_remastered.database.AppDatabase;

import dagger.internal.Factory;
import executors.AppExecutors;
import javax.inject.Provider;

/**
 * Builds a new SurveyRepository on every get(); the component keeps no instance of it.
 */
public final class SurveyRepository_Factory implements Factory<SurveyRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  /**
   * Private, so create is the only way to build the factory.
   */
  private SurveyRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public SurveyRepository get() {
    // The providers are asked in constructor-argument order: database first, then executors.
    return new SurveyRepository(appDatabaseProvider.get(), appExecutorsProvider.get());
  }

  public static SurveyRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new SurveyRepository_Factory(appDatabaseProvider, appExecutorsProvider);
  }
}
