/*
 * Holds typed references to the views of the game card, so callers avoid repeated lookups. bind
 * finds each required child by id under a root that must be a LinearLayout. It stops at the first
 * child that is absent and throws with that child's resource name.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qlbs.youxiaofu.R;

/**
 * View binding for item_welfare_detail_game, the game card included in the welfare form.
 */
public final class ItemWelfareDetailGameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final TextView gameNameText;

  @NonNull
  public final TextView gameTitleText;

  @NonNull
  public final TextView tvQuicklyTag;

  @NonNull
  public final TextView tvRebateTag;

  /**
   * Takes views that were already found. bind is the path that checks each one exists.
   */
  public ItemWelfareDetailGameBinding(@NonNull LinearLayout rootView, @NonNull ImageView gameIcon,
      @NonNull TextView gameNameText, @NonNull TextView gameTitleText,
      @NonNull TextView tvQuicklyTag, @NonNull TextView tvRebateTag) {
    this.rootView = rootView;
    this.gameIcon = gameIcon;
    this.gameNameText = gameNameText;
    this.gameTitleText = gameTitleText;
    this.tvQuicklyTag = tvQuicklyTag;
    this.tvRebateTag = tvRebateTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareDetailGameBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that the error path can report which lookup failed.
    int id;
    // Each failed lookup breaks out of this block straight to the throw below, while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.iv_game_icon;
      ImageView gameIcon = rootView.findViewById(id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      TextView gameNameText = rootView.findViewById(id);
      if (gameNameText == null) {
        break missingId;
      }

      id = R.id.tv_game_title;
      TextView gameTitleText = rootView.findViewById(id);
      if (gameTitleText == null) {
        break missingId;
      }

      id = R.id.tv_quickly_tag;
      TextView tvQuicklyTag = rootView.findViewById(id);
      if (tvQuicklyTag == null) {
        break missingId;
      }

      id = R.id.tv_rebate_tag;
      TextView tvRebateTag = rootView.findViewById(id);
      if (tvRebateTag == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemWelfareDetailGameBinding((LinearLayout) rootView, gameIcon, gameNameText,
          gameTitleText, tvQuicklyTag, tvRebateTag);
    }
    // Turns the numeric id into its resource name, so the message names the missing view instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
