package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * A screen of fourteen looked-up views. On the onboarding targets step: the next button, the
 * images and rows of age, gender, interests and location, the title, the location text, the step
 * count and the subtitle.
 */
public final class AdBudgetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  /** The next button. */
  @NonNull
  public final View actionView;
  @NonNull
  public final View nextButton;
  /** The location text. */
  @NonNull
  public final View labelTwo;
  /** The step count. */
  @NonNull
  public final View labelThree;
  /** On the settings screen: help, FAQ, earn, edit profile, my accounts and suggestion rows. */
  public final View labelOne;
  public final View labelFour;
  public final View sectionA;
  public final View auxiliaryView;
  public final View sectionB;
  /** On the verify-email sheet the email input layout; on the settings screen the suggestion row. */
  public final View sectionC;
  /** On the settings screen, the verify-warning binding. */
  public final Object inputField;
  public final TextView tvUserName;
  public final TextView tvReferenceNo;
  /** On the ad-created screen, the ad status text. */
  public TextView mediaView;

  public AdBudgetBinding(@NonNull ConstraintLayout rootLayout, @NonNull View actionView,
      @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5, @NonNull View v6,
      @NonNull View v7, @NonNull View v8, @NonNull View v9, @NonNull View v10, @NonNull View v11,
      @NonNull View labelTwo, @NonNull View labelThree, @NonNull View v14) {
    this.rootLayout = rootLayout;
    this.actionView = actionView;
    this.nextButton = actionView;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelOne = null;
    this.labelFour = null;
    this.sectionA = null;
    // On the verify-email sheet v2 is the cancel button and v4 the email field.
    this.auxiliaryView = v2;
    this.sectionB = null;
    this.sectionC = v10;
    this.inputField = v4;
    this.tvUserName = null;
    this.tvReferenceNo = null;
  }

  /** The settings screen (fragment_settings). */
  public AdBudgetBinding(@NonNull ConstraintLayout rootLayout, @NonNull View clData,
      @NonNull View imgProfile, @NonNull DetailsBinding lVerifyWarning, @NonNull View linearLayoutCompat,
      @NonNull TextView referenceNumber, @NonNull View tvEarn, @NonNull View tvEditProfile, @NonNull View tvFaq,
      @NonNull View tvHelp, @NonNull View tvLanguage, @NonNull View tvLogout, @NonNull View tvMyAccounts,
      @NonNull TextView tvName, @NonNull View tvSuggestion) {
    this.rootLayout = rootLayout;
    this.actionView = clData;
    this.nextButton = clData;
    this.labelOne = tvLogout;
    this.labelTwo = tvLanguage;
    this.labelThree = tvHelp;
    this.labelFour = tvFaq;
    this.sectionA = tvEarn;
    this.auxiliaryView = tvEditProfile;
    this.sectionB = tvMyAccounts;
    this.sectionC = tvSuggestion;
    this.inputField = lVerifyWarning;
    this.tvUserName = tvName;
    this.tvReferenceNo = referenceNumber;
  }

  /** The created part of the ad-created screen (l_ad_created). */
  public AdBudgetBinding(@NonNull ConstraintLayout rootLayout, @NonNull MaterialButton btnHome,
      @NonNull ConstraintLayout clCreated, @NonNull ImageView ivCreated, @NonNull ImageView ivIcon,
      @NonNull LottieAnimationView lavSuccess, @NonNull LinearLayout llStatus, @NonNull RelativeLayout rlHead,
      @NonNull TextView tvAdStatus, @NonNull TextView tvPlatformReview, @NonNull TextView tvReferralCode,
      @NonNull TextView tvReferralMsg, @NonNull TextView tvShareCode, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle1) {
    this.rootLayout = rootLayout;
    this.actionView = btnHome;
    this.nextButton = btnHome;
    this.labelOne = tvTitle1;
    this.labelTwo = tvPlatformReview;
    this.labelThree = tvReferralCode;
    this.labelFour = tvReferralMsg;
    this.sectionA = llStatus;
    this.auxiliaryView = ivIcon;
    this.sectionB = rlHead;
    this.sectionC = tvSubtitle;
    this.inputField = tvShareCode;
    this.tvUserName = null;
    this.tvReferenceNo = null;
    this.mediaView = tvAdStatus;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
