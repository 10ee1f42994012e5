/*
 * Binds a post-preview layout, and other layouts of similar shape, to typed fields. bind looks up
 * sixteen required children by ID in a fixed order and throws a NullPointerException naming the
 * first missing one. Each of three constructors stamps a fixed layoutVariant (0, 1 or 2), and
 * overload resolution on the argument types picks which one runs; bind always ends in variant 2.
 * Fields are filled crosswise, so a field's name often differs from the view it holds, and the
 * three Object fields hold views or nested bindings depending on the variant.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.jaygoo.widget.RangeSeekBar;

import in.converted.flyerz.R;

public final class PostBinding implements ViewBinding {
  // Which of the layouts sharing this class the instance was built for.
  public final int layoutVariant;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A CardView in variant 0 and a MaterialButton in variants 1 and 2.
   */
  @NonNull
  public final View btnAction;

  /**
   * Holds imageView8, not the logo card, when built by bind; it is an ImageView in variant 0 and a
   * ConstraintLayout in variant 1.
   */
  @NonNull
  public final View cvPageLogo;

  /**
   * ivDecor, ivPageLogo and layoutPostPhoto are Object because some variants store nested bindings
   * there, such as a DetailsBinding or PostBinding in variant 0; bind puts the cv_page_logo card
   * in ivDecor.
   */
  @NonNull
  public final Object ivDecor;
  @NonNull
  public final Object ivPageLogo;

  /**
   * When built by bind, holds iv_post_photo.
   */
  @NonNull
  public final View layoutPostHeader;

  /**
   * When built by bind, holds layout_post_header; it is a RecyclerView in variant 0 and an
   * IncludedLayoutBinding in variant 1.
   */
  @NonNull
  public final Object layoutPostPhoto;
  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvMainText;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final TextView tvPostDescription;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final TextView tvWebsite;

  /**
   * When built by bind, holds layout_post_photo; it is a TextView in variant 0 and a RangeSeekBar
   * in variant 1.
   */
  @NonNull
  public final View viewLine;

  /**
   * When built by bind, holds view_line; getError casts this field to TextView.
   */
  @NonNull
  public final View viewLine2;

  /**
   * When built by bind, holds view_line2.
   */
  @NonNull
  public final View viewLine3;

  public PostBinding(@NonNull ConstraintLayout rootView, @NonNull CardView btnAction,
      @NonNull ImageView cvPageLogo, @NonNull DetailsBinding ivDecor,
      @NonNull PostBinding ivPageLogo, @NonNull RecyclerView layoutPostHeader,
      @NonNull RecyclerView layoutPostPhoto, @NonNull TextView tvLabel,
      @NonNull TextView tvMainText, @NonNull TextView tvPageName,
      @NonNull TextView tvPostDescription, @NonNull TextView tvPostTitle,
      @NonNull TextView tvWebsite, @NonNull TextView viewLine, @NonNull TextView viewLine2,
      @NonNull TextView viewLine3) {
    // Variant 0 assigns each argument to the field of its own name.
    this.layoutVariant = 0;
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cvPageLogo = cvPageLogo;
    this.ivDecor = ivDecor;
    this.ivPageLogo = ivPageLogo;
    this.layoutPostHeader = layoutPostHeader;
    this.layoutPostPhoto = layoutPostPhoto;
    this.tvLabel = tvLabel;
    this.tvMainText = tvMainText;
    this.tvPageName = tvPageName;
    this.tvPostDescription = tvPostDescription;
    this.tvPostTitle = tvPostTitle;
    this.tvWebsite = tvWebsite;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PostBinding bind(@NonNull View rootView) {
    // rootView must be the layout's ConstraintLayout root; it is cast only after every lookup has
    // passed.
    int id;
    missingId: {
      id = R.id.btn_action;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cv_page_logo;
      MaterialCardView cvPageLogo = ViewBindings.findChildViewById(rootView, id);
      if (cvPageLogo == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView ivDecor = ViewBindings.findChildViewById(rootView, id);
      if (ivDecor == null) {
        break missingId;
      }

      id = R.id.iv_page_logo;
      ImageView ivPageLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPageLogo == null) {
        break missingId;
      }

      id = R.id.iv_post_photo;
      // The local names here do not match the IDs; the call at the end passes them by position,
      // not by name.
      ImageView layoutPostHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostHeader == null) {
        break missingId;
      }

      // The footer is required but not kept.
      id = R.id.layout_post_footer;
      ConstraintLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.layout_post_header;
      ConstraintLayout layoutPostPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostPhoto == null) {
        break missingId;
      }

      id = R.id.layout_post_photo;
      ConstraintLayout viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_main_text;
      TextView tvMainText = ViewBindings.findChildViewById(rootView, id);
      if (tvMainText == null) {
        break missingId;
      }

      id = R.id.tv_page_name;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tv_post_description;
      TextView tvPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPostDescription == null) {
        break missingId;
      }

      id = R.id.tv_post_title;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = ViewBindings.findChildViewById(rootView, id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      // Sixteen arguments of these exact types fit only the variant 2 constructor. It stores
      // cv_page_logo in ivDecor and imageView8 in cvPageLogo, and by position view_line and
      // view_line2 in viewLine2 and viewLine3.
      return new PostBinding((ConstraintLayout) rootView, btnAction, cvPageLogo, ivDecor, ivPageLogo, layoutPostHeader, layoutPostPhoto, viewLine2, tvLabel, tvMainText, tvPageName, tvPostDescription, tvPostTitle, tvWebsite, viewLine3, viewLine4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public PostBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull ConstraintLayout cvPageLogo, @NonNull EditText ivPageLogo,
      @NonNull DetailsBinding ivDecor, @NonNull ConstraintLayout layoutPostHeader,
      @NonNull IncludedLayoutBinding layoutPostPhoto, @NonNull RangeSeekBar viewLine,
      @NonNull TextView tvLabel, @NonNull AppCompatTextView viewLine2,
      @NonNull TextView tvMainText, @NonNull TextView tvPageName,
      @NonNull TextView tvPostDescription, @NonNull TextView tvPostTitle,
      @NonNull TextView tvWebsite, @NonNull View viewLine3) {
    // Parameters come in a different order from the fields: ivPageLogo is the fourth argument and
    // ivDecor the fifth, so argument types decide which constructor a call reaches.
    this.layoutVariant = 1;
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cvPageLogo = cvPageLogo;
    this.ivPageLogo = ivPageLogo;
    this.ivDecor = ivDecor;
    this.layoutPostHeader = layoutPostHeader;
    this.layoutPostPhoto = layoutPostPhoto;
    this.viewLine = viewLine;
    this.tvLabel = tvLabel;
    this.viewLine2 = viewLine2;
    this.tvMainText = tvMainText;
    this.tvPageName = tvPageName;
    this.tvPostDescription = tvPostDescription;
    this.tvPostTitle = tvPostTitle;
    this.tvWebsite = tvWebsite;
    this.viewLine3 = viewLine3;
  }

  public PostBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull MaterialCardView ivDecor, @NonNull ImageView cvPageLogo,
      @NonNull ImageView ivPageLogo, @NonNull ImageView layoutPostHeader,
      @NonNull ConstraintLayout layoutPostPhoto, @NonNull ConstraintLayout viewLine,
      @NonNull TextView tvLabel, @NonNull TextView tvMainText, @NonNull TextView tvPageName,
      @NonNull TextView tvPostDescription, @NonNull TextView tvPostTitle,
      @NonNull TextView tvWebsite, @NonNull View viewLine2, @NonNull View viewLine3) {
    // Variant 2 is what bind builds; its third argument is the card, stored in ivDecor.
    this.layoutVariant = 2;
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivDecor = ivDecor;
    this.cvPageLogo = cvPageLogo;
    this.ivPageLogo = ivPageLogo;
    this.layoutPostHeader = layoutPostHeader;
    this.layoutPostPhoto = layoutPostPhoto;
    this.viewLine = viewLine;
    this.tvLabel = tvLabel;
    this.tvMainText = tvMainText;
    this.tvPageName = tvPageName;
    this.tvPostDescription = tvPostDescription;
    this.tvPostTitle = tvPostTitle;
    this.tvWebsite = tvWebsite;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
  }

  /** The Snapchat budget screen's allowed range, shown again as the error when a budget is outside it. */
  public TextView getError() {
    // The cast succeeds when viewLine2 holds a TextView, as in variants 0 and 1; otherwise it
    // throws ClassCastException.
    return (TextView) viewLine2;
  }
}
