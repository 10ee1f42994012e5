/*
 * Holds the views of the final onboarding step as public fields set once by the constructor.
 * Nothing here looks views up, so the caller must pass views it has already found in the layout.
 * The @NonNull marks are annotations only, and the constructor does not check its arguments.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** The last onboarding step: the created ad's image, the title and the next button. */
public final class AdOnboardingCreatedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView animationView;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final MaterialButton nextButton;

  public AdOnboardingCreatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView, @NonNull TextView titleView,
      @NonNull MaterialButton nextButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.titleView = titleView;
    this.nextButton = nextButton;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
