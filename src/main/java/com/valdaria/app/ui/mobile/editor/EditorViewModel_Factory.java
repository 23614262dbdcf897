/*
 * Builds EditorViewModel from a single ListingRepository provider. create wraps the provider
 * unresolved. get asks it for a repository on every call and passes that to newInstance, which
 * alone invokes the constructor, so each get returns a new view model.
 */
package com.valdaria.app.ui.mobile.editor;

import com.valdaria.app.domain.repository.ListingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EditorViewModel_Factory implements Factory<EditorViewModel> {
  private final Provider<ListingRepository> repositoryProvider;

  /**
   * Stores the provider with no null check, so a null provider fails only once get is called.
   */
  private EditorViewModel_Factory(Provider<ListingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditorViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EditorViewModel_Factory create(Provider<ListingRepository> repositoryProvider) {
    return new EditorViewModel_Factory(repositoryProvider);
  }

  public static EditorViewModel newInstance(ListingRepository repository) {
    return new EditorViewModel(repository);
  }
}
