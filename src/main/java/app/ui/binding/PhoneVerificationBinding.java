/*
 * One binding class covers several layouts and tells them apart with an integer kind. Two static
 * inflaters build instances from real layouts: inflate for the phone verification screen and
 * inflateSheet for the photo upload sheet. Each inflater looks up every required child by id and
 * fails with the resource name of the first absent one. The constructors store views or nested
 * bindings into nine shared slots, and getRoot switches on kind to pick how container is cast.
 * Which widget a slot holds depends on the constructor, so reading a slot back needs a matching
 * cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.hbb20.CountryCodePicker;

import java.util.Objects;

import in.aabhasjindal.otptextview.OtpTextView;
import in.converted.flyerz.R;

import androidx.viewbinding.ViewBinding;

public final class PhoneVerificationBinding implements ViewBinding {
  // Selects which layout this binding holds; decides the type of the root view.
  public final int kind;
  /**
   * Root for every kind. Its cast in getRoot must match the type the constructor stored: a
   * FrameLayout for kind 3, a MaterialCardView for kind 5 and a ConstraintLayout otherwise.
   */
  public final ViewGroup container;
  public final View confirmButton;
  /**
   * The Object slots (resendButton, otpView, titleText) can hold a view or a nested binding,
   * depending on the constructor.
   */
  public final Object resendButton;
  public final View toolbarView;
  public final TextView errorText;
  public final Object otpView;
  public final View timerText;
  public final Object titleText;
  public final View subtitleText;

  /**
   * Fixes kind 3, the only kind whose container is a FrameLayout.
   */
  public PhoneVerificationBinding(FrameLayout container, FrameLayout confirmButton,
      ImageView resendButton, LinearLayout toolbarView, TextView errorText, TextView otpView,
      TextView timerText, TextView titleText, TextView subtitleText) {
    kind = 3;
    this.container = container;
    this.confirmButton = confirmButton;
    this.resendButton = resendButton;
    this.toolbarView = toolbarView;
    this.errorText = errorText;
    this.otpView = otpView;
    this.timerText = timerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Builds the verification screen, running the eight lookups in a fixed order. The first absent
   * id ends the block, so with both buttons present but no toolbar, the error names l_toolbar.
   */
  public static PhoneVerificationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    final View rootView = inflater.inflate(R.layout.fragment_phone_verification, parent, false);
    int id;
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = AppCompatButton.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(btnConfirm)) {
        break missingId;
      }

      id = R.id.btn_resend;
      AppCompatButton btnResend = AppCompatButton.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(btnResend)) {
        break missingId;
      }

      id = R.id.l_toolbar;
      // The toolbar is fetched as a plain View because DetailsBinding.bindToolbar wraps it in its
      // own binding before it is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (Objects.isNull(toolbar)) {
        break missingId;
      }
      DetailsBinding toolbarBinding = DetailsBinding.bindToolbar(toolbar);

      id = R.id.otp_view;
      // Class.cast passes a null result through, so the null check right after still catches a
      // missing view. A view of the wrong type throws ClassCastException here instead.
      OtpTextView otpTextView = OtpTextView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(otpTextView)) {
        break missingId;
      }

      id = R.id.tv_otp_error;
      TextView errorText = TextView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(errorText)) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = TextView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(tvTimer)) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = TextView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(tvTitle)) {
        break missingId;
      }

      id = R.id.tv_title_2;
      TextView tvTitle2 = TextView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(tvTitle2)) {
        break missingId;
      }

      // Uses the constructor that takes kind explicitly and passes 4, which getRoot handles by
      // casting container to ConstraintLayout.
      return new PhoneVerificationBinding((ConstraintLayout) rootView, btnConfirm, btnResend,
          toolbarBinding, otpTextView, errorText, tvTimer, tvTitle, tvTitle2, 4);
    }
    // Reached only through a break, so id still holds the last id tried, which is the absent one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static PhoneVerificationBinding inflateSheet(LayoutInflater inflater, ViewGroup parent) {
    // Same lookup pattern for the photo upload sheet, with eight required children.
    final View rootView = inflater.inflate(R.layout.upload_photo_bottom_sheet, parent, false);
    int id;
    missingId: {
      id = R.id.cl_edit;
      ConstraintLayout clEdit = ConstraintLayout.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(clEdit)) {
        break missingId;
      }

      id = R.id.cl_upload;
      ConstraintLayout clUpload = ConstraintLayout.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(clUpload)) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ImageView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(ivClose)) {
        break missingId;
      }

      id = R.id.tv_edit_photo;
      TextView tvEditPhoto = TextView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(tvEditPhoto)) {
        break missingId;
      }

      id = R.id.tv_open_camera;
      TextView tvOpenCamera = TextView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(tvOpenCamera)) {
        break missingId;
      }

      id = R.id.tv_open_gallery;
      TextView tvOpenGallery = TextView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(tvOpenGallery)) {
        break missingId;
      }

      id = R.id.tv_pick_media;
      TextView tvPickMedia = TextView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(tvPickMedia)) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = TextView.class.cast(ViewBindings.findChildViewById(rootView, id));
      if (Objects.isNull(tvTitle)) {
        break missingId;
      }

      // Nine arguments made of two ConstraintLayouts, an ImageView and five TextViews select the
      // kind-8 constructor. getRoot has no case 8, so it takes the default branch and returns
      // container as a ConstraintLayout.
      return new PhoneVerificationBinding((ConstraintLayout) rootView, clEdit, clUpload, ivClose,
          tvEditPhoto, tvOpenCamera, tvOpenGallery, tvPickMedia, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Class.cast throws ClassCastException when container is a FrameLayout or MaterialCardView. Call
   * it directly only for kinds whose constructors store a ConstraintLayout.
   */
  public final ConstraintLayout getLayout() {
    return ConstraintLayout.class.cast(container);
  }

  @Override
  public final View getRoot() {
    switch (kind) {

      case 0:
        return getLayout();

      case 7:
        return getLayout();

      case 1:
        return getLayout();

      case 2:
        return getLayout();

      case 3:
        return (FrameLayout) container;

      case 5:
        return (MaterialCardView) container;

      case 4:
        return getLayout();

      case 6:
        return getLayout();

      default:
        return getLayout();
    }
  }

  /**
   * The caller chooses kind here. Because container is a ConstraintLayout in this constructor,
   * passing 3 or 5 would make getRoot's FrameLayout or MaterialCardView cast throw
   * ClassCastException.
   */
  public PhoneVerificationBinding(ConstraintLayout container, View confirmButton,
      View resendButton, Object otpView, ViewGroup toolbarView, TextView errorText,
      TextView timerText, TextView titleText, TextView subtitleText, int kind) {
    this.kind = kind;
    this.container = container;
    this.confirmButton = confirmButton;
    this.resendButton = resendButton;
    this.otpView = otpView;
    this.toolbarView = toolbarView;
    this.errorText = errorText;
    this.timerText = timerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Fixes kind 7; an AppCompatEditText goes into resendButton and an ImageView into otpView.
   */
  public PhoneVerificationBinding(ConstraintLayout container, AppCompatButton confirmButton,
      AppCompatEditText resendButton, ImageView otpView, LinearLayout toolbarView,
      AppCompatTextView titleText, TextView errorText, TextView timerText, TextView subtitleText) {
    kind = 7;
    this.container = container;
    this.confirmButton = confirmButton;
    this.resendButton = resendButton;
    this.otpView = otpView;
    this.toolbarView = toolbarView;
    this.titleText = titleText;
    this.errorText = errorText;
    this.timerText = timerText;
    this.subtitleText = subtitleText;
  }

  /**
   * Fixes kind 1; three nested bindings fill resendButton, titleText and otpView, and a
   * RecyclerView fills timerText.
   */
  public PhoneVerificationBinding(ConstraintLayout container, AppCompatButton confirmButton,
      AppCompatEditText toolbarView, AdReferenceBinding resendButton, ImageMessageBinding titleText,
      DetailsBinding otpView, RecyclerView timerText, SwipeRefreshLayout subtitleText,
      TextView errorText) {
    kind = 1;
    this.container = container;
    this.confirmButton = confirmButton;
    this.toolbarView = toolbarView;
    this.resendButton = resendButton;
    this.titleText = titleText;
    this.otpView = otpView;
    this.timerText = timerText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
  }

  /**
   * Fixes kind 2; resendButton holds a CountryCodePicker and otpView a DetailsBinding.
   */
  public PhoneVerificationBinding(ConstraintLayout container, AppCompatButton confirmButton,
      CountryCodePicker resendButton, AppCompatEditText toolbarView,
      DetailsBinding otpView, LinearLayoutCompat timerText, TextView errorText,
      TextView titleText, TextView subtitleText) {
    kind = 2;
    this.container = container;
    this.confirmButton = confirmButton;
    this.resendButton = resendButton;
    this.toolbarView = toolbarView;
    this.otpView = otpView;
    this.timerText = timerText;
    this.errorText = errorText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Fixes kind 0; resendButton holds an AdReferenceBinding and timerText a RecyclerView.
   */
  public PhoneVerificationBinding(ConstraintLayout container, AppCompatButton confirmButton,
      AdReferenceBinding resendButton, DetailsBinding otpView,
      LinearLayout toolbarView, RecyclerView timerText, AppCompatTextView titleText,
      TextView errorText, AppCompatTextView subtitleText) {
    kind = 0;
    this.container = container;
    this.confirmButton = confirmButton;
    this.resendButton = resendButton;
    this.otpView = otpView;
    this.toolbarView = toolbarView;
    this.timerText = timerText;
    this.titleText = titleText;
    this.errorText = errorText;
    this.subtitleText = subtitleText;
  }

  /**
   * Fixes kind 8, which getRoot serves through its default branch; this is the constructor
   * inflateSheet reaches.
   */
  public PhoneVerificationBinding(ConstraintLayout container, ConstraintLayout confirmButton,
      ConstraintLayout resendButton, ImageView otpView, TextView errorText, TextView toolbarView,
      TextView timerText, TextView titleText, TextView subtitleText) {
    kind = 8;
    this.container = container;
    this.confirmButton = confirmButton;
    this.resendButton = resendButton;
    this.otpView = otpView;
    this.errorText = errorText;
    this.toolbarView = toolbarView;
    this.timerText = timerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Fixes kind 5, the only kind whose container is a MaterialCardView; confirmButton holds a
   * Guideline here.
   */
  public PhoneVerificationBinding(MaterialCardView container, Guideline confirmButton,
      ImageView resendButton, TextView errorText, TextView otpView, TextView toolbarView,
      TextView timerText, TextView titleText, View subtitleText) {
    kind = 5;
    this.container = container;
    this.confirmButton = confirmButton;
    this.resendButton = resendButton;
    this.errorText = errorText;
    this.otpView = otpView;
    this.toolbarView = toolbarView;
    this.timerText = timerText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
