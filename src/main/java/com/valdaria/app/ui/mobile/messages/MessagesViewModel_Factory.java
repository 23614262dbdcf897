/*
 * Builds MessagesViewModel instances from three providers: the message repository, the auth
 * repository and a Supabase Postgrest client. create stores the providers, and each get call draws
 * one value from each and passes them to newInstance, which calls the constructor directly.
 * Nothing is cached, so every get yields a new view model.
 */
package com.valdaria.app.ui.mobile.messages;

import com.valdaria.app.domain.repository.AuthRepository;
import com.valdaria.app.domain.repository.MessageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.postgrest.Postgrest;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MessagesViewModel_Factory implements Factory<MessagesViewModel> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  // Gives the view model a Postgrest client directly, alongside the two repositories.
  private final Provider<Postgrest> postgrestProvider;

  private MessagesViewModel_Factory(Provider<MessageRepository> messageRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Postgrest> postgrestProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.postgrestProvider = postgrestProvider;
  }

  @Override
  public MessagesViewModel get() {
    // Providers are read in constructor order: messages, auth, then Postgrest. Changing the order
    // would mismatch arguments and parameters.
    return newInstance(messageRepositoryProvider.get(), authRepositoryProvider.get(), postgrestProvider.get());
  }

  public static MessagesViewModel_Factory create(
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider, Provider<Postgrest> postgrestProvider) {
    return new MessagesViewModel_Factory(messageRepositoryProvider, authRepositoryProvider, postgrestProvider);
  }

  // Static, so a MessagesViewModel can be built from existing objects without any providers.
  public static MessagesViewModel newInstance(MessageRepository messageRepository,
      AuthRepository authRepository, Postgrest postgrest) {
    return new MessagesViewModel(messageRepository, authRepository, postgrest);
  }
}
