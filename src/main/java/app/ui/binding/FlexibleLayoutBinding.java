/*
 * Serves as one view binding for many unrelated layouts: each instance keeps a root ViewGroup,
 * four Object slots and an int layoutVariant that records which layout it was built for. The
 * static inflate methods inflate a layout and look up each required child by ID in a fixed order.
 * If a child is missing, they throw a NullPointerException naming the first missing ID. Otherwise
 * they call a constructor, and the argument types decide both which constructor runs and which
 * slot receives which view. getRoot and the typed getters read the slots back by casting, so
 * reading a slot under the wrong variant throws ClassCastException, and slot names do not describe
 * their contents.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.card.MaterialCardView;

import in.converted.flyerz.R;

public final class FlexibleLayoutBinding implements ViewBinding {
  /**
   * The layout's top container for most variants; for variant 18 it is the inner container, and
   * the inflated frame is kept in fbBtn instead.
   */
  @NonNull
  public final ViewGroup rootView;

  /**
   * Each slot is typed Object because, depending on the constructor, it holds a view, a frame or a
   * nested binding; readers cast it back according to layoutVariant.
   */
  @NonNull
  public final Object fbBtn;
  @NonNull
  public final Object rvPermissions;
  @NonNull
  public final Object tvPermissions;
  @NonNull
  public final Object btnFacebookLogin;
  // Which of the layouts sharing this class the instance was built for.
  public final int layoutVariant;

  public FlexibleLayoutBinding(@NonNull ViewGroup rootView, @NonNull View fbBtn,
      @NonNull View btnFacebookLogin, @NonNull View rvPermissions, @NonNull TextView chatsHeader,
      int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.fbBtn = fbBtn;
    // The arguments are shifted one slot: the second view goes to rvPermissions, the third to
    // tvPermissions and the TextView to btnFacebookLogin, so parameter names do not match the
    // fields they fill.
    this.rvPermissions = btnFacebookLogin;
    this.tvPermissions = rvPermissions;
    this.btnFacebookLogin = chatsHeader;
  }
  public FlexibleLayoutBinding(@NonNull ViewGroup rootView, @NonNull View fbBtn,
      @NonNull TextView btnFacebookLogin, @NonNull TextView rvPermissions,
      @NonNull View tvPermissions, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.fbBtn = fbBtn;
    // Unlike the constructor above, every argument lands in the field of its own name.
    this.btnFacebookLogin = btnFacebookLogin;
    this.rvPermissions = rvPermissions;
    this.tvPermissions = tvPermissions;
  }
  public FlexibleLayoutBinding(@NonNull ViewGroup rootView,
      @NonNull Object fbBtn, @NonNull Object rvPermissions,
      @NonNull Object btnFacebookLogin, @NonNull Object tvPermissions, int layoutVariant) {
    // Reached when no more specific constructor fits the argument types, as with the nested
    // bindings that inflateVerifyFacebook passes for variant 3.
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.fbBtn = fbBtn;
    this.rvPermissions = rvPermissions;
    this.btnFacebookLogin = btnFacebookLogin;
    this.tvPermissions = tvPermissions;
  }

  @NonNull
  public static FlexibleLayoutBinding inflateItemParent(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    // Inflates against parent so its layout params apply, but without attaching; the caller adds
    // the view itself.
    View rootView = inflater.inflate(R.layout.item_parent, parent, false);
    // id is set before each lookup, so that on break it names the view that was not found, and
    // getResourceName turns it into the message below.
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The five typed arguments pick the FrameLayout constructor, variant 18: cl_container
      // becomes rootView, the frame goes to fbBtn, iv_next to rvPermissions, tv_count to
      // btnFacebookLogin and tv_name to tvPermissions.
      return new FlexibleLayoutBinding((FrameLayout) rootView, clContainer, ivNext, tvCount, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FlexibleLayoutBinding inflateVerifyFacebook(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's XML layout params are not applied.
    View rootView = inflater.inflate(R.layout.activity_verify_facebook, null, false);
    int id;
    missingId: {
      id = R.id.l_login_facebook;
      View lLoginFacebook = ViewBindings.findChildViewById(rootView, id);
      if (lLoginFacebook == null) {
        break missingId;
      }

      // Views of the included login layout are looked up inside it.
      int loginId;
      // Misses in this inner block are reported through loginId, resolved against the included
      // layout's resources; lookups after it still break to missingId, which jumps past both
      // blocks.
      missingLoginId: {
        loginId = R.id.btn_facebook_login;
        AppCompatButton btnFacebookLogin = ViewBindings.findChildViewById(lLoginFacebook, loginId);
        if (btnFacebookLogin == null) {
          break missingLoginId;
        }

        loginId = R.id.fbBtn;
        LoginButton fbBtn = ViewBindings.findChildViewById(lLoginFacebook, loginId);
        if (fbBtn == null) {
          break missingLoginId;
        }

        loginId = R.id.rv_permissions;
        RecyclerView rvPermissions = ViewBindings.findChildViewById(lLoginFacebook, loginId);
        if (rvPermissions == null) {
          break missingLoginId;
        }

        loginId = R.id.tv_permissions;
        TextView tvPermissions = ViewBindings.findChildViewById(lLoginFacebook, loginId);
        if (tvPermissions == null) {
          break missingLoginId;
        }

        // The (Object) casts keep the shifted first constructor from also matching, so this
        // reaches the ConstraintLayout constructor: for variant 22, fbBtn holds rv_permissions,
        // btnFacebookLogin tv_permissions, rvPermissions btn_facebook_login and tvPermissions the
        // LoginButton.
        FlexibleLayoutBinding loginBinding = new FlexibleLayoutBinding(
            (ConstraintLayout) lLoginFacebook, (Object) btnFacebookLogin, (Object) fbBtn,
            rvPermissions, tvPermissions, 22);

        // The toolbar and titles are checked only after the whole login layout, so a missing login
        // view is reported first even when these are missing too.
        id = R.id.l_toolbar;
        View lToolbar = ViewBindings.findChildViewById(rootView, id);
        if (lToolbar == null) {
          break missingId;
        }
        DetailsBinding toolbarBinding = DetailsBinding.bindToolbar(lToolbar);

        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
          break missingId;
        }

        id = R.id.tv_title_2;
        TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle2 == null) {
          break missingId;
        }

        // Resolves to the all-Object constructor: fbBtn holds the login binding, rvPermissions the
        // toolbar binding, btnFacebookLogin tv_title and tvPermissions tv_title_2; variant 3 makes
        // getRoot cast rootView to ConstraintLayout.
        return new FlexibleLayoutBinding((ConstraintLayout) rootView, loginBinding, toolbarBinding,
            tvTitle, tvTitle2, 3);
      }
      // Reached only from the inner block, so the name comes from loginId rather than id.
      String missingLoginId = lLoginFacebook.getResources().getResourceName(loginId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingLoginId));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FlexibleLayoutBinding inflateDorlaNoDialog(@NonNull LayoutInflater inflater,
      ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.dialog_finish_ad1, parent, false);
    int id;
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The root is cast before tv_title is looked up, so a root that is not a FrameLayout fails
      // with ClassCastException even if tv_title is also missing.
      FrameLayout frameRoot = (FrameLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Resolves to the first constructor. fbBtn holds btn_confirm, rvPermissions tv_title,
      // tvPermissions the frame and btnFacebookLogin btn_cancel, as DorlaNoConfirmDialog reads
      // them. Variant 8 makes getRoot return rootView as a FrameLayout.
      return new FlexibleLayoutBinding(frameRoot, btnConfirm, tvTitle, frameRoot, btnCancel, 8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Variant 23, the not-connected layout: its root. */
  public ConstraintLayout getClNotConnected() {
    // Casts rootView directly; under a variant whose root is not a ConstraintLayout this throws
    // ClassCastException.
    return (ConstraintLayout) rootView;
  }

  /** Variant 1, the drafts screen: its no-data layout. */
  public ImageMessageBinding getLayoutNoData() {
    // Works only where tvPermissions holds the nested no-data binding, as the constructor taking
    // nested bindings stores it.
    return (ImageMessageBinding) tvPermissions;
  }

  /** Variant 23: the connect action. */
  public androidx.appcompat.widget.AppCompatTextView getTvConnect() {
    // Shares the tvPermissions slot with getLayoutNoData, so which of the two casts works depends
    // on the constructor that built the instance.
    return (androidx.appcompat.widget.AppCompatTextView) tvPermissions;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Variants 4, 10, 14 and 30 cast rootView to a card, a LinearLayout, a RelativeLayout or a
    // FrameLayout. Variants 8, 12 and 18 go through asFrameLayout, and 9, 19 and 24 through
    // asLinearLayoutCompat. The rest, including values with no case such as 29, reach
    // asConstraintLayout.
    switch (layoutVariant) {
      case 0:
        return asConstraintLayout();
      case 1:
        return asConstraintLayout();
      case 2:
        return asConstraintLayout();
      case 3:
        return asConstraintLayout();
      case 4:
        return (MaterialCardView) rootView;
      case 5:
        return asConstraintLayout();
      case 6:
        return asConstraintLayout();
      case 7:
        return asConstraintLayout();
      case 8:
        return asFrameLayout();
      case 9:
        return asLinearLayoutCompat();
      case 10:
        return (LinearLayout) rootView;
      case 11:
        return asConstraintLayout();
      case 12:
        return asFrameLayout();
      case 13:
        return asConstraintLayout();
      case 14:
        return (RelativeLayout) rootView;
      case 15:
        return asConstraintLayout();
      case 16:
        return asConstraintLayout();
      case 17:
        return asConstraintLayout();
      case 18:
        return asFrameLayout();
      case 19:
        return asLinearLayoutCompat();
      case 20:
        return asConstraintLayout();
      case 21:
        return asConstraintLayout();
      case 22:
        return asConstraintLayout();
      case 23:
        return asConstraintLayout();
      case 24:
        return asLinearLayoutCompat();
      case 25:
        return asConstraintLayout();
      case 26:
        return asConstraintLayout();
      case 27:
        return asConstraintLayout();
      case 28:
        return asConstraintLayout();
      case 30:
        return (FrameLayout) rootView;
    }
    // A new variant needs a case above unless its root is a ConstraintLayout held in rootView.
    return asConstraintLayout();
  }
  /**
   * The nested bindings and the list are stored in fields named for other views: the error view
   * goes to fbBtn, the no-data view to tvPermissions, the loading view to rvPermissions and the
   * RecyclerView to btnFacebookLogin, where the transaction screen reads them.
   */
  public FlexibleLayoutBinding(@NonNull ViewGroup rootView,
      @NonNull AdReferenceBinding viewPagerAdLifecycle,
      @NonNull ImageMessageBinding countryBottomSheetLifecycle,
      @NonNull DetailsBinding countryBottomSheetView,
      @NonNull RecyclerView permissionsRecyclerList, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.fbBtn = viewPagerAdLifecycle;
    this.tvPermissions = countryBottomSheetLifecycle;
    this.rvPermissions = countryBottomSheetView;
    this.btnFacebookLogin = permissionsRecyclerList;
  }

  // The inflated frame is kept in fbBtn; rootView holds the inner container.
  public FlexibleLayoutBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clHeader,
      @NonNull AppCompatImageView ivIcon, @NonNull TextView tvCount, @NonNull TextView tvName) {
    // Fixed at 18: getRoot goes through asFrameLayout's default branch and returns fbBtn, the
    // frame, while asConstraintLayout returns the inner container.
    this.layoutVariant = 18;
    this.fbBtn = rootView;
    this.rootView = clHeader;
    this.rvPermissions = ivIcon;
    this.btnFacebookLogin = tvCount;
    this.tvPermissions = tvName;
  }

  /**
   * The variant 22 login binding is built here: the two button views go to rvPermissions and
   * tvPermissions, while the list and its label go to fbBtn and btnFacebookLogin.
   */
  public FlexibleLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Object rvPermissions,
      @NonNull Object tvPermissions, @NonNull RecyclerView fbBtn,
      @NonNull TextView btnFacebookLogin, int layoutVariant) {
    this.layoutVariant = layoutVariant;
    this.rootView = rootView;
    this.rvPermissions = rvPermissions;
    this.tvPermissions = tvPermissions;
    this.fbBtn = fbBtn;
    this.btnFacebookLogin = btnFacebookLogin;
  }

  /** Variant 30, a channel item: the frame is the root, the other views follow it. */
  public FlexibleLayoutBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clContainer,
      @NonNull FrameLayout outerView, @NonNull ImageView ivImage, @NonNull TextView tvName,
      @NonNull TextView tvSoon) {
    this.layoutVariant = 30;
    // outerView becomes rootView, which getRoot casts to FrameLayout for variant 30 and
    // getOuterView returns as is.
    this.rootView = outerView;
    this.fbBtn = clContainer;
    this.rvPermissions = ivImage;
    this.btnFacebookLogin = tvName;
    this.tvPermissions = tvSoon;
  }

  /** Variant 30: the item's frame. */
  public View getOuterView() {
    return rootView;
  }

  /** Variant 30: the bordered container. */
  public Object getContainerView() {
    // These getters return raw Object slots, so callers cast them, for example to ConstraintLayout
    // for the variant 30 container.
    return fbBtn;
  }

  /** Variant 30: the channel image. */
  public Object getImageView() {
    return rvPermissions;
  }

  /** Variant 30: the channel name. */
  public Object getTextView() {
    return btnFacebookLogin;
  }

  /** Variant 30: the "soon" label. */
  public Object getExtraTextView() {
    return tvPermissions;
  }

  @NonNull
  public LinearLayoutCompat asLinearLayoutCompat() {
    // Throws ClassCastException when rootView is not a LinearLayoutCompat; getRoot calls it for
    // variants 9, 19 and 24.
    return (LinearLayoutCompat) rootView;
  }

  @NonNull
  public FrameLayout asFrameLayout() {
    // Only 8 and 12 keep the frame in rootView; every other variant, including 18, is expected to
    // hold it in fbBtn, and the cast fails if fbBtn holds anything else.
    switch (layoutVariant) {
      case 8:
        return (FrameLayout) rootView;
      case 12:
        return (FrameLayout) rootView;
      default:
        return (FrameLayout) fbBtn;
    }
  }

  @NonNull
  public ConstraintLayout asConstraintLayout() {
    // Serves as getRoot's fallback; for variant 18 this yields the inner cl_container, not the
    // inflated frame.
    return (ConstraintLayout) rootView;
  }
}
