/*
 * Supplies the AppDatabase that the module's provideAppDatabase builds from the application
 * object.
 */
package app.di;

import com.prinonor.ievent_remastered.IEventApp;
import com.prinonor.ievent_remastered.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideAppDatabase as a provider; each get() calls the module again.
 */
public final class DatabaseModule_ProvideAppDatabaseFactory implements Factory<AppDatabase> {
  private final AppModule module;

  private final Provider<IEventApp> appProvider;

  private DatabaseModule_ProvideAppDatabaseFactory(AppModule module,
      Provider<IEventApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppDatabase get() {
    // The app is fetched from its provider at call time. A null database from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAppDatabase(appProvider.get()));
  }

  public static DatabaseModule_ProvideAppDatabaseFactory create(AppModule module,
      Provider<IEventApp> appProvider) {
    return new DatabaseModule_ProvideAppDatabaseFactory(module, appProvider);
  }
}
