/*
 * Supplies the local PollRepository by calling its constructor directly with an AppDatabase and
 * AppExecutors, with no module method involved.
 */
package app.poll;

import com.prinonor.ievent_remastered.database.AppDatabase;

import dagger.internal.Factory;
import executors.AppExecutors;
import javax.inject.Provider;

/**
 * Builds a new PollRepository on every get(); the component keeps no instance of it.
 */
public final class PollRepository_Factory implements Factory<PollRepository> {
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private PollRepository_Factory(Provider<AppDatabase> appDatabaseProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.appExecutorsProvider = appExecutorsProvider;
  }

  @Override
  public PollRepository get() {
    // Arguments go database first, then executors, matching PollRepository's constructor; no null
    // check is applied, unlike the module-backed factories.
    return new PollRepository(appDatabaseProvider.get(), appExecutorsProvider.get());
  }

  /**
   * Static entry the component calls; providers are stored, not resolved.
   */
  public static PollRepository_Factory create(Provider<AppDatabase> appDatabaseProvider,
      Provider<AppExecutors> appExecutorsProvider) {
    return new PollRepository_Factory(appDatabaseProvider, appExecutorsProvider);
  }
}
