/*
 * Supplies an AutoLoginAction from a FirebaseAuth obtained through its provider each time get() is
 * called.
 */
package app.di;

import app.data.AutoLoginAction;
import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideAuthDataSource as a provider; each get() calls the module again.
 */
public final class PreferencesModule_ProvideAutoLoginActionFactory implements Factory<AutoLoginAction> {
  private final AppModule module;

  private final Provider<FirebaseAuth> firebaseAuthProvider;

  private PreferencesModule_ProvideAutoLoginActionFactory(AppModule module,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    this.module = module;
    this.firebaseAuthProvider = firebaseAuthProvider;
  }

  @Override
  public AutoLoginAction get() {
    // The FirebaseAuth provider is queried first, then the module runs; checkNotNullFromProvides
    // turns a null result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideAuthDataSource(
        firebaseAuthProvider.get()));
  }

  /**
   * Factory entry point; nothing is resolved at creation.
   */
  public static PreferencesModule_ProvideAutoLoginActionFactory create(AppModule module,
      Provider<FirebaseAuth> firebaseAuthProvider) {
    return new PreferencesModule_ProvideAutoLoginActionFactory(module, firebaseAuthProvider);
  }
}
