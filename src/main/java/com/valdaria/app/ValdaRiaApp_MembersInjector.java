/*
 * Injects a SupabaseListingRepository into an already-built ValdaRiaApp. A component calls create
 * with a provider and later calls injectMembers, which takes one repository from the provider and
 * stores it through the static injectListingRepository.
 */
package com.valdaria.app;

import com.valdaria.app.data.repository.SupabaseListingRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Fills ValdaRiaApp.listingRepository. The field is assigned directly, so it must stay
 * non-private.
 */
@DaggerGenerated
@QualifierMetadata
public final class ValdaRiaApp_MembersInjector implements MembersInjector<ValdaRiaApp> {
  /**
   * Kept rather than a resolved instance, so the repository is fetched only when injectMembers
   * runs.
   */
  private final Provider<SupabaseListingRepository> listingRepositoryProvider;

  private ValdaRiaApp_MembersInjector(
      Provider<SupabaseListingRepository> listingRepositoryProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
  }

  @Override
  public void injectMembers(ValdaRiaApp instance) {
    // Each call asks the provider again, so whether repeated injections share one repository
    // depends on how the binding is scoped.
    injectListingRepository(instance, listingRepositoryProvider.get());
  }

  public static MembersInjector<ValdaRiaApp> create(
      Provider<SupabaseListingRepository> listingRepositoryProvider) {
    return new ValdaRiaApp_MembersInjector(listingRepositoryProvider);
  }

  /**
   * The string must match the field's full name in ValdaRiaApp.
   */
  @InjectedFieldSignature("com.valdaria.app.ValdaRiaApp.listingRepository")
  public static void injectListingRepository(ValdaRiaApp instance,
      SupabaseListingRepository listingRepository) {
    instance.listingRepository = listingRepository;
  }
}
