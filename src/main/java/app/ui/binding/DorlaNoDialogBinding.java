/*
 * Holds the views of several dialog layouts in one binding type, with bindingType recording which
 * of the eight constructors filled the shared fields. The static inflate() method inflates
 * dialog_finish_ad2, finds its required children one by one, wraps two included layouts in their
 * own bindings, and builds the type-3 binding with a FrameLayout root. getRoot() decides how to
 * cast rootGroup by bindingType, and it delegates to getConstraintRoot() for the types whose root
 * is a ConstraintLayout. Field contents differ per constructor, so a caller must know the type
 * before casting the Object fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import in.converted.flyerz.R;

public final class DorlaNoDialogBinding implements ViewBinding {
  // Which of the layouts this binding was built for; getRoot() picks the root view by it.
  public final int bindingType;

  /**
   * inflate() puts the btn_cancel button here; other types store an ImageView, a FrameLayout, a
   * TextView or a MaterialCardView.
   */
  public final View cancelButton;

  public final View confirmButton;

  /**
   * Typed Object because most types store a View here but type 2 stores an ImageMessageBinding and
   * type 5 a MultiTypeBinding; inflate() puts the et_other_reason EditText here.
   */
  public final Object reasonInput;

  /**
   * In the binding built by inflate() this is the root FrameLayout itself, the same object as
   * rootGroup.
   */
  public final View errorContainer;

  /**
   * inflate() stores the AdReferenceBinding that wraps the l_error include here, not the included
   * view.
   */
  public final Object errorLayout;

  public final View anotherReasonLayout;

  public final View contentLayout;

  public final View reasonsRecycler;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * inflate() stores the DetailsBinding made from the v_loading include here.
   */
  public final Object loadingState;

  /**
   * Holds the root for every type: a FrameLayout for type 3, a LinearLayout for type 5 and a
   * ConstraintLayout for the rest. getRoot() and getConstraintRoot() cast it according to
   * bindingType.
   */
  public final ViewGroup rootGroup;

  /**
   * Type 0: the first ConstraintLayout is the root, and TextViews fill fields such as
   * anotherReasonLayout and reasonsRecycler.
   */
  public DorlaNoDialogBinding(
          ConstraintLayout normal_one_item,

      AppCompatButton btnCancel,

      ConstraintLayout normal_two_item,

      ConstraintLayout input_field_1,

      ImageView adItemImage,

      AppCompatImageView btnClose,

      TextView ivError,

      TextView tvTitle,

      TextView btnAlreadyWatched,

      TextView btnGetIs,

      TextView btnMoreAds,

      TextView clWelcomeOg) {

    bindingType = 0;
    this.rootGroup = normal_one_item;
    this.cancelButton = btnCancel;
    this.confirmButton  =normal_two_item;
    this.reasonInput =  input_field_1;
    this.errorContainer = adItemImage;
    this.errorLayout =    btnClose;
    this.titleView    = ivError;
    this.subtitleView    = tvTitle;
    this.anotherReasonLayout = btnAlreadyWatched;
    this.contentLayout = btnGetIs;
    this.reasonsRecycler =btnMoreAds;
    this.loadingState =  clWelcomeOg;
  }

  public DorlaNoDialogBinding(
      ConstraintLayout constraintLayout,

      CardView cardView,

      Guideline guideline,

      ImageView imageView,

      ImageView imageView2,

      ImageView imageView3,

      ImageView imageView4,

      ImageView imageView5,

      LinearLayout linearLayout,

      TextView tvTitle,

      TextView tvTitle2,

      TextView tvMessage) {

    bindingType = 4;
    this.rootGroup = constraintLayout;
    this.confirmButton = cardView;
    this.reasonInput = guideline;
    this.errorContainer = imageView;
    this.cancelButton = imageView2;
    this.errorLayout = imageView3;
    this.contentLayout = imageView4;
    this.reasonsRecycler = imageView5;
    this.loadingState = linearLayout;
    this.titleView = tvTitle;
    this.subtitleView = tvTitle2;
    this.anotherReasonLayout = tvMessage;
  }

  /**
   * Type 3, the only type inflate() creates. root_view and frameLayout2 receive the same
   * FrameLayout there, and the two nested bindings go to errorLayout and loadingState.
   */
  public DorlaNoDialogBinding(
     FrameLayout root_view,

      AppCompatButton btnCancel,

      AppCompatButton btnConfirm,

      EditText etOtherReason,

      FrameLayout frameLayout2,

          AdReferenceBinding layoutToolbarAll,
      LinearLayout    bottomSheetContainer,

      LinearLayout    fileAnimViewWrapper,

      RecyclerView recyclerView,

      TextView tvTitle,

      TextView tvTitle2,

      DetailsBinding fl_fullscreen_video) {
    bindingType = 3;
    this.rootGroup = root_view;
    this.cancelButton = btnCancel;
    this.confirmButton      = btnConfirm;
    this.reasonInput = etOtherReason;
    this.errorContainer= frameLayout2;
    this.errorLayout =  layoutToolbarAll;
    this.anotherReasonLayout    = bottomSheetContainer;
    this.contentLayout   = fileAnimViewWrapper;
    this.reasonsRecycler= recyclerView;
    this.titleView  = tvTitle;
    this.subtitleView     = tvTitle2;
    this.loadingState  =fl_fullscreen_video;
  }

  public DorlaNoDialogBinding(
      ConstraintLayout constraintLayout,

      AppCompatButton btnClose,

      AppCompatImageView ivCloseIcon,

      AppCompatImageView ivHelpIcon,

      ImageMessageBinding layoutMain,

      RelativeLayout rlTabFlyers,

      RelativeLayout rlTabMagazine,

      RecyclerView rvList,

      AppCompatTextView tvLabel,

      TextView tvTitle,

      TextView tvTitle2,

      TextView llCloseWelcome) {

    bindingType = 2;
    this.rootGroup = constraintLayout;
    this.cancelButton= btnClose;
    this.errorLayout = ivCloseIcon;
    this.confirmButton = ivHelpIcon;
    this.reasonInput=  layoutMain;
    this.errorContainer =rlTabFlyers;
    this.contentLayout = rlTabMagazine;
    this.reasonsRecycler =rvList;
    this.loadingState = tvLabel;
    this.titleView = tvTitle;
    this.subtitleView = tvTitle2;
    this.anotherReasonLayout = llCloseWelcome;
  }

  /**
   * Type 5 is the only layout with a LinearLayout root. getRoot() has its own case for it, and
   * getConstraintRoot() would throw ClassCastException on it.
   */
  public DorlaNoDialogBinding(
      LinearLayout rootView,

      Guideline btnClose,

      ImageView btnYes,

      MultiTypeBinding btnNo,

      TextView range1Input,

      TextView range1Tv,

      TextView range2Input,

      TextView range2Tv,

      TextView range3Input,

      TextView range3Tv,

      TextView range4Input,

      View range4Tv) {

    bindingType = 5;
    this.rootGroup = rootView;
    this.confirmButton = btnClose;
    this.errorContainer = btnYes;
    this.reasonInput  = btnNo;
    this.titleView = range1Input;
    this.subtitleView      = range1Tv;
    this.anotherReasonLayout   = range2Input;
    this.contentLayout  = range2Tv;
    this.reasonsRecycler  =range3Input;
    this.loadingState     = range3Tv;
    this.cancelButton= range4Input;
    this.errorLayout= range4Tv;
  }

  public DorlaNoDialogBinding(
          ConstraintLayout notificationsLayout,

          ConstraintLayout circleAlpha,

          FrameLayout crossAlpha,

      FrameLayout iconNormalTransparent,

      TextView btnMarkRead,

      AppCompatTextView same2,

      TextView shadowFile,

      AppCompatTextView circleTransparent2,

      TextView viewbarTv1,

      AppCompatTextView btnMarkReadTextTransparent,

      View materialCardDialogNotification,

      View crossAlpha1) {

    bindingType = 6;
    this.rootGroup = notificationsLayout;
    this.confirmButton = circleAlpha;
    this.reasonInput= crossAlpha;
    this.cancelButton = iconNormalTransparent;
    this.titleView = btnMarkRead;
    this.errorContainer   = same2;
    this.subtitleView = shadowFile;
    this.errorLayout   = circleTransparent2;
    this.anotherReasonLayout= viewbarTv1;
    this.contentLayout=btnMarkReadTextTransparent;
    this.reasonsRecycler = materialCardDialogNotification;
    this.loadingState  = crossAlpha1;
  }

  /**
   * Type 7 has no case of its own in either switch and is handled by their default branches.
   */
  public DorlaNoDialogBinding(
  ConstraintLayout observer,

  ConstraintLayout clCloseAlpha2,

  CardView circleNormalTransparent,

  FrameLayout notificationsAlpha,

  ImageView btnNormalTransparent,

  ImageView ivListTransparentCross,
  AppCompatTextView ivBellAlpha,

  AppCompatTextView tvCrossTransparent,

  TextView ivBellTransparent,

  TextView alphaId,

  AppCompatTextView title,

  TextView clWelcome2) {

    bindingType = 7;
    this.rootGroup = observer;
    this.confirmButton = clCloseAlpha2;
    this.reasonInput= circleNormalTransparent;
    this.cancelButton = notificationsAlpha;
    this.errorContainer = btnNormalTransparent;
    this.errorLayout    = ivListTransparentCross;
    this.contentLayout   = ivBellAlpha;
    this.reasonsRecycler = tvCrossTransparent;
    this.titleView = ivBellTransparent;
    this.subtitleView= alphaId;
    this.loadingState = title;
    this.anotherReasonLayout  =clWelcome2;
  }

  public DorlaNoDialogBinding(
   ConstraintLayout root_view,

   MaterialButton btnYes,

   MaterialCardView btnNo,

   ImageView range1Input,

   ImageView range1Tv,

   LinearLayout range2Input,

   ConstraintLayout range2Tv,

   TextView range3Input,

   TextView range3Tv,

   TextView range4Input,

   TextView range4Tv,

   TextView range5Input) {

    bindingType = 1;
    this.rootGroup = root_view;
    this.reasonInput = btnYes;
    this.cancelButton  =btnNo;
    this.errorContainer      = range1Input;
    this.errorLayout  =  range1Tv;
    this.loadingState = range2Input;
    this.confirmButton   = range2Tv;
    this.titleView= range3Input;
    this.subtitleView = range3Tv;
    this.anotherReasonLayout    = range4Input;
    this.contentLayout   = range4Tv;
    this.reasonsRecycler    =range5Input;
  }

  /**
   * Inflates with attachToRoot false, so viewGroup only supplies layout parameters and the caller
   * has to add getRoot() to a parent. It throws NullPointerException naming the first required ID
   * that is missing.
   */
  public static DorlaNoDialogBinding inflate(
      LayoutInflater inflater,

      ViewGroup viewGroup) {

    View rootView      =         inflater.inflate(R.layout.dialog_finish_ad2, viewGroup, false);

    int id    = R.id.btn_cancel;

    AppCompatButton ivPillColor         = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);

    if (ivPillColor         != null) {

      id       = R.id.btn_confirm;

      AppCompatButton btnSubmit       = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);

      if (btnSubmit       != null) {

        id       = R.id.et_other_reason;

        EditText etOtherReason       = (EditText) ViewBindings.findChildViewById(rootView, id);

        if (etOtherReason       != null) {

          // The root is cast to FrameLayout because the type-3 constructor takes one; it is passed
          // twice below.
          FrameLayout rootView2   = (FrameLayout) rootView;

          id   = R.id.l_error;

          View includedproject      =              ViewBindings.findChildViewById(rootView, id);

          if (includedproject      != null) {

            // The l_error include is wrapped in its own binding through
            // AdReferenceBinding.bindImageStatus, and that binding, not the view, is kept.
            AdReferenceBinding includedprojectBinding  = AdReferenceBinding.bindImageStatus(includedproject);

            id = R.id.ll_another_reason;

            LinearLayout bottomSheetContainer2      = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

            if (bottomSheetContainer2      != null) {

              id  = R.id.ll_content;

              LinearLayout llAirCondition       = (LinearLayout) ViewBindings.findChildViewById(rootView, id);

              if (llAirCondition       != null) {

                id = R.id.rv_reasons;

                RecyclerView rvModes      = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

                if (rvModes      != null) {

                  id    = R.id.tv_title;

                  TextView tvModesTransparent     = (TextView) ViewBindings.findChildViewById(rootView, id);

                  if (tvModesTransparent     != null) {

                    id     = R.id.tv_title2;

                    TextView tvModes      = (TextView) ViewBindings.findChildViewById(rootView, id);

                    if (tvModes      != null) {

                      id     = R.id.v_loading;

                      View fullAlpha       =          ViewBindings.findChildViewById(rootView, id);

                      if (fullAlpha       != null) {

                        // Like l_error, the v_loading include is kept as a nested DetailsBinding.
                        DetailsBinding main = DetailsBinding.bindLoading(fullAlpha);

                        // rootView2 appears both as the root and as the fifth argument, which the
                        // constructor stores in errorContainer.
                        return new DorlaNoDialogBinding(

                                rootView2,
                                ivPillColor,
                                btnSubmit,
                                etOtherReason,
                                rootView2,
                                includedprojectBinding,
                                bottomSheetContainer2,
                                llAirCondition,
                                rvModes,
                                tvModesTransparent,
                                tvModes,
                                main
                        );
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

    // Reached when any lookup returned null. id still holds the ID that failed, for example
    // R.id.rv_reasons if the recycler is absent, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {

        // For the inflate() result (type 3) this returns the FrameLayout root. Types 3 and 5 skip
        // getConstraintRoot() because their root is not a ConstraintLayout, and type 7 or any
        // unknown value takes the default branch.
        switch (this.bindingType) {
      case 0:
        return getConstraintRoot();
      case 1:
        return getConstraintRoot();
      case 2:
        return getConstraintRoot();
      case 3:
        return (FrameLayout) this.rootGroup;
      case 4:
        return getConstraintRoot();
      case 5:
        return (LinearLayout) this.rootGroup;
      case 6:
        return getConstraintRoot();
      default:
        return getConstraintRoot();
    }
  }

    /**
     * Every branch casts rootGroup to ConstraintLayout, so calling this on a type-3 or type-5
     * binding throws ClassCastException; getRoot() calls it only for the other types.
     */
    public final ConstraintLayout getConstraintRoot() {

        switch (this.bindingType) {
      case 0:
        return (ConstraintLayout) this.rootGroup;
      case 1:
        return (ConstraintLayout) this.rootGroup;
      case 2:
        return (ConstraintLayout) this.rootGroup;
      case 4:
        return (ConstraintLayout) this.rootGroup;
      case 6:
        return (ConstraintLayout) this.rootGroup;
      default:
        return (ConstraintLayout) this.rootGroup;
    }
  }
}
