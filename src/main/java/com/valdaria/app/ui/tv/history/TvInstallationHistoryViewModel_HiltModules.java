/*
 * Registers TvInstallationHistoryViewModel with Hilt's view-model lookup through two map
 * contributions keyed by that class. BindsModule, installed in ViewModelComponent, maps the key to
 * the injected instance typed as ViewModel. KeyModule, installed in ActivityRetainedComponent,
 * places the same key, valued true, in the set marked HiltViewModelMap.KeySet, so both maps must
 * use the same class.
 */
package com.valdaria.app.ui.tv.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TvInstallationHistoryViewModel.class
)
public final class TvInstallationHistoryViewModel_HiltModules {
  /**
   * The private constructor stops instantiation, since the outer class only groups the modules.
   */
  private TvInstallationHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TvInstallationHistoryViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TvInstallationHistoryViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TvInstallationHistoryViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the key's presence in the set carries meaning, so the value is always true.
      return true;
    }
  }
}
