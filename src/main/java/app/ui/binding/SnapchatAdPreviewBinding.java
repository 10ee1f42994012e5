/*
 * Inflates the ad preview layout and finds each required child by id before building the binding,
 * so a binding exists only when every view was found. The constructor is private, which leaves
 * inflate as the only way to get one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.converted.flyerz.R;

/** The Snapchat ad preview: the media (or its placeholder), brand, headline and action. */
public final class SnapchatAdPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView adImage;
  @NonNull
  public final ImageView ivNoImage;
  @NonNull
  public final TextView brandName;
  @NonNull
  public final TextView headline;
  @NonNull
  public final TextView brandNameBottom;
  @NonNull
  public final TextView headlineBottom;
  @NonNull
  public final TextView action;
  @NonNull
  public final ImageView arrow;

  private SnapchatAdPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView adImage, @NonNull ImageView ivNoImage, @NonNull TextView brandName,
      @NonNull TextView headline, @NonNull TextView brandNameBottom,
      @NonNull TextView headlineBottom, @NonNull TextView action, @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.adImage = adImage;
    this.ivNoImage = ivNoImage;
    this.brandName = brandName;
    this.headline = headline;
    this.brandNameBottom = brandNameBottom;
    this.headlineBottom = headlineBottom;
    this.action = action;
    this.arrow = arrow;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnapchatAdPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and without attaching, so the caller must add the root to a window,
    // for example through setContentView.
    View rootView = inflater.inflate(R.layout.activity_snapchat_ad_preview, null, false);
    // The order of these ids must match the casts below. views[i] becomes the i-th constructor
    // argument, so reordering one list without the other throws ClassCastException or binds the
    // wrong view.
    int[] ids = {R.id.iv_back, R.id.ad_image, R.id.iv_no_image, R.id.brand_name, R.id.headline,
        R.id.brand_name_bottom, R.id.headline_bottom, R.id.action, R.id.arrow};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // The first missing id stops the loop, and the exception names that id's resource name;
      // later ids are never checked.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The root cast to ConstraintLayout holds only if the inflated layout's top element is one.
    return new SnapchatAdPreviewBinding((ConstraintLayout) rootView, (ImageView) views[0],
        (ImageView) views[1], (ImageView) views[2], (TextView) views[3], (TextView) views[4],
        (TextView) views[5], (TextView) views[6], (TextView) views[7], (ImageView) views[8]);
  }
}
