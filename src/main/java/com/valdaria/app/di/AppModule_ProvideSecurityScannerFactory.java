package com.valdaria.app.di;

import android.content.Context;
import com.valdaria.app.data.security.SecurityScanner;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppModule_ProvideSecurityScannerFactory implements Factory<SecurityScanner> {
  private final Provider<Context> contextProvider;

  private AppModule_ProvideSecurityScannerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SecurityScanner get() {
    return provideSecurityScanner(contextProvider.get());
  }

  public static AppModule_ProvideSecurityScannerFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideSecurityScannerFactory(contextProvider);
  }

  public static SecurityScanner provideSecurityScanner(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSecurityScanner(context));
  }
}
