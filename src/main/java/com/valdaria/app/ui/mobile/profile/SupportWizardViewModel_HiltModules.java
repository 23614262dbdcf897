/*
 * Hooks SupportWizardViewModel into Hilt's view model lookup. KeyModule, in the activity-retained
 * component, contributes the class key to the set of known view model keys. BindsModule, in the
 * view model component, maps that same key to the SupportWizardViewModel binding typed as
 * ViewModel. Both contributions use LazyClassKey on the same class, which lets the lookup match
 * them.
 */
package com.valdaria.app.ui.mobile.profile;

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
    topLevelClass = SupportWizardViewModel.class
)
public final class SupportWizardViewModel_HiltModules {
  private SupportWizardViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SupportWizardViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // Only the presence of the key matters to the key set. The returned true carries no other
      // meaning.
      return true;
    }
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract with no body because Binds reuses the existing SupportWizardViewModel binding as
     * the map value, upcast to ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(SupportWizardViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SupportWizardViewModel vm);
  }
}
