/*
 * Holds the fully qualified name of EditorViewModel as the string key for the KeyModule entry, and
 * the static field's declared type ties it to that class.
 */
package com.valdaria.app.ui.mobile.editor;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class EditorViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.valdaria.app.ui.mobile.editor.EditorViewModel";

  @KeepFieldType
  static EditorViewModel keepFieldType;
}
