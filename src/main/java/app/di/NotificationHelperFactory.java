/*
 * Supplies a NotificationHelper from a module method that takes no arguments, so the factory holds
 * only the module.
 */
package app.di;

import app.notify.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * AppModule.provideEventRepo as a provider; each get() calls the module again.
 */
public final class NotificationHelperFactory implements Factory<NotificationHelper> {
  private final AppModule module;

  private NotificationHelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public NotificationHelper get() {
    // A null result throws NullPointerException from checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideEventRepo());
  }

  public static NotificationHelperFactory create(AppModule module) {
    return new NotificationHelperFactory(module);
  }
}
