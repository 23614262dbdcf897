/*
 * Creates LogUploadService objects whose only dependency is a CatboxServiceImpl, the type
 * CatboxServiceImpl_Factory produces. get() fetches that service from its provider and forwards it
 * to newInstance.
 */
package com.valdaria.app.data.remote;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class LogUploadService_Factory implements Factory<LogUploadService> {
  // Typed to the concrete CatboxServiceImpl class rather than an interface, so the binding must
  // supply that class or a subclass of it.
  private final Provider<CatboxServiceImpl> catboxServiceProvider;

  private LogUploadService_Factory(Provider<CatboxServiceImpl> catboxServiceProvider) {
    this.catboxServiceProvider = catboxServiceProvider;
  }

  @Override
  public LogUploadService get() {
    return newInstance(catboxServiceProvider.get());
  }

  public static LogUploadService_Factory create(
      Provider<CatboxServiceImpl> catboxServiceProvider) {
    return new LogUploadService_Factory(catboxServiceProvider);
  }

  public static LogUploadService newInstance(CatboxServiceImpl catboxService) {
    return new LogUploadService(catboxService);
  }
}
