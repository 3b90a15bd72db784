/*
 * Supplies AppExecutors straight from the module's provideAppExecutors; the factory has no
 * dependencies of its own.
 */
package app.di;

import executors.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * AppModule.provideAppExecutors as a provider; each get() calls the module again.
 */
public final class ApplicationModule_ProvideAppExecutorsFactory implements Factory<AppExecutors> {
  private final AppModule module;

  private ApplicationModule_ProvideAppExecutorsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    // A null from the module makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAppExecutors());
  }

  public static ApplicationModule_ProvideAppExecutorsFactory create(AppModule module) {
    return new ApplicationModule_ProvideAppExecutorsFactory(module);
  }
}
