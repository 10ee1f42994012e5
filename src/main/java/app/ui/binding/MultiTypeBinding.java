/*
 * One binding class stands for many different layouts, each identified by an integer kind. Every
 * constructor fills the same eight generic slots with that layout's widgets, and either fixes kind
 * itself or takes it from the caller. getRoot then switches on kind to decide which stored view is
 * the root and what type it is cast to. The slot types are kept wide enough to fit every layout,
 * so callers must read fields back with casts that match the constructor they used.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

public final class MultiTypeBinding implements ViewBinding {
  // Selects which layout this binding holds; decides the type of the root view.
  public final int kind;
  /**
   * Root container for every kind except 7, where getRoot returns primaryView instead. It is typed
   * ViewGroup so that both ConstraintLayout and other containers fit.
   */
  public final ViewGroup container;
  public final View primaryView;
  /**
   * The Object slots (secondaryView, tertiaryView, footerHolder) can hold either a view or a
   * nested binding such as ImageMessageBinding, AdReferenceBinding or DetailsBinding, depending on
   * the constructor.
   */
  public final Object secondaryView;
  public final Object tertiaryView;
  public final TextView titleText;
  public final View subtitleView;
  public final Object footerHolder;
  /**
   * Holds a RecyclerView, ViewPager2, LinearLayout, RadioButton or TextView, depending on the
   * constructor.
   */
  public final View listView;

  /**
   * Fixes kind 6, so getRoot returns container cast to ConstraintLayout.
   */
  public MultiTypeBinding(ConstraintLayout container, ImageView primaryView,
      ImageView secondaryView, TextView titleText, MaterialCardView tertiaryView,
      RecyclerView listView, TextView subtitleText, TextView footerHolder) {
    kind = 6;
    this.container = container;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.titleText = titleText;
    this.tertiaryView = tertiaryView;
    this.listView = listView;
    this.subtitleView = subtitleText;
    this.footerHolder = footerHolder;
  }

  /**
   * Fixes kind 11; secondaryView here is a nested ImageMessageBinding, not a view.
   */
  public MultiTypeBinding(ConstraintLayout container, ImageView primaryView,
      ImageMessageBinding secondaryView, RelativeLayout tertiaryView, RecyclerView listView,
      TextView titleText, TextView subtitleText, TextView footerHolder) {
    kind = 11;
    this.container = container;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleView = subtitleText;
    this.footerHolder = footerHolder;
  }

  /**
   * The caller supplies kind, so the value must agree with the container. With a ConstraintLayout
   * here, a kind of 8, 9 or 10 would make getRoot's FrameLayout cast throw ClassCastException.
   */
  public MultiTypeBinding(ConstraintLayout container, View primaryView, View secondaryView,
      RadioButton tertiaryView, RadioButton listView, RadioGroup subtitleText,
      DetailsBinding footerHolder, TextView titleText, int kind) {
    this.kind = kind;
    this.container = container;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.listView = listView;
    this.subtitleView = subtitleText;
    this.footerHolder = footerHolder;
    this.titleText = titleText;
  }

  /**
   * Fixes kind 0; the two nested bindings go into tertiaryView and footerHolder.
   */
  public MultiTypeBinding(ConstraintLayout container, AppCompatButton primaryView,
      AppCompatEditText secondaryView, AdReferenceBinding tertiaryView,
      DetailsBinding footerHolder, RecyclerView listView, TextView titleText, TextView subtitleText) {
    kind = 0;
    this.container = container;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.footerHolder = footerHolder;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleView = subtitleText;
  }

  /**
   * Fixes kind 4; the SwipeRefreshLayout is kept in subtitleView and the ImageMessageBinding in
   * secondaryView.
   */
  public MultiTypeBinding(ConstraintLayout container, AppCompatButton primaryView,
      AdReferenceBinding tertiaryView, ImageMessageBinding secondaryView,
      DetailsBinding footerHolder, RecyclerView listView, SwipeRefreshLayout subtitleText,
      TextView titleText) {
    kind = 4;
    this.container = container;
    this.primaryView = primaryView;
    this.tertiaryView = tertiaryView;
    this.secondaryView = secondaryView;
    this.footerHolder = footerHolder;
    this.listView = listView;
    this.subtitleView = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Fixes kind 3; footerHolder accepts any Object, so no type check applies to it.
   */
  public MultiTypeBinding(ConstraintLayout container, AppCompatButton primaryView,
      FrameLayout secondaryView, Object footerHolder, TabLayout tertiaryView,
      TextView titleText, TextView subtitleText, ViewPager2 listView) {
    kind = 3;
    this.container = container;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.footerHolder = footerHolder;
    this.tertiaryView = tertiaryView;
    this.titleText = titleText;
    this.subtitleView = subtitleText;
    this.listView = listView;
  }

  /**
   * One of two constructors, with the next one, that accept any ViewGroup as container. They are
   * how a FrameLayout root can pair with kinds 8 to 10, while every other kind except 7 needs a
   * ConstraintLayout container for getRoot to succeed.
   */
  public MultiTypeBinding(ViewGroup container, View primaryView, ImageView secondaryView,
      View tertiaryView, TextView titleText, TextView subtitleText, TextView footerHolder,
      TextView listView, int kind) {
    this.kind = kind;
    this.container = container;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.titleText = titleText;
    this.subtitleView = subtitleText;
    this.footerHolder = footerHolder;
    this.listView = listView;
  }

  /**
   * Same rule as the constructor above: the kind passed in decides which cast getRoot applies to
   * container.
   */
  public MultiTypeBinding(ViewGroup container, AppCompatButton primaryView, View secondaryView,
      View tertiaryView, View footerHolder, TextView titleText, TextView subtitleText, TextView listView, int kind) {
    this.kind = kind;
    this.container = container;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.footerHolder = footerHolder;
    this.titleText = titleText;
    this.subtitleView = subtitleText;
    this.listView = listView;
  }

  /**
   * Fixes kind 7, the only kind for which getRoot returns primaryView, here a MaterialCardView,
   * rather than container. Container is still stored as a ConstraintLayout.
   */
  public MultiTypeBinding(MaterialCardView primaryView, ImageView secondaryView,
      ImageView tertiaryView, ImageView footerHolder, ConstraintLayout container,
      TextView titleText, TextView subtitleText, TextView listView) {
    kind = 7;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.footerHolder = footerHolder;
    this.container = container;
    this.titleText = titleText;
    this.subtitleView = subtitleText;
    this.listView = listView;
  }

  /**
   * Fixes kind 2; two separate DetailsBinding instances fill footerHolder and secondaryView.
   */
  public MultiTypeBinding(ConstraintLayout container, ConstraintLayout primaryView,
      AdReferenceBinding tertiaryView, DetailsBinding footerHolder, DetailsBinding secondaryView,
      RecyclerView listView, SwipeRefreshLayout subtitleText, TextView titleText) {
    kind = 2;
    this.container = container;
    this.primaryView = primaryView;
    this.tertiaryView = tertiaryView;
    this.footerHolder = footerHolder;
    this.secondaryView = secondaryView;
    this.listView = listView;
    this.subtitleView = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Fixes kind 12; the two LinearLayouts go into listView and subtitleView.
   */
  public MultiTypeBinding(ConstraintLayout container, ConstraintLayout primaryView,
      ConstraintLayout secondaryView, ImageView tertiaryView, ImageView footerHolder,
      LinearLayout listView, LinearLayout subtitleText, TextView titleText) {
    kind = 12;
    this.container = container;
    this.primaryView = primaryView;
    this.secondaryView = secondaryView;
    this.tertiaryView = tertiaryView;
    this.footerHolder = footerHolder;
    this.listView = listView;
    this.subtitleView = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Fixes kind 5; a TextView goes into secondaryView here.
   */
  public MultiTypeBinding(ConstraintLayout container, AppCompatButton primaryView,
      AdReferenceBinding tertiaryView, Object footerHolder, RecyclerView listView,
      TextView titleText, TextView subtitleText, TextView secondaryView) {
    kind = 5;
    this.container = container;
    this.primaryView = primaryView;
    this.tertiaryView = tertiaryView;
    this.footerHolder = footerHolder;
    this.listView = listView;
    this.titleText = titleText;
    this.subtitleView = subtitleText;
    this.secondaryView = secondaryView;
  }

  @Override
  public final View getRoot() {
    switch (kind) {

      case 0:
        return getLayout();

      case 1:
        return getLayout();

      case 2:
        return getLayout();

      case 3:
        return getLayout();

      case 4:
        return getLayout();

      case 5:
        return getLayout();

      case 6:
        return getLayout();

      case 7:
        return (MaterialCardView) primaryView;

      case 8:
        return getFrameLayout();

      case 9:
        return getFrameLayout();

      case 10:
        return getFrameLayout();

      case 11:
        return getLayout();

      case 12:
        return getLayout();

      case 13:
        return getLayout();

      case 14:
        return getLayout();

      case 15:
        return getLayout();

      default:
        return getLayout();
    }
  }

  /**
   * Class.cast returns null for a null container and throws ClassCastException when container is
   * not a FrameLayout.
   */
  public final FrameLayout getFrameLayout() {
    return FrameLayout.class.cast(container);
  }

  /**
   * Same cast as above but to ConstraintLayout; it serves most kinds.
   */
  public final ConstraintLayout getLayout() {
    return ConstraintLayout.class.cast(container);
  }
}
