/*
 * Stand-in for androidx.databinding.DataBindingUtil (not served here): the default component that
 * the generated bindings ask for.
 */
package androidx.databinding;

import androidx.annotation.Nullable;

public class DataBindingUtil {
  /**
   * This stub has no setDefaultComponent, unlike the library, so this field always stays null.
   */
  @Nullable
  private static DataBindingComponent sDefaultComponent = null;

  private DataBindingUtil() {
  }

  /** The component handed to bindings inflated without one; null until an app sets one. */
  @Nullable
  public static DataBindingComponent getDefaultComponent() {
    return sDefaultComponent;
  }
}
