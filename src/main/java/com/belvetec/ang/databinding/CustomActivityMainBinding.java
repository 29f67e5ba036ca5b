/*
 * Binds the custom_activity_main layout to typed fields, so callers reach its 21 child views
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, which both end in bind, or pass an already inflated root straight to bind. bind
 * looks up each required child by id in a fixed order and throws at the first one that is absent.
 * Otherwise it builds one instance holding the root and every child. The root must itself be a
 * ConstraintLayout, because bind casts it.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class CustomActivityMainBinding implements ViewBinding {
  /**
   * Outermost view of the layout, kept private and exposed only through getRoot; every public
   * field below is a descendant of it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the private constructor, so a binding keeps
   * pointing at the views found during its own bind call; binding a new root needs a new instance.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final CardView cvBottom;

  @NonNull
  public final LinearLayout iconGroup;

  @NonNull
  public final ImageView ivBrokenChain;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final LinearLayout llShopping;

  @NonNull
  public final LinearLayout rightGroup;

  @NonNull
  public final RelativeLayout rlOpn;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvBannerText;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvVpnStatus;

  @NonNull
  public final ImageView wave1;

  @NonNull
  public final ImageView wave2;

  @NonNull
  public final ImageView wave3;

  /**
   * Private, so an instance can only come from bind, directly or via inflate, and bind passes
   * nothing until every lookup has returned non-null.
   */
  private CustomActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerLayout, @NonNull CardView cvBottom,
      @NonNull LinearLayout iconGroup, @NonNull ImageView ivBrokenChain,
      @NonNull ImageView ivMenu, @NonNull ImageView ivService, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llMore, @NonNull LinearLayout llShopping,
      @NonNull LinearLayout rightGroup, @NonNull RelativeLayout rlOpn, @NonNull LinearLayout topBar,
      @NonNull TextView tvBannerText, @NonNull TextView tvCountdown,
      @NonNull TextView tvHeaderTitle, @NonNull TextView tvNetwork, @NonNull TextView tvUserInfo,
      @NonNull TextView tvVpnStatus, @NonNull ImageView wave1, @NonNull ImageView wave2,
      @NonNull ImageView wave3) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.cvBottom = cvBottom;
    this.iconGroup = iconGroup;
    this.ivBrokenChain = ivBrokenChain;
    this.ivMenu = ivMenu;
    this.ivService = ivService;
    this.llBottom = llBottom;
    this.llMore = llMore;
    this.llShopping = llShopping;
    this.rightGroup = rightGroup;
    this.rlOpn = rlOpn;
    this.topBar = topBar;
    this.tvBannerText = tvBannerText;
    this.tvCountdown = tvCountdown;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvNetwork = tvNetwork;
    this.tvUserInfo = tvUserInfo;
    this.tvVpnStatus = tvVpnStatus;
    this.wave1 = wave1;
    this.wave2 = wave2;
    this.wave3 = wave3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will go into a known parent.
   */
  @NonNull
  public static CustomActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching. Passing parent still lets the inflater build
    // layout params suited to it, and the explicit addView below keeps the returned view as the
    // layout's own root; inflating with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.custom_activity_main, parent, false);
    // When attachToParent is true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActivityMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step assigns it before searching, so on a break it names
    // exactly the view that was missing.
    int id;
    // Labeled block used as a single failure exit: any missing view breaks out to the error path
    // after the block, and the success path returns from inside it.
    missingId: {
      id = R.id.banner_layout;
      // findChildViewById searches the children of rootView and returns null when no descendant
      // has this id; that null is the only case that breaks out.
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.cv_bottom;
      CardView cvBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvBottom == null) {
        break missingId;
      }

      id = R.id.icon_group;
      LinearLayout iconGroup = ViewBindings.findChildViewById(rootView, id);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.iv_broken_chain;
      ImageView ivBrokenChain = ViewBindings.findChildViewById(rootView, id);
      if (ivBrokenChain == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.ll_shopping;
      LinearLayout llShopping = ViewBindings.findChildViewById(rootView, id);
      if (llShopping == null) {
        break missingId;
      }

      id = R.id.right_group;
      LinearLayout rightGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightGroup == null) {
        break missingId;
      }

      id = R.id.rl_opn;
      RelativeLayout rlOpn = ViewBindings.findChildViewById(rootView, id);
      if (rlOpn == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_banner_text;
      TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerText == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tv_network;
      TextView tvNetwork = ViewBindings.findChildViewById(rootView, id);
      if (tvNetwork == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_vpn_status;
      TextView tvVpnStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVpnStatus == null) {
        break missingId;
      }

      id = R.id.wave1;
      ImageView wave1 = ViewBindings.findChildViewById(rootView, id);
      if (wave1 == null) {
        break missingId;
      }

      id = R.id.wave2;
      ImageView wave2 = ViewBindings.findChildViewById(rootView, id);
      if (wave2 == null) {
        break missingId;
      }

      id = R.id.wave3;
      ImageView wave3 = ViewBindings.findChildViewById(rootView, id);
      if (wave3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, so bind must be
      // given the root of this layout, not an inner view.
      return new CustomActivityMainBinding((ConstraintLayout) rootView, bannerLayout, cvBottom,
          iconGroup, ivBrokenChain, ivMenu, ivService, llBottom, llMore, llShopping, rightGroup,
          rlOpn, topBar, tvBannerText, tvCountdown, tvHeaderTitle, tvNetwork, tvUserInfo,
          tvVpnStatus, wave1, wave2, wave3);
    }
    // getResourceName turns the numeric id into its full resource name, so a missing tv_countdown
    // yields a message ending in :id/tv_countdown. Lookups run in the order above, so only the
    // first absent view is reported even when several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
