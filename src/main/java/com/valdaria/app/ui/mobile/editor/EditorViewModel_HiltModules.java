/*
 * Registers EditorViewModel for injection through two nested modules sharing one class key.
 * BindsModule, in the view model component, binds the concrete class as a ViewModel map entry.
 * KeyModule, in the activity-retained component, adds a true entry under that key to the key set
 * marking the class as injectable.
 */
package com.valdaria.app.ui.mobile.editor;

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
    topLevelClass = EditorViewModel.class
)
public final class EditorViewModel_HiltModules {
  /**
   * Private, because the outer class only groups the two modules and is never instantiated.
   */
  private EditorViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(EditorViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(EditorViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(EditorViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
