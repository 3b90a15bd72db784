/*
 * Supplies a ChatRepository built by the module's provideFirestoreDataSource from a
 * FirebaseFirestore instance taken from its provider.
 */
package app.di;

import app.chat.ChatRepository;
import com.google.firebase.firestore.FirebaseFirestore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideFirestoreDataSource as a provider; each get() calls the module again.
 */
public final class ChatRepositoryFactory implements Factory<ChatRepository> {
  private final AppModule module;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private ChatRepositoryFactory(AppModule module, Provider<FirebaseFirestore> firestoreProvider) {
    this.module = module;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public ChatRepository get() {
    // Firestore is fetched only when get runs. A null module result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFirestoreDataSource(
        firestoreProvider.get()));
  }

  public static ChatRepositoryFactory create(AppModule module,
      Provider<FirebaseFirestore> firestoreProvider) {
    return new ChatRepositoryFactory(module, firestoreProvider);
  }
}
