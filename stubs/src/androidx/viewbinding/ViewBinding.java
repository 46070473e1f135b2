/*
 * Stand-in for androidx.viewbinding.ViewBinding, which no registry here serves: the one member the
 * app's bindings implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A type which binds the views in a layout XML to fields. */
public interface ViewBinding {
  /** Returns the outermost view in the associated layout file. */
  @NonNull
  View getRoot();
}
