package com.valdaria.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of the @HiltAndroidApp application. No bytecode transform runs here, so ValdaRiaApp
 * extends this class directly.
 */
public abstract class Hilt_ValdaRiaApp extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  /**
   * Builds the singleton component lazily, on the first generatedComponent() call.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerValdaRiaApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_ValdaRiaApp.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  /**
   * Fields are injected before super.onCreate(), so the subclass can use them right after its
   * own super.onCreate() call.
   */
  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      // Safe: the only subclass is ValdaRiaApp.
      ((ValdaRiaApp_GeneratedInjector) generatedComponent()).injectValdaRiaApp(UnsafeCasts.<ValdaRiaApp>unsafeCast(this));
    }
  }
}
