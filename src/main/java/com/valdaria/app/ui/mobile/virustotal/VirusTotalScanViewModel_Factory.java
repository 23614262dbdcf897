/*
 * Builds VirusTotalScanViewModel, which takes no dependencies. get calls newInstance, and each
 * call constructs a new view model. create always returns the one factory held in InstanceHolder,
 * because a factory with no providers has no state to differ between copies.
 */
package com.valdaria.app.ui.mobile.virustotal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VirusTotalScanViewModel_Factory implements Factory<VirusTotalScanViewModel> {
  @Override
  public VirusTotalScanViewModel get() {
    return newInstance();
  }

  public static VirusTotalScanViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VirusTotalScanViewModel newInstance() {
    return new VirusTotalScanViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Created once, on first access to InstanceHolder, by JVM class initialization.
     */
    static final VirusTotalScanViewModel_Factory INSTANCE = new VirusTotalScanViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
