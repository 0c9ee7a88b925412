/*
 * Typed holder for the ID card layout's views. Each public final field keeps one reference, set
 * once by the protected constructor, and the static inflate and bind methods create instances. The
 * non-deprecated overloads supply the default binding component and delegate to the deprecated
 * ones, which call inflateInternal or the base bind with R.layout.fragment_id_card. includeLayout
 * is a nested binding for the toolbar, so the toolbar's views are reached through it rather than
 * directly.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.galriria.life.R;

public abstract class FragmentIdCardBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnDownload;

  @NonNull
  public final ConstraintLayout clImgCertificate;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final CardView imgCertificate;

  @NonNull
  public final ShapeableImageView imgProfile;

  /**
   * Nested binding, not a view. The subclass registers it as a contained binding so its changes
   * and lifecycle flow through this one.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final ImageView ivBgProfile;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llWebsite;

  @NonNull
  public final RelativeLayout rlAddress;

  @NonNull
  public final RelativeLayout rlBottomEmailWebsite;

  @NonNull
  public final RelativeLayout rlEmailId;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final RelativeLayout rlPhoneNumber;

  @NonNull
  public final RelativeLayout rlUserId;

  @NonNull
  public final NestedScrollView scrollable;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressValue;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailId;

  @NonNull
  public final TextView tvEmailIdValue;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberValue;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvUserIdValue;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWebSite;

  @NonNull
  public final View viewLine;

  /**
   * Receives views already located by the subclass. The parameter order is fixed here, and the
   * subclass must pass its slot values in exactly this order.
   */
  protected FragmentIdCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnBack, MaterialButton btnDownload, ConstraintLayout clImgCertificate,
      ConstraintLayout clMain, CardView imgCertificate, ShapeableImageView imgProfile,
      CustomToolbarDesignBinding includeLayout, ImageView ivAppLogo, ImageView ivBgProfile,
      LinearLayout linearLayout3, LinearLayout llWebsite, RelativeLayout rlAddress,
      RelativeLayout rlBottomEmailWebsite, RelativeLayout rlEmailId, RelativeLayout rlImg,
      RelativeLayout rlPhoneNumber, RelativeLayout rlUserId, NestedScrollView scrollable,
      TextView tvAddress, TextView tvAddressValue, TextView tvAppName, TextView tvCompany,
      TextView tvEmail, TextView tvEmailId, TextView tvEmailIdValue, TextView tvPhoneNumber,
      TextView tvPhoneNumberValue, TextView tvUserId, TextView tvUserIdValue, TextView tvUsername,
      TextView tvWebSite, View viewLine) {
    // _localFieldCount tells the base class how many observed fields the subclass tracks. It must
    // cover every id used in the subclass's onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given. A wrong argument order in the subclass call would silently
    // put one view in another field of the same type.
    this.btnBack = btnBack;
    this.btnDownload = btnDownload;
    this.clImgCertificate = clImgCertificate;
    this.clMain = clMain;
    this.imgCertificate = imgCertificate;
    this.imgProfile = imgProfile;
    this.includeLayout = includeLayout;
    this.ivAppLogo = ivAppLogo;
    this.ivBgProfile = ivBgProfile;
    this.linearLayout3 = linearLayout3;
    this.llWebsite = llWebsite;
    this.rlAddress = rlAddress;
    this.rlBottomEmailWebsite = rlBottomEmailWebsite;
    this.rlEmailId = rlEmailId;
    this.rlImg = rlImg;
    this.rlPhoneNumber = rlPhoneNumber;
    this.rlUserId = rlUserId;
    this.scrollable = scrollable;
    this.tvAddress = tvAddress;
    this.tvAddressValue = tvAddressValue;
    this.tvAppName = tvAppName;
    this.tvCompany = tvCompany;
    this.tvEmail = tvEmail;
    this.tvEmailId = tvEmailId;
    this.tvEmailIdValue = tvEmailIdValue;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberValue = tvPhoneNumberValue;
    this.tvUserId = tvUserId;
    this.tvUserIdValue = tvUserIdValue;
    this.tvUsername = tvUsername;
    this.tvWebSite = tvWebSite;
    this.viewLine = viewLine;
  }

  /**
   * Shorthand that uses the default component and no parent view.
   */
  @NonNull
  public static FragmentIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root supplies layout params for the inflated view. When attachToRoot is true, the view is also
   * added to root.
   */
  @NonNull
  public static FragmentIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_id_card and returns the binding created for it, using the
    // given component.
    return ViewDataBinding.<FragmentIdCardBinding>inflateInternal(inflater, R.layout.fragment_id_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentIdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<FragmentIdCardBinding>inflateInternal(inflater, R.layout.fragment_id_card, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentIdCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIdCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class creates the binding for fragment_id_card; the cast
    // narrows its general return type.
    return (FragmentIdCardBinding)bind(component, view, R.layout.fragment_id_card);
  }
}
