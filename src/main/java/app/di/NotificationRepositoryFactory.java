/*
 * Supplies a NotificationRepository built from an ApiClient, AppExecutors and a FirebaseFirestore
 * instance, each taken from its own provider when get() runs. The constructor and create only
 * record the module and providers, leaving all resolution to get().
 */
package app.di;

import app.notifications.firestore.NotificationRepository;
import com.google.firebase.firestore.FirebaseFirestore;
import com.prinonor.ievent_remastered.network.ApiClient;
import executors.AppExecutors;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * AppModule.provideSurveyRepo as a provider; each get() calls the module again.
 */
public final class NotificationRepositoryFactory implements Factory<NotificationRepository> {
  private final AppModule module;

  private final Provider<ApiClient> apiClientProvider;

  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<FirebaseFirestore> firestoreProvider;

  private NotificationRepositoryFactory(AppModule module, Provider<ApiClient> apiClientProvider,
      Provider<AppExecutors> appExecutorsProvider, Provider<FirebaseFirestore> firestoreProvider) {
    this.module = module;
    this.apiClientProvider = apiClientProvider;
    this.appExecutorsProvider = appExecutorsProvider;
    this.firestoreProvider = firestoreProvider;
  }

  @Override
  public NotificationRepository get() {
    // Providers are read in the order apiClient, executors, firestore; a null return from the
    // module aborts with a NullPointerException rather than injecting null.
    return Preconditions.checkNotNullFromProvides(module.provideSurveyRepo(apiClientProvider.get(),
        appExecutorsProvider.get(), firestoreProvider.get()));
  }

  /**
   * Only way to obtain an instance, since the constructor is private.
   */
  public static NotificationRepositoryFactory create(AppModule module,
      Provider<ApiClient> apiClientProvider, Provider<AppExecutors> appExecutorsProvider,
      Provider<FirebaseFirestore> firestoreProvider) {
    return new NotificationRepositoryFactory(module, apiClientProvider, appExecutorsProvider,
        firestoreProvider);
  }
}
