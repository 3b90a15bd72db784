/*
 * Supplies FirebaseAuth through the module's provideFirebaseAuth, taking no dependencies.
 */
package app.di;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * AppModule.provideFirebaseAuth as a provider; each get() calls the module again.
 */
public final class ConnectivityModule_ProvideFirebaseAuthFactory implements Factory<FirebaseAuth> {
  private final AppModule module;

  private ConnectivityModule_ProvideFirebaseAuthFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseAuth get() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideFirebaseAuth());
  }

  public static ConnectivityModule_ProvideFirebaseAuthFactory create(AppModule module) {
    return new ConnectivityModule_ProvideFirebaseAuthFactory(module);
  }
}
