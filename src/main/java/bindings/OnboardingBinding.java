/*
 * Gives the goal and platform onboarding steps one holder for their root, choice list and step
 * counter, with variant telling which step built it. All fields are fixed in the constructor, and
 * getRoot returns the constraint layout root.
 */
package bindings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The onboarding steps that list choices: variant 0 the goals, variant 1 the platforms.
 */
public final class OnboardingBinding implements ViewBinding {
  /**
   * 0 means goals and 1 means platforms; the value is stored as passed, without a range check.
   */
  public final int variant;
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView stepCountView;

  public OnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView stepCountView, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.stepCountView = stepCountView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
