/*
 * Binds the custom_activity_my_user layout to 15 typed child fields, including a RecyclerView and
 * a nested ConstraintLayout. Both inflate methods funnel into bind, which resolves the children in
 * a fixed order and throws on the first absent id. Otherwise it returns a binding whose fields
 * never change afterwards. The root view passed to bind must itself be a ConstraintLayout.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class CustomActivityMyUserBinding implements ViewBinding {
  /**
   * Distinct from clTop: this is the layout's outermost view, while clTop is a ConstraintLayout
   * found among its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final CardView cvAccount;

  @NonNull
  public final CardView cvTime;

  @NonNull
  public final CardView cvVip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTimeIcon;

  @NonNull
  public final ImageView ivVipIcon;

  /**
   * Only the view itself is bound; nothing in this class sets an adapter or layout manager on it,
   * so the caller must assign them before it can show items.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvVipStart;

  /**
   * Private; instances come only from bind, after every argument has been checked for null.
   */
  private CustomActivityMyUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull CardView cvAccount, @NonNull CardView cvTime,
      @NonNull CardView cvVip, @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
      @NonNull ImageView ivSetting, @NonNull ImageView ivTimeIcon, @NonNull ImageView ivVipIcon,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvDevice, @NonNull TextView tvTimeStart,
      @NonNull TextView tvTitle, @NonNull TextView tvUser, @NonNull TextView tvVipStart) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.cvAccount = cvAccount;
    this.cvTime = cvTime;
    this.cvVip = cvVip;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivSetting = ivSetting;
    this.ivTimeIcon = ivTimeIcon;
    this.ivVipIcon = ivVipIcon;
    this.recyclerView = recyclerView;
    this.tvDevice = tvDevice;
    this.tvTimeStart = tvTimeStart;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.tvVipStart = tvVipStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActivityMyUserBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityMyUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the returned view is the layout root itself, then
    // attaches it by hand. A null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.custom_activity_my_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActivityMyUserBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path can report which id was absent.
    int id;
    // Breaking out of this block skips the constructor and falls through to the exception below;
    // returning from inside the block is the only success path.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.cv_account;
      CardView cvAccount = ViewBindings.findChildViewById(rootView, id);
      if (cvAccount == null) {
        break missingId;
      }

      id = R.id.cv_time;
      CardView cvTime = ViewBindings.findChildViewById(rootView, id);
      if (cvTime == null) {
        break missingId;
      }

      id = R.id.cv_vip;
      CardView cvVip = ViewBindings.findChildViewById(rootView, id);
      if (cvVip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_time_icon;
      ImageView ivTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and must match the layout's id
      // exactly as spelled here for the lookup to succeed.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_vip_start;
      TextView tvVipStart = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStart == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if bind is handed a
      // view of another type.
      return new CustomActivityMyUserBinding((ConstraintLayout) rootView, clTop, cvAccount, cvTime,
          cvVip, ivBack, ivIcon, ivSetting, ivTimeIcon, ivVipIcon, recyclerView, tvDevice,
          tvTimeStart, tvTitle, tvUser, tvVipStart);
    }
    // For example, if tv_user is absent the checks stop there and the message ends in :id/tv_user,
    // even if tv_vip_start is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
