package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsalor.common.view.RoundImageView;
import com.dalsalor.yiyuan.main.welfare.adapter.WelfareImgAdapter;
import com.qlbs.youxiaofu.R;

/**
 * Data binding for item_welfare_add_img. It exposes three bindable variables, and the concrete
 * subclass turns changes to them into view updates.
 */
public abstract class ItemWelfareAddImgBinding extends ViewDataBinding {
  @NonNull
  public final RoundImageView roundImage;

  @NonNull
  public final ImageView cornerImage;

  @NonNull
  public final ImageView badgeImage;

  @Bindable
  public String imageUrl;

  @Bindable
  public Boolean selected;

  /**
   * No abstract setter is declared for item here. It is set through setVariable or the subclass's
   * setItem.
   */
  @Bindable
  public WelfareImgAdapter.OnImageClickListener item;

  public ItemWelfareAddImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundImageView roundImage, ImageView cornerImage, ImageView badgeImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.roundImage = roundImage;
    this.cornerImage = cornerImage;
    this.badgeImage = badgeImage;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  public abstract void setSelected(@Nullable Boolean selected);

  @NonNull
  public static ItemWelfareAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is
   * used by the DataBinding Library to avoid requiring DataBindingComponent
   * in the included layouts. This is to keep usage of DataBinding library
   * transitive to the clients that do not use data-binding in their code.
   */
  @Deprecated
  @NonNull
  public static ItemWelfareAddImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast requires item_welfare_add_img to be a data binding layout that maps to this class.
    // Otherwise a ClassCastException is thrown here.
    return (ItemWelfareAddImgBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_welfare_add_img,
        root, attachToRoot, component);
  }
}
