/*
 * Builds AdminViewModel instances from seven repository providers: listings, categories, users,
 * notifications, devices, admin audit and admin security. create stores the providers in a new
 * factory. Each get then pulls one value from every provider, in constructor order, and hands them
 * to newInstance, which invokes the AdminViewModel constructor. Nothing is cached, so every get
 * yields a separate view model and a fresh lookup on each provider.
 */
package com.valdaria.app.ui.admin;

import com.valdaria.app.data.repository.SupabaseAdminAuditRepository;
import com.valdaria.app.data.repository.SupabaseAdminSecurityRepository;
import com.valdaria.app.data.repository.SupabaseCategoryRepository;
import com.valdaria.app.domain.repository.DeviceRepository;
import com.valdaria.app.domain.repository.ListingRepository;
import com.valdaria.app.domain.repository.NotificationRepository;
import com.valdaria.app.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Both metadata annotations are empty, so no scope and no qualifier names are recorded for this
 * binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdminViewModel_Factory implements Factory<AdminViewModel> {
  /**
   * Each provider field is final and set once in the constructor; the factory only reads them
   * afterwards.
   */
  private final Provider<ListingRepository> listingRepositoryProvider;

  private final Provider<SupabaseCategoryRepository> categoryRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<SupabaseAdminAuditRepository> auditRepositoryProvider;

  private final Provider<SupabaseAdminSecurityRepository> securityRepositoryProvider;

  /**
   * Private so that instances come only from create; the arguments are stored unchecked, so a null
   * provider fails later, when get dereferences it.
   */
  private AdminViewModel_Factory(Provider<ListingRepository> listingRepositoryProvider,
      Provider<SupabaseCategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SupabaseAdminAuditRepository> auditRepositoryProvider,
      Provider<SupabaseAdminSecurityRepository> securityRepositoryProvider) {
    this.listingRepositoryProvider = listingRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.auditRepositoryProvider = auditRepositoryProvider;
    this.securityRepositoryProvider = securityRepositoryProvider;
  }

  /**
   * Arguments are evaluated left to right, so if one provider throws, the later providers are not
   * queried and no view model is made.
   */
  @Override
  public AdminViewModel get() {
    return newInstance(listingRepositoryProvider.get(), categoryRepositoryProvider.get(), userRepositoryProvider.get(), notificationRepositoryProvider.get(), deviceRepositoryProvider.get(), auditRepositoryProvider.get(), securityRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring code; each call returns a new factory and shares nothing with
   * earlier ones.
   */
  public static AdminViewModel_Factory create(
      Provider<ListingRepository> listingRepositoryProvider,
      Provider<SupabaseCategoryRepository> categoryRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<SupabaseAdminAuditRepository> auditRepositoryProvider,
      Provider<SupabaseAdminSecurityRepository> securityRepositoryProvider) {
    return new AdminViewModel_Factory(listingRepositoryProvider, categoryRepositoryProvider, userRepositoryProvider, notificationRepositoryProvider, deviceRepositoryProvider, auditRepositoryProvider, securityRepositoryProvider);
  }

  /**
   * Parameter order mirrors the AdminViewModel constructor; adding or reordering a constructor
   * parameter needs the same change here, in create, in get and in the provider fields.
   */
  public static AdminViewModel newInstance(ListingRepository listingRepository,
      SupabaseCategoryRepository categoryRepository, UserRepository userRepository,
      NotificationRepository notificationRepository, DeviceRepository deviceRepository,
      SupabaseAdminAuditRepository auditRepository,
      SupabaseAdminSecurityRepository securityRepository) {
    return new AdminViewModel(listingRepository, categoryRepository, userRepository, notificationRepository, deviceRepository, auditRepository, securityRepository);
  }
}
