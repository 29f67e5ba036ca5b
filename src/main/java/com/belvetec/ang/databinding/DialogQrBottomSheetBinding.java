/*
 * Binds the dialog_qr_bottom_sheet layout: a LinearLayout root that is also exposed as bsRoot, an
 * ImageView ivQr, two LinearLayout containers and ten TextViews. inflate builds the layout and
 * passes its root to bind. bind takes bsRoot straight from the root, then looks up the thirteen
 * child views in order. It throws a NullPointerException naming the first missing view, and the
 * object keeps only the references it was given.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class DialogQrBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bsRoot is always the same object as rootView and getRoot(), since bind assigns it from the
   * root instead of searching for it.
   */
  @NonNull
  public final LinearLayout bsRoot;

  /**
   * btnClose, btnCopy and btnOpenAlipay are typed as TextView, not Button, so callers reach them
   * only through the TextView API.
   */
  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final TextView btnOpenAlipay;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final LinearLayout qrContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvM;

  @NonNull
  public final TextView tvS;

  @NonNull
  public final TextView tvSubTip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarn;

  /**
   * bind passes the root twice, once as rootView and once as bsRoot. Ten parameters share the type
   * TextView, so the order must match the call in bind; a swap would still compile.
   */
  private DialogQrBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bsRoot, @NonNull TextView btnClose, @NonNull TextView btnCopy,
      @NonNull TextView btnOpenAlipay, @NonNull ImageView ivQr, @NonNull LinearLayout llTimer,
      @NonNull LinearLayout qrContainer, @NonNull TextView tvAmount, @NonNull TextView tvH,
      @NonNull TextView tvM, @NonNull TextView tvS, @NonNull TextView tvSubTip,
      @NonNull TextView tvTitle, @NonNull TextView tvWarn) {
    this.rootView = rootView;
    this.bsRoot = bsRoot;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnOpenAlipay = btnOpenAlipay;
    this.ivQr = ivQr;
    this.llTimer = llTimer;
    this.qrContainer = qrContainer;
    this.tvAmount = tvAmount;
    this.tvH = tvH;
    this.tvM = tvM;
    this.tvS = tvS;
    this.tvSubTip = tvSubTip;
    this.tvTitle = tvTitle;
    this.tvWarn = tvWarn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, then addView is called when attachToParent is
   * true. A null parent in that case throws NullPointerException.
   */
  @NonNull
  public static DialogQrBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_qr_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bsRoot comes from a cast, not from findChildViewById, which searches only below the root.
      // A root that is not a LinearLayout throws ClassCastException here, before any child lookup.
      LinearLayout bsRoot = (LinearLayout) rootView;

      // From here, id is set before each lookup so it survives a break. For example, a missing tvH
      // leaves id at R.id.tvH after btnClose through tvAmount succeed, and tvM onward is never
      // searched.
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnOpenAlipay;
      TextView btnOpenAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenAlipay == null) {
        break missingId;
      }

      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
        break missingId;
      }

      id = R.id.llTimer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.qrContainer;
      LinearLayout qrContainer = ViewBindings.findChildViewById(rootView, id);
      if (qrContainer == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvH;
      TextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      id = R.id.tvM;
      TextView tvM = ViewBindings.findChildViewById(rootView, id);
      if (tvM == null) {
        break missingId;
      }

      id = R.id.tvS;
      TextView tvS = ViewBindings.findChildViewById(rootView, id);
      if (tvS == null) {
        break missingId;
      }

      id = R.id.tvSubTip;
      TextView tvSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. It already passed the same cast for bsRoot,
      // so this one cannot fail.
      return new DialogQrBottomSheetBinding((LinearLayout) rootView, bsRoot, btnClose, btnCopy,
          btnOpenAlipay, ivQr, llTimer, qrContainer, tvAmount, tvH, tvM, tvS, tvSubTip, tvTitle,
          tvWarn);
    }
    // getResourceName turns the failed id into its resource name, so the exception identifies
    // which of the thirteen views is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
