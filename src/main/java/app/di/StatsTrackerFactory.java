/*
 * Supplies a StatsTracker from a no-argument module method; a null result throws
 * NullPointerException through checkNotNullFromProvides.
 */
package app.di;

import stats.StatsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * AppModule.provideUploadResultHelper as a provider; each get() calls the module again.
 */
public final class StatsTrackerFactory implements Factory<StatsTracker> {
  private final AppModule module;

  /**
   * Keeps only the module, since the provided method needs no dependencies.
   */
  private StatsTrackerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public StatsTracker get() {
    return Preconditions.checkNotNullFromProvides(module.provideUploadResultHelper());
  }

  public static StatsTrackerFactory create(AppModule module) {
    return new StatsTrackerFactory(module);
  }
}
