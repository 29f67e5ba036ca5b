/*
 * Binds the custom_activity_profile layout. Its four menu entries are included sub-layouts, each
 * wrapped in its own CustomItemProfileMenuBinding rather than exposed as a plain view. bind
 * resolves the plain children and the four include roots by id in a fixed order. Each include root
 * is handed to CustomItemProfileMenuBinding.bind before the next lookup, and the resulting nested
 * bindings are stored alongside the direct views. An absent id stops the process with an exception
 * naming it.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class CustomActivityProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRenew;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * Nested binding for an included row; reach its inner views through its own fields and its root
   * through getRoot.
   */
  @NonNull
  public final CustomItemProfileMenuBinding itemAccountSetting;

  @NonNull
  public final CustomItemProfileMenuBinding itemCooperation;

  @NonNull
  public final CustomItemProfileMenuBinding itemJoinGroup;

  @NonNull
  public final CustomItemProfileMenuBinding itemMessage;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvRegisterTime;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final LinearLayout userInfoLayout;

  /**
   * Private; only bind creates instances, passing nested bindings already built for each menu
   * item.
   */
  private CustomActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRenew, @NonNull View divider,
      @NonNull CustomItemProfileMenuBinding itemAccountSetting,
      @NonNull CustomItemProfileMenuBinding itemCooperation,
      @NonNull CustomItemProfileMenuBinding itemJoinGroup,
      @NonNull CustomItemProfileMenuBinding itemMessage, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBack, @NonNull TextView tvRegisterTime, @NonNull TextView tvUsername,
      @NonNull TextView tvVersion, @NonNull LinearLayout userInfoLayout) {
    this.rootView = rootView;
    this.btnRenew = btnRenew;
    this.divider = divider;
    this.itemAccountSetting = itemAccountSetting;
    this.itemCooperation = itemCooperation;
    this.itemJoinGroup = itemJoinGroup;
    this.itemMessage = itemMessage;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.tvRegisterTime = tvRegisterTime;
    this.tvUsername = tvUsername;
    this.tvVersion = tvVersion;
    this.userInfoLayout = userInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added manually, so the returned root is always this layout's root;
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.custom_activity_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActivityProfileBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.btn_renew;
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.item_account_setting;
      // Looked up as a plain View because only its presence is checked here; the nested bind below
      // resolves the row's own children.
      View itemAccountSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountSetting == null) {
        break missingId;
      }
      // Runs at once, so any exception it throws propagates straight out of this method, bypassing
      // the missing-id path below, and the remaining lookups never run.
      CustomItemProfileMenuBinding binditemAccountSetting = CustomItemProfileMenuBinding.bind(itemAccountSetting);

      id = R.id.item_cooperation;
      View itemCooperation = ViewBindings.findChildViewById(rootView, id);
      if (itemCooperation == null) {
        break missingId;
      }
      CustomItemProfileMenuBinding binditemCooperation = CustomItemProfileMenuBinding.bind(itemCooperation);

      id = R.id.item_join_group;
      View itemJoinGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemJoinGroup == null) {
        break missingId;
      }
      CustomItemProfileMenuBinding binditemJoinGroup = CustomItemProfileMenuBinding.bind(itemJoinGroup);

      id = R.id.item_message;
      View itemMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemMessage == null) {
        break missingId;
      }
      CustomItemProfileMenuBinding binditemMessage = CustomItemProfileMenuBinding.bind(itemMessage);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      TextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      // Stores the nested bindings, not the include root views, and needs rootView to be a
      // ConstraintLayout for the cast to succeed.
      return new CustomActivityProfileBinding((ConstraintLayout) rootView, btnRenew, divider,
          binditemAccountSetting, binditemCooperation, binditemJoinGroup, binditemMessage, ivAvatar,
          ivBack, tvRegisterTime, tvUsername, tvVersion, userInfoLayout);
    }
    // Only ids looked up directly in this method reach this path; for example, a missing
    // item_message gives a message ending in :id/item_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
