package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  public AdBudgetBinding(@NonNull ConstraintLayout rootLayout, @NonNull View actionView,
      @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5, @NonNull View v6,
      @NonNull View v7, @NonNull View v8, @NonNull View v9, @NonNull View v10, @NonNull View v11,
      @NonNull View labelTwo, @NonNull View labelThree, @NonNull View v14) {
    this.rootLayout = rootLayout;
    this.actionView = actionView;
    this.nextButton = actionView;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }
}
