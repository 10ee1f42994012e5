/*
 * Holds direct references to the views of one detail screen so callers can reach them without
 * repeated lookups, and returns the top ConstraintLayout as the root. Two constructors fill the
 * same final fields from two different sets of widget types. For that reason each field is
 * declared with the widest type that both sets share. Every field is written once, by whichever
 * constructor built the object, and getRoot only returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class DetailBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnNext;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout buyerHeader;

  public final ConstraintLayout sellerHeader;

  /**
   * Declared as ViewGroup because the first constructor stores a ConstraintLayout here and the
   * second a MaterialCardView. Cast to the concrete type only when you know which constructor
   * built the object.
   */
  public final ViewGroup itemContainer;

  public final ViewGroup openBuyer;

  /**
   * Typed Object because the first constructor stores a ConstraintLayout here and the second an
   * AdReferenceBinding, which is a binding rather than a view. Check with instanceof before
   * casting.
   */
  public final Object openSeller;

  public final ImageView followButton;

  public final ImageView shareButton;

  public final TextView androidVersionText;

  public final TextView dismissHolder;

  public final TextView dismissText;

  public final TextView itemLocation;

  public final TextView itemName;

  public final TextView itemPrice;

  public final TextView sellerName;

  public final TextView sellerPhone;

  /**
   * View is the shared supertype of the TextView from the first constructor and the Guideline from
   * the second, so only plain View methods work on it without a cast.
   */
  public final View verticalDivider;

  /**
   * Holds a TextView or an ImageView depending on the constructor, and sellerContactDivider below
   * works the same way.
   */
  public final View headerDivider;

  public final View sellerContactDivider;

  public final TextView buyerContactValue;

  public final TextView buyerLocationValue;

  public final TextView buyerTypeValue;

  public final View metricsFooterDivider;

  /**
   * Takes ConstraintLayout containers and TextView dividers, and stores every argument as given
   * with no null checks. A null passed here only surfaces when that field is later used.
   */
  public DetailBinding(ConstraintLayout rootView, AppCompatButton btnNext,
      ConstraintLayout headerLayout, ConstraintLayout buyerHeader,
      ConstraintLayout sellerHeader, ConstraintLayout itemContainer,
      ConstraintLayout openBuyer, ConstraintLayout openSeller,
      ImageView followButton, ImageView shareButton,
      TextView androidVersionText, TextView dismissHolder,
      TextView dismissText, TextView itemLocation,
      TextView itemName, TextView itemPrice, TextView sellerName,
      TextView sellerPhone, TextView verticalDivider, TextView headerDivider,
      TextView sellerContactDivider, TextView buyerContactValue,
      TextView buyerLocationValue, TextView buyerTypeValue, View metricsFooterDivider) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.headerLayout = headerLayout;
    this.buyerHeader = buyerHeader;
    this.sellerHeader = sellerHeader;
    this.itemContainer = itemContainer;
    this.openBuyer = openBuyer;
    this.openSeller = openSeller;
    this.followButton = followButton;
    this.shareButton = shareButton;
    this.androidVersionText = androidVersionText;
    this.dismissHolder = dismissHolder;
    this.dismissText = dismissText;
    this.itemLocation = itemLocation;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.sellerName = sellerName;
    this.sellerPhone = sellerPhone;
    this.verticalDivider = verticalDivider;
    this.headerDivider = headerDivider;
    this.sellerContactDivider = sellerContactDivider;
    this.buyerContactValue = buyerContactValue;
    this.buyerLocationValue = buyerLocationValue;
    this.buyerTypeValue = buyerTypeValue;
    this.metricsFooterDivider = metricsFooterDivider;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  /**
   * Second shape of the same screen, with card containers, an AdReferenceBinding for openSeller, a
   * Guideline for verticalDivider and ImageViews for the dividers. Its parameter order differs
   * from the first constructor, so match arguments by name, not by position.
   */
  public DetailBinding(ConstraintLayout rootView, MaterialButton btnNext,
      ConstraintLayout headerLayout, MaterialCardView itemContainer,
      AdReferenceBinding openSeller, MaterialCardView openBuyer, Guideline verticalDivider,
      ImageView followButton, ImageView shareButton, ImageView headerDivider,
      ImageView sellerContactDivider, ConstraintLayout buyerHeader,
      ConstraintLayout sellerHeader, TextView androidVersionText, TextView dismissHolder,
      TextView dismissText, AppCompatTextView buyerContactValue,
      AppCompatTextView buyerLocationValue, TextView itemLocation, TextView itemName,
      TextView itemPrice, AppCompatTextView buyerTypeValue, TextView sellerName,
      TextView sellerPhone, View metricsFooterDivider) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.headerLayout = headerLayout;
    this.itemContainer = itemContainer;
    this.openSeller = openSeller;
    this.openBuyer = openBuyer;
    this.verticalDivider = verticalDivider;
    this.followButton = followButton;
    this.shareButton = shareButton;
    this.headerDivider = headerDivider;
    this.sellerContactDivider = sellerContactDivider;
    this.buyerHeader = buyerHeader;
    this.sellerHeader = sellerHeader;
    this.androidVersionText = androidVersionText;
    this.dismissHolder = dismissHolder;
    this.dismissText = dismissText;
    this.buyerContactValue = buyerContactValue;
    this.buyerLocationValue = buyerLocationValue;
    this.itemLocation = itemLocation;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.buyerTypeValue = buyerTypeValue;
    this.sellerName = sellerName;
    this.sellerPhone = sellerPhone;
    this.metricsFooterDivider = metricsFooterDivider;
  }
}
