package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Variant 1: a budget row of the onboarding (card, selection icon, amount, duration and the
 * recommended label).
 */
public final class ImageModificationItemBinding implements ViewBinding {
  public final int variant;
  @NonNull
  private final ConstraintLayout root;
  @NonNull
  public final MaterialCardView cardView;
  @NonNull
  public final ImageView selectionIcon;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView budgetView;
  @NonNull
  public final TextView durationView;
  @NonNull
  public final TextView recommendedView;

  public ImageModificationItemBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView cardView, @NonNull ImageView selectionIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView budgetView,
      @NonNull TextView durationView, @NonNull TextView recommendedView, int variant) {
    this.variant = variant;
    this.root = root;
    this.cardView = cardView;
    this.selectionIcon = selectionIcon;
    this.rootLayout = rootLayout;
    this.budgetView = budgetView;
    this.durationView = durationView;
    this.recommendedView = recommendedView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
