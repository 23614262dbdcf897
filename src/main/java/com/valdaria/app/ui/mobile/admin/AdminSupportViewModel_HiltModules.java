/*
 * Registers AdminSupportViewModel with Hilt's ViewModel lookup using two map multibindings keyed
 * by the same class. BindsModule, in ViewModelComponent, maps the key to the ViewModel itself.
 * KeyModule, in ActivityRetainedComponent, maps the key to true so Hilt can tell the class is
 * injectable without creating a ViewModelComponent. The two keys must match for the entries to
 * pair up.
 */
package com.valdaria.app.ui.mobile.admin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = AdminSupportViewModel.class
)
public final class AdminSupportViewModel_HiltModules {
  private AdminSupportViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdminSupportViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(AdminSupportViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The boolean value is unused; the key's presence in the KeySet map is what counts.
     */
    @Provides
    @IntoMap
    @LazyClassKey(AdminSupportViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
