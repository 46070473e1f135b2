/*
 * Gives typed field access to the commit-rebate screen's child views instead of repeated lookups.
 * Both inflate overloads inflate R.layout.activity_commit_rebate and pass the resulting root to
 * bind. bind finds every required child by id, wraps the included game section in its own binding,
 * and then calls the constructor once with all the views. Because bind throws at the first missing
 * id, any instance that exists has every field filled. getRoot exposes the outer LinearLayout so a
 * host can attach it.
 */
package com.dalsalor.yiyuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalsalor.yiyuan.custom.TitleLayout;
import com.qlbs.youxiaofu.R;

/**
 * Every field is a child inside the single root returned by getRoot. The fields are final, so a
 * new binding is needed whenever the layout is inflated again.
 */
public final class ActivityCommitRebateBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout, so the layout's top element must be one or bind
   * throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final TextView applyTipsText;

  @NonNull
  public final LinearLayout applyContentLayout;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView checkErrorText;

  @NonNull
  public final TextView commitButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EditText customInputEdit;

  @NonNull
  public final TextView customInputLimitText;

  @NonNull
  public final LinearLayout customInputLayout;

  @NonNull
  public final TextView customInputText;

  @NonNull
  public final ImageView editTimeIcon;

  @NonNull
  public final TextView gameAccountTipsText;

  @NonNull
  public final TextView gameRoleNameTipsText;

  @NonNull
  public final TextView gameServiceTipsText;

  @NonNull
  public final TextView imgText;

  @NonNull
  public final RelativeLayout imgLayout;

  @NonNull
  public final LinearLayout openServerLayout;

  @NonNull
  public final TextView openServerLabel;

  @NonNull
  public final ImageView openServerTimeIcon;

  @NonNull
  public final ImageView openServerTipIcon;

  @NonNull
  public final TextView openServerText;

  @NonNull
  public final TextView openServerTipText;

  /**
   * Its id comes from the com.game.sdk resource class rather than the app's own R, so the layout
   * must assign that exact id for bind to find it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final LinearLayout remarkLayout;

  @NonNull
  public final EditText roleNameEdit;

  @NonNull
  public final LinearLayout rebateTimeLayout;

  /**
   * Looked up as a Space, so it only takes up room and shows no text, whatever its id suggests.
   */
  @NonNull
  public final Space rebateMarginSpace;

  @NonNull
  public final TextView rebateTimeText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText serviceEdit;

  @NonNull
  public final TextView selectRoleText;

  @NonNull
  public final TitleLayout titleLayout;

  /**
   * Holds a nested binding rather than a view; that binding's root is the view found at
   * layout_welfare_game.
   */
  @NonNull
  public final ItemWelfareDetailGameBinding welfareGameLayout;

  /**
   * The parameter order differs from the field order below, and bind passes its arguments in
   * exactly this parameter order. Any reordering must change both places together; swapping
   * neighbours of the same type, such as two TextViews, would still compile but wire the wrong
   * views.
   */
  public ActivityCommitRebateBinding(@NonNull LinearLayout rootView, @NonNull TextView accountText,
      @NonNull TextView commitButton, @NonNull TextView changeText,
      @NonNull EditText customInputEdit, @NonNull EditText roleNameEdit,
      @NonNull EditText serviceEdit, @NonNull EditText remarkEdit, @NonNull TextView imgText,
      @NonNull ImageView editTimeIcon, @NonNull ImageView openServerTimeIcon,
      @NonNull ImageView openServerTipIcon, @NonNull LinearLayout applyContentLayout,
      @NonNull LinearLayout customInputLayout, @NonNull LinearLayout rebateTimeLayout,
      @NonNull ItemWelfareDetailGameBinding welfareGameLayout, @NonNull TextView checkErrorText,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout openServerLayout,
      @NonNull TextView openServerLabel, @NonNull RecyclerView recyclerView,
      @NonNull TextView remarkText, @NonNull RelativeLayout imgLayout,
      @NonNull LinearLayout remarkLayout, @NonNull ScrollView scrollView,
      @NonNull TitleLayout titleLayout, @NonNull TextView applyTipsText,
      @NonNull TextView customInputText, @NonNull TextView customInputLimitText,
      @NonNull TextView gameAccountTipsText, @NonNull TextView gameRoleNameTipsText,
      @NonNull TextView gameServiceTipsText, @NonNull TextView openServerText,
      @NonNull TextView openServerTipText, @NonNull Space rebateMarginSpace,
      @NonNull TextView rebateTimeText, @NonNull TextView selectRoleText) {
    // The constructor checks nothing itself, because bind has already rejected every null view
    // before getting here.
    this.rootView = rootView;
    this.accountText = accountText;
    this.applyTipsText = applyTipsText;
    this.applyContentLayout = applyContentLayout;
    this.changeText = changeText;
    this.checkErrorText = checkErrorText;
    this.commitButton = commitButton;
    this.contentLayout = contentLayout;
    this.customInputEdit = customInputEdit;
    this.customInputLimitText = customInputLimitText;
    this.customInputLayout = customInputLayout;
    this.customInputText = customInputText;
    this.editTimeIcon = editTimeIcon;
    this.gameAccountTipsText = gameAccountTipsText;
    this.gameRoleNameTipsText = gameRoleNameTipsText;
    this.gameServiceTipsText = gameServiceTipsText;
    this.imgText = imgText;
    this.imgLayout = imgLayout;
    this.openServerLayout = openServerLayout;
    this.openServerLabel = openServerLabel;
    this.openServerTimeIcon = openServerTimeIcon;
    this.openServerTipIcon = openServerTipIcon;
    this.openServerText = openServerText;
    this.openServerTipText = openServerTipText;
    this.recyclerView = recyclerView;
    this.remarkEdit = remarkEdit;
    this.remarkText = remarkText;
    this.remarkLayout = remarkLayout;
    this.roleNameEdit = roleNameEdit;
    this.rebateTimeLayout = rebateTimeLayout;
    this.rebateMarginSpace = rebateMarginSpace;
    this.rebateTimeText = rebateTimeText;
    this.scrollView = scrollView;
    this.serviceEdit = serviceEdit;
    this.selectRoleText = selectRoleText;
    this.titleLayout = titleLayout;
    this.welfareGameLayout = welfareGameLayout;
  }

  /**
   * Returns the stored outer LinearLayout, which is the view to hand to setContentView or to add
   * to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityCommitRebateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitRebateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given. The parent still supplies
    // layout params for the root, but bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_commit_rebate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the whole tree before building anything. Each lookup stores its id in id first, so when
   * a break leaves the labeled block, id names exactly the view that was absent.
   */
  @NonNull
  public static ActivityCommitRebateBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // This labeled block works as a forward jump: any break skips the return inside it and falls
    // through to the error path below.
    missingId: {
      id = R.id.account;
      TextView accountText = rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = R.id.btn_rebate_commit;
      TextView commitButton = rootView.findViewById(id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.change;
      TextView changeText = rootView.findViewById(id);
      if (changeText == null) {
        break missingId;
      }

      id = R.id.et_custom_input;
      EditText customInputEdit = rootView.findViewById(id);
      if (customInputEdit == null) {
        break missingId;
      }

      id = R.id.et_game_role_name;
      EditText roleNameEdit = rootView.findViewById(id);
      if (roleNameEdit == null) {
        break missingId;
      }

      id = R.id.et_game_service;
      EditText serviceEdit = rootView.findViewById(id);
      if (serviceEdit == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText remarkEdit = rootView.findViewById(id);
      if (remarkEdit == null) {
        break missingId;
      }

      id = R.id.img;
      TextView imgText = rootView.findViewById(id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.iv_edit_time;
      ImageView editTimeIcon = rootView.findViewById(id);
      if (editTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_open_server_time;
      ImageView openServerTimeIcon = rootView.findViewById(id);
      if (openServerTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_open_server_tip;
      ImageView openServerTipIcon = rootView.findViewById(id);
      if (openServerTipIcon == null) {
        break missingId;
      }

      id = R.id.layout_apply_content;
      LinearLayout applyContentLayout = rootView.findViewById(id);
      if (applyContentLayout == null) {
        break missingId;
      }

      id = R.id.layout_custom_input;
      LinearLayout customInputLayout = rootView.findViewById(id);
      if (customInputLayout == null) {
        break missingId;
      }

      id = R.id.layout_rebate_time;
      LinearLayout rebateTimeLayout = rootView.findViewById(id);
      if (rebateTimeLayout == null) {
        break missingId;
      }

      // The included section is fetched as a plain View and then wrapped by
      // ItemWelfareDetailGameBinding.bind, which resolves that section's own children.
      id = R.id.layout_welfare_game;
      View welfareGameLayout = rootView.findViewById(id);
      if (welfareGameLayout == null) {
        break missingId;
      }
      ItemWelfareDetailGameBinding binding_welfareGameLayout = ItemWelfareDetailGameBinding.bind(welfareGameLayout);

      id = R.id.ll_check_error;
      TextView checkErrorText = rootView.findViewById(id);
      if (checkErrorText == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ll_open_server;
      LinearLayout openServerLayout = rootView.findViewById(id);
      if (openServerLayout == null) {
        break missingId;
      }

      id = R.id.open_server;
      TextView openServerLabel = rootView.findViewById(id);
      if (openServerLabel == null) {
        break missingId;
      }

      // findViewById only needs the integer to match the id the layout assigned, so an id from
      // another module's resource class works the same as a local one.
      id = com.game.sdk.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout imgLayout = rootView.findViewById(id);
      if (imgLayout == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tl_title;
      TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_apply_tips;
      TextView applyTipsText = rootView.findViewById(id);
      if (applyTipsText == null) {
        break missingId;
      }

      id = R.id.tv_custom_input;
      TextView customInputText = rootView.findViewById(id);
      if (customInputText == null) {
        break missingId;
      }

      id = R.id.tv_custom_input_limit;
      TextView customInputLimitText = rootView.findViewById(id);
      if (customInputLimitText == null) {
        break missingId;
      }

      id = R.id.tv_game_account_tips;
      TextView gameAccountTipsText = rootView.findViewById(id);
      if (gameAccountTipsText == null) {
        break missingId;
      }

      id = R.id.tv_game_role_name_tips;
      TextView gameRoleNameTipsText = rootView.findViewById(id);
      if (gameRoleNameTipsText == null) {
        break missingId;
      }

      id = R.id.tv_game_service_tips;
      TextView gameServiceTipsText = rootView.findViewById(id);
      if (gameServiceTipsText == null) {
        break missingId;
      }

      id = R.id.tv_open_server;
      TextView openServerText = rootView.findViewById(id);
      if (openServerText == null) {
        break missingId;
      }

      id = R.id.tv_open_server_tip;
      TextView openServerTipText = rootView.findViewById(id);
      if (openServerTipText == null) {
        break missingId;
      }

      id = R.id.tv_rebate_margin;
      Space rebateMarginSpace = rootView.findViewById(id);
      if (rebateMarginSpace == null) {
        break missingId;
      }

      id = R.id.tv_rebate_time;
      TextView rebateTimeText = rootView.findViewById(id);
      if (rebateTimeText == null) {
        break missingId;
      }

      id = R.id.tv_select_role;
      TextView selectRoleText = rootView.findViewById(id);
      if (selectRoleText == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter list, not the field list.
      return new ActivityCommitRebateBinding((LinearLayout) rootView, accountText, commitButton,
          changeText, customInputEdit, roleNameEdit, serviceEdit, remarkEdit, imgText,
          editTimeIcon, openServerTimeIcon, openServerTipIcon, applyContentLayout,
          customInputLayout, rebateTimeLayout, binding_welfareGameLayout, checkErrorText,
          contentLayout, openServerLayout, openServerLabel, recyclerView, remarkText, imgLayout,
          remarkLayout, scrollView, titleLayout, applyTipsText, customInputText,
          customInputLimitText, gameAccountTipsText, gameRoleNameTipsText, gameServiceTipsText,
          openServerText, openServerTipText, rebateMarginSpace, rebateTimeText, selectRoleText);
    }
    // Turns the failing integer id into its full resource name. For example, a layout lacking
    // tv_select_role produces a message ending in that id's name, which points directly at the
    // view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
