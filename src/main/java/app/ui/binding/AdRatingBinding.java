/*
 * Holds the child views of several different screen layouts in one binding type, with bindingType
 * recording which of the five constructors filled the shared fields. The static bind() method
 * looks up a fixed list of IDs under a ConstraintLayout root, throws at the first one that is
 * absent, and otherwise builds the type-3 binding. getRoot() uses bindingType to return the layout
 * root: superObject as a RelativeLayout for type 1, and the rootLayout field for every other type.
 * The same field holds unrelated views or nested bindings from one constructor to the next, so
 * callers must check bindingType before casting a field.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import in.converted.flyerz.R;

public final class AdRatingBinding implements ViewBinding {
  // Which of the layouts this binding was built for; getRoot() picks the root view by it.
  public final int bindingType;

  /**
   * Under bind() this is the cv_ad_paused card; other constructors store a different view here,
   * such as a DotsIndicator for type 2 or a ConstraintLayout for type 4.
   */
  public final View firstButton;

  /**
   * Under bind() this is the cv_rate_ad card; type 1 stores a FrameLayout here and type 2 an
   * ImageView.
   */
  public final View secondButton;

  /**
   * Typed Object because the constructors store either a View or a nested binding here: bind()
   * puts the iv_step1 ImageView here, while type 2 puts a BudgetSummaryBinding, so cast only after
   * checking bindingType.
   */
  public final Object stepOneIcon;

  public final Object stepTwoIcon;

  /**
   * Holds the AppCompatRatingBar with ID rating_bar only for type 3; types 0 and 1 store an
   * AdReferenceBinding here, type 2 a RelativeLayout and type 4 a TextView.
   */
  public final Object ratingBar;

  public final Object stepThreeIcon;

  public final Object headerImage;

  public final Object stepFourIcon;

  public final Object reviewText;

  public final Object statusText;

  public final Object stepTwoText;

  public final Object stepThreeText;

  public final Object stepFourText;

  /**
   * Returned by getRoot() for every bindingType except 1; for type 1 it is a separate
   * ConstraintLayout argument and not the root.
   */
  public final ConstraintLayout rootLayout;

  /**
   * Declared as ViewGroup so it can take either the RelativeLayout of type 1 or a ConstraintLayout
   * for the other types. getRoot() returns it only for type 1, and under bind() it is the
   * layout_rate container.
   */
  public final ViewGroup superObject;

  public final View stepOneText;

  /**
   * There is no step-one line: the three line fields cover steps two to four, matching the
   * v_line_step2 to v_line_step4 IDs that bind() looks up.
   */
  public final View stepTwoLine;

  public final View stepThreeLine;

  public final View stepFourLine;

  /**
   * Under bind() titleView is textView4 and subtitleView is tv_issue.
   */
  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Type 1 layout: the RelativeLayout is the root and goes to superObject. Many arguments are
   * nested bindings, including another AdRatingBinding, and they land in the Object-typed fields.
   */
  public AdRatingBinding(
      RelativeLayout relativeLayout,

      MaterialButton imageView,

      FrameLayout button,

      AppCompatImageView fadingEdgeLayout,

      AppCompatImageView imageView2,

      AdReferenceBinding adTypeBinding,

      FlexibleLayoutBinding flexibleLayoutBinding,

      AdReferenceBinding imageStatus,

      AdReferenceBinding adapterReference,

      AdReferenceBinding layoutItem,

      AdReferenceBinding imageFile,

      ReferralItemBinding btnClose,

      ImageMessageBinding ivTopGradation,

      AdRatingBinding layoutButton,

      ConstraintLayout constraintLayout,

      LinearLayout linearLayout,

      NestedScrollView nestedScrollView,

      TabLayout rbItem2,

      AppCompatTextView toolbar,

      TextView tvTitle,

      TextView tvTitle2) {

    bindingType = 1;
    this.superObject = relativeLayout;
    this.firstButton = imageView;
    this.secondButton = button;
    this.stepOneIcon = fadingEdgeLayout;
    this.stepTwoIcon = imageView2;
    this.ratingBar = adTypeBinding;
    this.stepThreeIcon = flexibleLayoutBinding;
    this.headerImage = imageStatus;
    this.stepFourIcon = adapterReference;
    this.reviewText = layoutItem;
    this.statusText = imageFile;
    this.stepTwoText = btnClose;
    this.stepThreeText = ivTopGradation;
    this.stepFourText = layoutButton;
    this.rootLayout = constraintLayout;
    this.stepOneText = linearLayout;
    this.stepTwoLine = nestedScrollView;
    this.stepThreeLine = rbItem2;
    this.stepFourLine = toolbar;
    this.titleView = tvTitle;
    this.subtitleView = tvTitle2;
  }

  /**
   * Type 4 layout: the first ConstraintLayout is the root and the second goes to superObject.
   * TextViews fill even Object fields such as ratingBar and reviewText.
   */
  public AdRatingBinding(
      ConstraintLayout normal_two_item,

      ConstraintLayout normal_one_item,

      ConstraintLayout header_three_item,
      ConstraintLayout header_two_item,
      ConstraintLayout imageView3,

      ConstraintLayout include,

      ConstraintLayout icFacebook,

      ImageView tvUserName,

      TextView tvThumbCount,

      TextView tvUserEmail,

      TextView btnAdd2,

      TextView btnDeactivate,

      TextView toolbar,

      TextView btnAddOther,

      TextView logo2Barrier,

      TextView llEmail,

      TextView tvEnterMessage,

      TextView tvManageFlyerz,

      TextView pageTv,
      TextView rvAdLinks,
      TextView ivBackButton) {

    bindingType = 4;
    this.rootLayout = normal_two_item;
    this.superObject = normal_one_item;
    this.firstButton = header_three_item;
    this.secondButton =  header_two_item;
    this.stepOneIcon = imageView3;
    this.stepTwoIcon =  include;
    this.stepThreeIcon = icFacebook;
    this.headerImage =  tvUserName;
    this.titleView = tvThumbCount;
    this.subtitleView = tvUserEmail;
    this.stepFourIcon =  btnAdd2;
    this.ratingBar = btnDeactivate;
    this.reviewText = toolbar;
    this.statusText = btnAddOther;
    this.stepOneText = logo2Barrier;
    this.stepTwoText = llEmail;
    this.stepThreeText = tvEnterMessage;
    this.stepFourText = tvManageFlyerz;
    this.stepTwoLine = pageTv;
    this.stepThreeLine =rvAdLinks;
    this.stepFourLine = ivBackButton;
  }

  /**
   * Type 0 layout: the first ConstraintLayout is the root and the second goes to superObject.
   * Nested AdReferenceBinding, ActivityGetAiSuggestionsBinding and DetailsBinding objects end up
   * in stepTwoIcon, stepFourIcon, ratingBar, reviewText and statusText.
   */
  public AdRatingBinding(
      ConstraintLayout constraintLayout,

          MaterialButton checkNowFlyerz,

          MaterialButton btnCheckResidence,
          AppCompatButton btnRefresh,

          AdReferenceBinding ivProvinceSelect,

          HorizontalScrollView nestedScrollView,

          ImageView tabFlyers,

          ActivityGetAiSuggestionsBinding animLottieBinding,

          AdReferenceBinding ivShowMagazine,

          AdReferenceBinding ivSearch,

      DetailsBinding wvIds,

      ConstraintLayout constraintLayout2,

      LinearLayout dlFlyersMain,

      LinearLayout permissionErrorItem,

      RecyclerView flyerTypeRecyclerView,

      RecyclerView recyclerView,

      TextView tvTextView,

      TextView tvTextView2,

      View quickAccessView,

      View view3,
      View viewCategory2) {

    bindingType = 0;
    this.rootLayout = constraintLayout;
    this.firstButton = checkNowFlyerz;
    this.secondButton =  btnCheckResidence;
    this.stepOneIcon = btnRefresh;
    this.stepTwoIcon = ivProvinceSelect;
    this.stepThreeIcon =   nestedScrollView;
    this.headerImage = tabFlyers;
    this.stepFourIcon =  animLottieBinding;
    this.ratingBar = ivShowMagazine;
    this.reviewText = ivSearch;
    this.statusText = wvIds;
    this.superObject = constraintLayout2;
    this.stepOneText = dlFlyersMain;
    this.stepTwoText = permissionErrorItem;
    this.stepThreeText = flyerTypeRecyclerView;
    this.stepFourText = recyclerView;
    this.titleView = tvTextView;
    this.subtitleView = tvTextView2;
    this.stepTwoLine = quickAccessView;
    this.stepThreeLine = view3;
    this.stepFourLine = viewCategory2;
  }

  /**
   * Type 3, the only layout bind() creates. The arguments arrive in bind()'s lookup order: the
   * root, two cards, the header image, four step icons, layout_rate, the rating bar, eight
   * TextViews and three step lines. Each argument's position, not its parameter name, decides
   * which field it fills.
   */
  public AdRatingBinding(
      ConstraintLayout layoutWelcomeWorld,

      MaterialCardView card,

      MaterialCardView cardView,

      ImageView imageCta,

      ImageView ivBg,

      ImageView shimmerOverlay,

      ImageView stepIcon,

      ImageView titleIcon,

      ConstraintLayout constraintLayout2,

      AppCompatRatingBar rvSelectFlyer,

      TextView tvFlyers,

      TextView tvRangeTypes,

      TextView tvSearch,

      TextView tvSearch2,

      TextView toolbar,

      TextView tvProvinceName,

      TextView tvProvinceName2,

      TextView tvProvinceName3,

      View v1,

      View viewShimmerGradient,

      View viewShimmerGradient2) {

    bindingType = 3;
    this.rootLayout = layoutWelcomeWorld;
    this.firstButton = card;
    this.secondButton = cardView;
    this.headerImage = imageCta;
    this.stepOneIcon = ivBg;
    this.stepTwoIcon = shimmerOverlay;
    this.stepThreeIcon = stepIcon;
    this.stepFourIcon = titleIcon;
    this.superObject = constraintLayout2;
    this.ratingBar = rvSelectFlyer;
    this.titleView = tvFlyers;
    this.subtitleView = tvRangeTypes;
    this.reviewText = tvSearch;
    this.statusText = tvSearch2;
    this.stepOneText = toolbar;
    this.stepTwoText = tvProvinceName;
    this.stepThreeText = tvProvinceName2;
    this.stepFourText = tvProvinceName3;
    this.stepTwoLine = v1;
    this.stepThreeLine = viewShimmerGradient;
    this.stepFourLine = viewShimmerGradient2;
  }

  /**
   * Type 2 layout: layoutCustomMagazine goes to superObject. Lottie views, a BudgetSummaryBinding
   * and RelativeLayouts fill the Object fields, and the ViewPager2 is stored as stepFourLine.
   */
  public AdRatingBinding(
      ConstraintLayout constraintLayout,

          DotsIndicator indicatorLayout,

          ImageView imageView,

          ImageView ivFile4,

          BudgetSummaryBinding converterAnimView,

          LottieAnimationView converterAnimViewFile,

          ConstraintLayout layoutCustomMagazine,

          LottieAnimationView fileAnimView,

          RelativeLayout fileAnimViewBg,

          RelativeLayout customAnimRl,

          RelativeLayout alertBg,

          AppCompatTextView hintText,

          TextView tvTextView,

          TextView tvTextView2,

          TextView tvTextView3,

          TextView customAnimTitle,

          TextView disclaimerText,

          TextView btnSubmit,

          TextView btnLogin,

          TextView pageLabel,

          ViewPager2 viewPager) {

    bindingType = 2;
    this.rootLayout = constraintLayout;
    this.firstButton = indicatorLayout;
    this.headerImage = imageView;
    this.secondButton = ivFile4;
    this.stepOneIcon =converterAnimView;
    this.stepTwoIcon = converterAnimViewFile;
    this.superObject=layoutCustomMagazine;
    this.stepThreeIcon = fileAnimView;
    this.stepFourIcon = fileAnimViewBg;
    this.ratingBar = customAnimRl;
    this.reviewText = alertBg;
    this.statusText = hintText;
    this.titleView = tvTextView;
    this.subtitleView = tvTextView2;
    this.stepOneText = tvTextView3;
    this.stepTwoText = customAnimTitle;
    this.stepThreeText = disclaimerText;
    this.stepFourText = btnSubmit;
    this.stepTwoLine = btnLogin;
    this.stepThreeLine = pageLabel;
    this.stepFourLine = viewPager;
  }

  /**
   * Binds an already inflated view, which must be a ConstraintLayout because it is cast to one
   * when the binding is built. The nested ifs reach the constructor only when all 20 lookups
   * return a view.
   */
  public static AdRatingBinding bind(View rootView) {

    // id is reassigned before each lookup, so when a lookup returns null it still holds the ID
    // that failed and the code after the nested ifs can name that ID.
    int id = R.id.cv_ad_paused;

    // Each cast runs before its null check. A view that has the right ID but a different class
    // throws ClassCastException here instead of the missing-view exception.
    MaterialCardView pausedCard     = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);

    if (pausedCard != null) {

      id     = R.id.cv_rate_ad;

      MaterialCardView checkNow  = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);

      if (checkNow    != null) {

        id         = R.id.imageView5;

        ImageView btnSearch  = (ImageView) ViewBindings.findChildViewById(rootView, id);

        if (btnSearch     != null) {

          id         = R.id.iv_step1;

          ImageView imageView         = (ImageView) ViewBindings.findChildViewById(rootView, id);

          if (imageView         != null) {

            id         = R.id.iv_step2;

            ImageView ivAdd        = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (ivAdd        != null) {

              id         = R.id.iv_step3;

              ImageView imageView3       = (ImageView) ViewBindings.findChildViewById(rootView, id);

              if (imageView3       != null) {

                id         = R.id.iv_step4;

                ImageView imageView4       = (ImageView) ViewBindings.findChildViewById(rootView, id);

                if (imageView4       != null) {

                  id         = R.id.layout_rate;

                  ConstraintLayout imageCta        = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

                  if (imageCta        != null) {

                    id     = R.id.rating_bar;

                    AppCompatRatingBar ratingBar     = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);

                    if (ratingBar     != null) {

                      id     = R.id.textView4;

                      TextView textView4     = (TextView) ViewBindings.findChildViewById(rootView, id);

                      if (textView4     != null) {

                        id     = R.id.tv_issue;

                        TextView tvIssue    = (TextView) ViewBindings.findChildViewById(rootView, id);

                        if (tvIssue    != null) {

                          id     = R.id.tv_review;

                          TextView tvReview    = (TextView) ViewBindings.findChildViewById(rootView, id);

                          if (tvReview    != null) {

                            id     = R.id.tv_status;

                            TextView     tvStatus = (TextView) ViewBindings.findChildViewById(rootView, id);

                            if (    tvStatus != null) {

                              id       = R.id.tv_step1;

                              TextView tvStep1        = (TextView) ViewBindings.findChildViewById(rootView, id);

                              if (tvStep1        != null) {

                                id       = R.id.tv_step2;

                                TextView tvStep2        = (TextView) ViewBindings.findChildViewById(rootView, id);

                                if (tvStep2        != null) {

                                  id       = R.id.tv_step3;

                                  TextView tvStep3        = (TextView) ViewBindings.findChildViewById(rootView, id);

                                  if (tvStep3        != null) {

                                    id       = R.id.tv_step4;

                                    TextView tvStep4        = (TextView) ViewBindings.findChildViewById(rootView, id);

                                    if (tvStep4        != null) {

                                      id       = R.id.v_line_step2;

                                      View vLineStep2        = ViewBindings.findChildViewById(rootView, id);

                                      if (vLineStep2        != null) {

                                        id       = R.id.v_line_step3;

                                        View vLineStep3        = ViewBindings.findChildViewById(rootView, id);

                                        if (vLineStep3        != null) {

                                          id       = R.id.v_line_step4;

                                          View vLineStep4        = ViewBindings.findChildViewById(rootView, id);

                                          if (vLineStep4        != null) {

                                            // The argument types select the type-3 constructor, so
                                            // the returned binding's getRoot() gives back
                                            // rootView.
                                            return new AdRatingBinding((ConstraintLayout) rootView, pausedCard, checkNow, btnSearch, imageView, ivAdd, imageView3, imageView4, imageCta, ratingBar, textView4, tvIssue, tvReview, tvStatus, tvStep1, tvStep2, tvStep3, tvStep4, vLineStep2, vLineStep3, vLineStep4);
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    // Reached only when a lookup returned null. For example, if tv_review is absent, id still
    // equals R.id.tv_review and that resource's name goes into the message.
    String missingId =        rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns rootLayout for every bindingType, so for type 1 it is not the view that getRoot()
   * returns.
   */
  public final ConstraintLayout getRootLayout() {

            return rootLayout;
          }

  /**
   * Java matches case labels by value, not by their order, so only type 1 returns superObject;
   * types 0, 2, 3, 4 and any other value return rootLayout.
   */
  @Override
  public final View getRoot() {

            switch (this.bindingType) {
              case 1:
                return (RelativeLayout) this.superObject;
              default:
                return getRootLayout();
              case 4:
            return getRootLayout();
            case 3:
            return getRootLayout();
            case 2:
            return getRootLayout();
          }
  }
}
