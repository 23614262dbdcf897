/*
 * Builds ChatViewModel instances from four providers: a SavedStateHandle plus the message, auth
 * and user repositories. create stores the providers, and each get call draws one value from every
 * provider and passes them to newInstance, which calls the constructor directly. The factory
 * caches nothing, so every get returns a new view model.
 */
package com.valdaria.app.ui.mobile.messages;

import androidx.lifecycle.SavedStateHandle;

import com.valdaria.app.domain.repository.AuthRepository;
import com.valdaria.app.domain.repository.MessageRepository;
import com.valdaria.app.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  // Supplies the SavedStateHandle for the view model being created; each get call asks for a fresh
  // one rather than reusing a stored handle.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<MessageRepository> messageRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  // Private; instances come only from create.
  private ChatViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChatViewModel get() {
    // Providers are read in constructor order: saved state, messages, auth, then user. Reordering
    // the arguments would pass the wrong object to each parameter.
    return newInstance(savedStateHandleProvider.get(), messageRepositoryProvider.get(), authRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static ChatViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<MessageRepository> messageRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ChatViewModel_Factory(savedStateHandleProvider, messageRepositoryProvider, authRepositoryProvider, userRepositoryProvider);
  }

  // Static, so a ChatViewModel can be built from values already in hand, for example a handle made
  // directly, without the providers.
  public static ChatViewModel newInstance(SavedStateHandle savedStateHandle,
      MessageRepository messageRepository, AuthRepository authRepository,
      UserRepository userRepository) {
    return new ChatViewModel(savedStateHandle, messageRepository, authRepository, userRepository);
  }
}
