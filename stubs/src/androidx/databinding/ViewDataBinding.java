/*
 * Stand-in for androidx.databinding.ViewDataBinding (databinding-runtime is not served here): the
 * members that the app's generated data bindings call. mapBindings collects the root and the views
 * tagged binding_N; a setter's dirty bit is turned into executeBindings on the next frame;
 * inflateInternal inflates a layout and builds its binding class, named after the layout's root
 * tag ("layout/item_welfare_add_img_0" gives ItemWelfareAddImgBindingImpl).
 */
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;

public abstract class ViewDataBinding implements ViewBinding {
  /** Where this app keeps its generated binding classes. */
  private static final String BINDING_PACKAGE = "com.dalsalor.yiyuan.databinding.";

  private final View mRoot;
  private boolean mPendingRebind = false;

  /**
   * Unlike the library, which keeps the component and one observer per local field, this ignores
   * both arguments, so no observable field is ever watched.
   */
  protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    mRoot = root;
  }

  /** Layouts included by a binding layout; this app's bindings include none. */
  public static class IncludedLayouts {
  }

  public abstract void invalidateAll();

  public abstract boolean hasPendingBindings();

  public abstract boolean setVariable(int variableId, @Nullable Object value);

  protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

  protected abstract void executeBindings();

  @NonNull
  @Override
  public View getRoot() {
    return mRoot;
  }

  /** Runs the bindings now when any value changed since the last pass. */
  public void executePendingBindings() {
    mPendingRebind = false;
    if (hasPendingBindings()) {
      executeBindings();
    }
  }

  /** Schedules one pass of executePendingBindings on the root's thread. */
  protected void requestRebind() {
    synchronized (this) {
      if (mPendingRebind) {
        return;
      }
      mPendingRebind = true;
    }
    mRoot.post(this::executePendingBindings);
  }

  /** No observer is registered on this app's bindings, so a changed property reaches none. */
  public void notifyPropertyChanged(int fieldId) {
  }

  protected void setRootTag(View view) {
    // The library keeps the binding under its own tag id; this stub replaces the view's plain tag
    // instead.
    view.setTag(this);
  }

  protected static boolean safeUnbox(Boolean boxed) {
    return boxed != null && boxed;
  }

  /** Collects the root (index 0) and every view tagged binding_N (index N) under it. */
  protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
      int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
    Object[] bindings = new Object[numBindings];
    // Unlike the library, includes and viewsWithIds are ignored, so views known only by id are not
    // collected.
    mapBindings(root, bindings, true);
    return bindings;
  }

  private static void mapBindings(View view, Object[] bindings, boolean isRoot) {
    Object tag = view.getTag();
    if (isRoot) {
      bindings[0] = view;
    } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
      bindings[Integer.parseInt(((String) tag).substring("binding_".length()))] = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        mapBindings(group.getChildAt(i), bindings, false);
      }
    }
  }

  protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object bindingComponent) {
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // "layout/item_welfare_add_img_0" -> "ItemWelfareAddImgBindingImpl"
    String layout = ((String) root.getTag()).substring("layout/".length());
    StringBuilder name = new StringBuilder(BINDING_PACKAGE);
    for (String word : layout.substring(0, layout.lastIndexOf('_')).split("_")) {
      name.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
    }
    name.append("BindingImpl");
    try {
      @SuppressWarnings("unchecked")
      T binding = (T) Class.forName(name.toString())
          .getConstructor(DataBindingComponent.class, View.class)
          .newInstance((DataBindingComponent) bindingComponent, root);
      return binding;
    } catch (ClassNotFoundException | NoSuchMethodException | InstantiationException
        | IllegalAccessException | InvocationTargetException e) {
      throw new IllegalStateException("No binding class for layout " + layout, e);
    }
  }
}
