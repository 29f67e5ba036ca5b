/*
 * Holds typed references to the views of the custom_item_shopping layout, so callers can fill a
 * card without looking views up again. There are two entry points: inflate builds
 * R.layout.custom_item_shopping and hands its root to bind, and bind can also be called directly
 * on a view that already has this layout. bind resolves the 26 required child views by id in a
 * fixed order. It stops at the first absent view and throws a NullPointerException that names it.
 * Once built, the object only returns the views it was given.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

/**
 * Only bind creates instances, after every lookup has returned non-null. All fields are final, so
 * binding another view tree needs a new instance.
 */
public final class CustomItemShoppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCard;

  /**
   * cy1 to cy4 and their Duration, Price and Save TextViews are each looked up by id on their own.
   * This class therefore does not check that cy1Price sits inside cy1; only the layout decides
   * that.
   */
  @NonNull
  public final ConstraintLayout cy1;

  @NonNull
  public final TextView cy1Duration;

  @NonNull
  public final TextView cy1Price;

  @NonNull
  public final TextView cy1Save;

  @NonNull
  public final ConstraintLayout cy2;

  @NonNull
  public final TextView cy2Duration;

  @NonNull
  public final TextView cy2Price;

  @NonNull
  public final TextView cy2Save;

  @NonNull
  public final ConstraintLayout cy3;

  @NonNull
  public final TextView cy3Duration;

  @NonNull
  public final TextView cy3Price;

  @NonNull
  public final TextView cy3Save;

  @NonNull
  public final ConstraintLayout cy4;

  @NonNull
  public final TextView cy4Duration;

  @NonNull
  public final TextView cy4Price;

  @NonNull
  public final TextView cy4Save;

  @NonNull
  public final LinearLayout cyRow1;

  @NonNull
  public final LinearLayout cyRow2;

  /**
   * llBenefits and tvBene1 to tvBene3 are separate fields, not a collection. A fourth benefit view
   * would need a new field, a constructor parameter and a lookup in bind.
   */
  @NonNull
  public final LinearLayout llBenefits;

  @NonNull
  public final TextView tvBene1;

  @NonNull
  public final TextView tvBene2;

  @NonNull
  public final TextView tvBene3;

  @NonNull
  public final TextView tvRibbon;

  @NonNull
  public final TextView tvTierName;

  @NonNull
  public final TextView tvTierTag;

  /**
   * The constructor is private, so bind is the only way to get an instance. Many parameters share
   * the type TextView, so swapping two in the call from bind would still compile. The order here
   * must match that call exactly.
   */
  private CustomItemShoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCard, @NonNull ConstraintLayout cy1,
      @NonNull TextView cy1Duration, @NonNull TextView cy1Price, @NonNull TextView cy1Save,
      @NonNull ConstraintLayout cy2, @NonNull TextView cy2Duration, @NonNull TextView cy2Price,
      @NonNull TextView cy2Save, @NonNull ConstraintLayout cy3, @NonNull TextView cy3Duration,
      @NonNull TextView cy3Price, @NonNull TextView cy3Save, @NonNull ConstraintLayout cy4,
      @NonNull TextView cy4Duration, @NonNull TextView cy4Price, @NonNull TextView cy4Save,
      @NonNull LinearLayout cyRow1, @NonNull LinearLayout cyRow2,
      @NonNull LinearLayout llBenefits, @NonNull TextView tvBene1, @NonNull TextView tvBene2,
      @NonNull TextView tvBene3, @NonNull TextView tvRibbon, @NonNull TextView tvTierName,
      @NonNull TextView tvTierTag) {
    this.rootView = rootView;
    this.clCard = clCard;
    this.cy1 = cy1;
    this.cy1Duration = cy1Duration;
    this.cy1Price = cy1Price;
    this.cy1Save = cy1Save;
    this.cy2 = cy2;
    this.cy2Duration = cy2Duration;
    this.cy2Price = cy2Price;
    this.cy2Save = cy2Save;
    this.cy3 = cy3;
    this.cy3Duration = cy3Duration;
    this.cy3Price = cy3Price;
    this.cy3Save = cy3Save;
    this.cy4 = cy4;
    this.cy4Duration = cy4Duration;
    this.cy4Price = cy4Price;
    this.cy4Save = cy4Save;
    this.cyRow1 = cyRow1;
    this.cyRow2 = cyRow2;
    this.llBenefits = llBenefits;
    this.tvBene1 = tvBene1;
    this.tvBene2 = tvBene2;
    this.tvBene3 = tvBene3;
    this.tvRibbon = tvRibbon;
    this.tvTierName = tvTierName;
    this.tvTierTag = tvTierTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent. The root gets no layout params from a parent and is not attached, so
   * the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static CustomItemShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to LayoutInflater.inflate even when attaching. This makes inflate return the
   * layout's own root, not the parent, while the parent still supplies layout params. Attaching is
   * then done by addView, so attachToParent true with a null parent throws a NullPointerException.
   */
  @NonNull
  public static CustomItemShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_item_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomItemShoppingBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block. After a break it still holds the id whose lookup
    // failed, which the error message needs.
    int id;
    // Each step sets id and then breaks on null. For example, if cy2_price is absent, cl_card
    // through cy2_duration succeed and id stays at R.id.cy2_price. The exception then names that
    // entry, and later lookups never run.
    missingId: {
      id = R.id.cl_card;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself.
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.cy1;
      ConstraintLayout cy1 = ViewBindings.findChildViewById(rootView, id);
      if (cy1 == null) {
        break missingId;
      }

      id = R.id.cy1_duration;
      TextView cy1Duration = ViewBindings.findChildViewById(rootView, id);
      if (cy1Duration == null) {
        break missingId;
      }

      id = R.id.cy1_price;
      TextView cy1Price = ViewBindings.findChildViewById(rootView, id);
      if (cy1Price == null) {
        break missingId;
      }

      id = R.id.cy1_save;
      TextView cy1Save = ViewBindings.findChildViewById(rootView, id);
      if (cy1Save == null) {
        break missingId;
      }

      id = R.id.cy2;
      ConstraintLayout cy2 = ViewBindings.findChildViewById(rootView, id);
      if (cy2 == null) {
        break missingId;
      }

      id = R.id.cy2_duration;
      TextView cy2Duration = ViewBindings.findChildViewById(rootView, id);
      if (cy2Duration == null) {
        break missingId;
      }

      id = R.id.cy2_price;
      TextView cy2Price = ViewBindings.findChildViewById(rootView, id);
      if (cy2Price == null) {
        break missingId;
      }

      id = R.id.cy2_save;
      TextView cy2Save = ViewBindings.findChildViewById(rootView, id);
      if (cy2Save == null) {
        break missingId;
      }

      id = R.id.cy3;
      ConstraintLayout cy3 = ViewBindings.findChildViewById(rootView, id);
      if (cy3 == null) {
        break missingId;
      }

      id = R.id.cy3_duration;
      TextView cy3Duration = ViewBindings.findChildViewById(rootView, id);
      if (cy3Duration == null) {
        break missingId;
      }

      id = R.id.cy3_price;
      TextView cy3Price = ViewBindings.findChildViewById(rootView, id);
      if (cy3Price == null) {
        break missingId;
      }

      id = R.id.cy3_save;
      TextView cy3Save = ViewBindings.findChildViewById(rootView, id);
      if (cy3Save == null) {
        break missingId;
      }

      id = R.id.cy4;
      ConstraintLayout cy4 = ViewBindings.findChildViewById(rootView, id);
      if (cy4 == null) {
        break missingId;
      }

      id = R.id.cy4_duration;
      TextView cy4Duration = ViewBindings.findChildViewById(rootView, id);
      if (cy4Duration == null) {
        break missingId;
      }

      id = R.id.cy4_price;
      TextView cy4Price = ViewBindings.findChildViewById(rootView, id);
      if (cy4Price == null) {
        break missingId;
      }

      id = R.id.cy4_save;
      TextView cy4Save = ViewBindings.findChildViewById(rootView, id);
      if (cy4Save == null) {
        break missingId;
      }

      id = R.id.cy_row1;
      LinearLayout cyRow1 = ViewBindings.findChildViewById(rootView, id);
      if (cyRow1 == null) {
        break missingId;
      }

      id = R.id.cy_row2;
      LinearLayout cyRow2 = ViewBindings.findChildViewById(rootView, id);
      if (cyRow2 == null) {
        break missingId;
      }

      id = R.id.ll_benefits;
      LinearLayout llBenefits = ViewBindings.findChildViewById(rootView, id);
      if (llBenefits == null) {
        break missingId;
      }

      id = R.id.tv_bene1;
      TextView tvBene1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBene1 == null) {
        break missingId;
      }

      id = R.id.tv_bene2;
      TextView tvBene2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBene2 == null) {
        break missingId;
      }

      id = R.id.tv_bene3;
      TextView tvBene3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBene3 == null) {
        break missingId;
      }

      id = R.id.tv_ribbon;
      TextView tvRibbon = ViewBindings.findChildViewById(rootView, id);
      if (tvRibbon == null) {
        break missingId;
      }

      id = R.id.tv_tier_name;
      TextView tvTierName = ViewBindings.findChildViewById(rootView, id);
      if (tvTierName == null) {
        break missingId;
      }

      id = R.id.tv_tier_tag;
      TextView tvTierTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTierTag == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the view given to bind has
      // another root type. This happens only after all 26 lookups succeed.
      return new CustomItemShoppingBinding((ConstraintLayout) rootView, clCard, cy1, cy1Duration,
          cy1Price, cy1Save, cy2, cy2Duration, cy2Price, cy2Save, cy3, cy3Duration, cy3Price,
          cy3Save, cy4, cy4Duration, cy4Price, cy4Save, cyRow1, cyRow2, llBenefits, tvBene1, tvBene2,
          tvBene3, tvRibbon, tvTierName, tvTierTag);
    }
    // This line is reached only by a break. getResourceName turns the numeric id into its resource
    // name, so the message points at the layout entry instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
