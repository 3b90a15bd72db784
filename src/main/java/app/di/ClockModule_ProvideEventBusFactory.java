/*
 * Supplies the EventBus returned by the module's provideEventBus; the factory needs no other
 * dependency.
 */
package app.di;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * AppModule.provideEventBus as a provider; each get() calls the module again.
 */
public final class ClockModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  private ClockModule_ProvideEventBusFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    // A null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideEventBus());
  }

  public static ClockModule_ProvideEventBusFactory create(AppModule module) {
    return new ClockModule_ProvideEventBusFactory(module);
  }
}
