/*
 * Supplies FirebaseFirestore from the module's provideFirebaseFirestore, given the application
 * object taken from its provider.
 */
package app.di;

import com.google.firebase.firestore.FirebaseFirestore;
import com.prinonor.ievent_remastered.IEventApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideFirebaseFirestore as a provider; each get() calls the module again.
 */
public final class FirestoreModule_ProvideFirestoreFactory implements Factory<FirebaseFirestore> {
  private final AppModule module;

  private final Provider<IEventApp> appProvider;

  private FirestoreModule_ProvideFirestoreFactory(AppModule module,
      Provider<IEventApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public FirebaseFirestore get() {
    // The app is read only when get runs, and a null result from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseFirestore(
        appProvider.get()));
  }

  public static FirestoreModule_ProvideFirestoreFactory create(AppModule module,
      Provider<IEventApp> appProvider) {
    return new FirestoreModule_ProvideFirestoreFactory(module, appProvider);
  }
}
