/*
 * Holds a ConstraintLayout root, a nested AdReferenceBinding and a RecyclerView, all set once by
 * the constructor; getRoot returns the root as is.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdReferenceBinding contentBinding;

  @NonNull
  public final RecyclerView recyclerView;

  // The layout variant is accepted but not kept.
  public RecyclerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdReferenceBinding contentBinding, @NonNull RecyclerView recyclerView,
      int layoutVariant) {
    // No lookup or null check happens here, so callers pass views they have already found.
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
