/*
 * Keeps references to the views of a phone entry form and returns the top ConstraintLayout as the
 * root. Two constructors fill the same fields from two widget sets. The first uses only text
 * views. The second uses buttons, edit texts, a CountryCodePicker and two nested bindings. Fields
 * are typed to the widest common supertype, so reading one back may need a cast that matches the
 * constructor used.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.hbb20.CountryCodePicker;

import androidx.viewbinding.ViewBinding;

public final class PhoneEntryBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView backButton;

  public final TextView nextButton;

  public final TextView helpButton;

  /**
   * Typed View because it holds either an AppCompatTextView or a CountryCodePicker.
   */
  public final View countryCodePicker;

  public final ConstraintLayout contentLayout;

  /**
   * The edit fields are typed TextView, the shared supertype of AppCompatTextView and
   * AppCompatEditText. Cast to an edit text only for objects built by the second constructor.
   */
  public final TextView phoneEditText;

  public final TextView otpEditText;

  public final TextView pinEditText;

  public final TextView pinConfirmEditText;

  public final TextView nameEditText;

  /**
   * Typed Object because the second constructor stores an AdReferenceBinding here and the first an
   * AppCompatTextView. titleTabLayout below works the same way, holding a DetailsBinding or a
   * TextView.
   */
  public final Object otpContainer;

  public final Object titleTabLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView errorText;

  public final TextView resendText;

  public final TextView otpHintText;

  public final TextView btnCreateSpaceArea;

  public final TextView privacyText;

  /**
   * Text-only shape; its parameter order does not follow the field order, so arguments must be
   * matched by name.
   */
  public PhoneEntryBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
      TextView titleText, AppCompatTextView backButton, AppCompatTextView nextButton,
      TextView subtitleText, AppCompatTextView helpButton, TextView errorText,
      AppCompatTextView countryCodePicker, TextView resendText, AppCompatTextView phoneEditText,
      AppCompatTextView otpEditText, AppCompatTextView pinEditText,
      AppCompatTextView pinConfirmEditText, AppCompatTextView nameEditText, TextView otpHintText,
      AppCompatTextView otpContainer, TextView btnCreateSpaceArea, TextView privacyText,
      TextView titleTabLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.subtitleText = subtitleText;
    this.helpButton = helpButton;
    this.errorText = errorText;
    this.countryCodePicker = countryCodePicker;
    this.resendText = resendText;
    this.phoneEditText = phoneEditText;
    this.otpEditText = otpEditText;
    this.pinEditText = pinEditText;
    this.pinConfirmEditText = pinConfirmEditText;
    this.nameEditText = nameEditText;
    this.otpHintText = otpHintText;
    this.otpContainer = otpContainer;
    this.btnCreateSpaceArea = btnCreateSpaceArea;
    this.privacyText = privacyText;
    this.titleTabLayout = titleTabLayout;
  }

  /**
   * Widget shape, with buttons, edit texts, the country picker and two nested bindings; every
   * argument is stored as passed, with no null checks.
   */
  public PhoneEntryBinding(ConstraintLayout rootView,
      MaterialButton backButton, MaterialButton nextButton,
      MaterialButton helpButton, CountryCodePicker countryCodePicker,
      ConstraintLayout contentLayout, AppCompatEditText phoneEditText,
      AppCompatEditText otpEditText, AppCompatEditText pinEditText,
      AppCompatEditText pinConfirmEditText, AppCompatEditText nameEditText,
      AdReferenceBinding otpContainer, DetailsBinding titleTabLayout,
      TextView titleText, TextView subtitleText, TextView errorText,
      TextView resendText, TextView otpHintText,
      TextView btnCreateSpaceArea, TextView privacyText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.helpButton = helpButton;
    this.countryCodePicker = countryCodePicker;
    this.contentLayout = contentLayout;
    this.phoneEditText = phoneEditText;
    this.otpEditText = otpEditText;
    this.pinEditText = pinEditText;
    this.pinConfirmEditText = pinConfirmEditText;
    this.nameEditText = nameEditText;
    this.otpContainer = otpContainer;
    this.titleTabLayout = titleTabLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.resendText = resendText;
    this.otpHintText = otpHintText;
    this.btnCreateSpaceArea = btnCreateSpaceArea;
    this.privacyText = privacyText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
