/*
 * Binds the select_link_bottom_sheet layout. inflate() finds the close icon, the error and loading
 * includes, the toolbar and the links recycler under a ConstraintLayout root, and keeps each
 * include as its own nested binding. A missing child makes inflate() throw NullPointerException
 * with that child's resource name, and getRoot() returns the root layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import in.converted.flyerz.R;

public final class SelectLinkSheetBinding implements ViewBinding {
  public final ConstraintLayout rootLayout;

  public final ImageView closeButton;

  /**
   * Nested binding made from the l_error include by AdReferenceBinding.bindImageStatus.
   */
  public final AdReferenceBinding errorLayout;

  public final DetailsBinding loadingState;

  public final RecyclerView linksRecycler;

  // The trailing int is accepted but not used.
  public SelectLinkSheetBinding(
      ConstraintLayout constraintLayout,

      ImageView ivText,

      AdReferenceBinding layoutToolbartext1,

      DetailsBinding llMain,

      RecyclerView rvListItem,

      int variant) {

    this.rootLayout = constraintLayout;
    this.closeButton   = ivText;
    this.errorLayout= layoutToolbartext1;
    this.loadingState  = llMain;
    this.linksRecycler   = rvListItem;
  }

  /**
   * Inflates without attaching to viewGroup; the root must be a ConstraintLayout because it is
   * cast to one when the binding is built.
   */
  public static SelectLinkSheetBinding inflate(
      LayoutInflater inflater,

      ViewGroup viewGroup) {

    View rootView    = inflater.inflate(R.layout.select_link_bottom_sheet, viewGroup, false);

    int id    = R.id.iv_close;

    ImageView gradient1     = (ImageView) ViewBindings.findChildViewById(rootView, id);

    if (gradient1     != null) {

      id = R.id.l_error;

      View includedredempointsredemp     = ViewBindings.findChildViewById(rootView, id);

      if (includedredempointsredemp     != null) {

        AdReferenceBinding includedredempointsredempBinding  = AdReferenceBinding.bindImageStatus(includedredempointsredemp);

        id    = R.id.l_toolbar;

        // l_toolbar must exist for the binding to succeed, but the found view is only checked and
        // is not stored in any field.
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, id) != null) {

          id      = R.id.lv_loading;

          View flStub     = ViewBindings.findChildViewById(rootView, id);

          if (flStub     != null) {

            DetailsBinding flMainStub = DetailsBinding.bindLoading(flStub);

            id = R.id.rv_ad_links;

            RecyclerView gradient3     = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

            if (gradient3     != null) {

              return new SelectLinkSheetBinding(
                      (ConstraintLayout) rootView,
                      gradient1,
                      includedredempointsredempBinding,
                      flMainStub,
                      gradient3,
                      1
              );
            }
          }
        }
      }
    }

    // id still holds the ID looked up last, which is the one that came back null.
    String missingId = rootView.getResources().getResourceName(id);

    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public final View getRoot() {

    return this.rootLayout;
  }
}
