/*
 * Holds final, typed references to the views of fragment_payout2_upload_account_doc and to the
 * embedded toolbar binding. Static factories create the concrete binding either by inflating that
 * layout or by attaching to an already inflated root. Both factory families resolve the layout
 * through R.layout.fragment_payout2_upload_account_doc. The deprecated overloads do the work, and
 * the public ones supply the default binding component. The constructor fills every field once,
 * and a subclass calls it with the views in the parameter order below.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.galriria.life.R;

/**
 * Typed view holder for R.layout.fragment_payout2_upload_account_doc. Each field is a view with an
 * id in that layout, looked up once when the binding is created.
 */
public abstract class FragmentPayout2UploadAccountDocBinding extends ViewDataBinding {
  /**
   * Every field is final and set once in the constructor, so it points to the same view for the
   * life of the binding.
   */
  @NonNull
  public final AutoCompleteTextView atvDocType;

  @NonNull
  public final AutoCompleteTextView atvSelectBank;

  @NonNull
  public final MaterialButton btnProceed;

  /**
   * Binding of the included custom_toolbar_design layout, not a View.
   */
  @NonNull
  public final CustomToolbarDesignBinding includeLayout;

  /**
   * The seven RelativeLayout fields share one type, so only parameter order keeps them apart when
   * the constructor is called.
   */
  @NonNull
  public final RelativeLayout rlAadhaarBScreenshotContainer;

  @NonNull
  public final RelativeLayout rlAadhaarFScreenshotContainer;

  @NonNull
  public final RelativeLayout rlPanCardScreenshotContainer;

  @NonNull
  public final RelativeLayout rlPassbookScreenshotContainer;

  @NonNull
  public final RelativeLayout rlUploadAadhaarB;

  @NonNull
  public final RelativeLayout rlUploadAadhaarF;

  @NonNull
  public final RelativeLayout rlUploadPanCard;

  /**
   * A TextInputLayout owns the hint and error display of the text field it wraps, so an error is
   * shown by setting it on this wrapper.
   */
  @NonNull
  public final TextInputLayout tilDocType;

  @NonNull
  public final TextInputLayout tilSelectBank;

  @NonNull
  public final TextView tvAadhaarBChooseFile;

  @NonNull
  public final TextView tvAadhaarBFileSelected;

  @NonNull
  public final TextView tvAadhaarFChooseFile;

  @NonNull
  public final TextView tvAadhaarFFileSelected;

  @NonNull
  public final TextView tvPanCardChooseFile;

  @NonNull
  public final TextView tvPanCardFileSelected;

  @NonNull
  public final TextView tvPassbookChooseFile;

  @NonNull
  public final TextView tvPassbookFileSelected;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views arrive in alphabetical field order; the Impl casts each one from its slot in the bindings
   * array.
   */
  protected FragmentPayout2UploadAccountDocBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView atvDocType, AutoCompleteTextView atvSelectBank,
      MaterialButton btnProceed, CustomToolbarDesignBinding includeLayout,
      RelativeLayout rlAadhaarBScreenshotContainer, RelativeLayout rlAadhaarFScreenshotContainer,
      RelativeLayout rlPanCardScreenshotContainer, RelativeLayout rlPassbookScreenshotContainer,
      RelativeLayout rlUploadAadhaarB, RelativeLayout rlUploadAadhaarF,
      RelativeLayout rlUploadPanCard, TextInputLayout tilDocType, TextInputLayout tilSelectBank,
      TextView tvAadhaarBChooseFile, TextView tvAadhaarBFileSelected, TextView tvAadhaarFChooseFile,
      TextView tvAadhaarFFileSelected, TextView tvPanCardChooseFile, TextView tvPanCardFileSelected,
      TextView tvPassbookChooseFile, TextView tvPassbookFileSelected, TextView tvTitle) {
    // Must come first: Java requires the super call before any field assignment, and the base
    // stores the component, the root and the count of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments match parameters by name, but callers pass views by position. Putting
    // tvPanCardChooseFile where tvPanCardFileSelected belongs compiles, since both are TextView,
    // yet binds each field to the other view.
    this.atvDocType = atvDocType;
    this.atvSelectBank = atvSelectBank;
    this.btnProceed = btnProceed;
    this.includeLayout = includeLayout;
    this.rlAadhaarBScreenshotContainer = rlAadhaarBScreenshotContainer;
    this.rlAadhaarFScreenshotContainer = rlAadhaarFScreenshotContainer;
    this.rlPanCardScreenshotContainer = rlPanCardScreenshotContainer;
    this.rlPassbookScreenshotContainer = rlPassbookScreenshotContainer;
    this.rlUploadAadhaarB = rlUploadAadhaarB;
    this.rlUploadAadhaarF = rlUploadAadhaarF;
    this.rlUploadPanCard = rlUploadPanCard;
    this.tilDocType = tilDocType;
    this.tilSelectBank = tilSelectBank;
    this.tvAadhaarBChooseFile = tvAadhaarBChooseFile;
    this.tvAadhaarBFileSelected = tvAadhaarBFileSelected;
    this.tvAadhaarFChooseFile = tvAadhaarFChooseFile;
    this.tvAadhaarFFileSelected = tvAadhaarFFileSelected;
    this.tvPanCardChooseFile = tvPanCardChooseFile;
    this.tvPanCardFileSelected = tvPanCardFileSelected;
    this.tvPassbookChooseFile = tvPassbookChooseFile;
    this.tvPassbookFileSelected = tvPassbookFileSelected;
    this.tvTitle = tvTitle;
  }

  /**
   * attachToRoot true adds the inflated view to root; false only takes root's layout params.
   */
  @NonNull
  public static FragmentPayout2UploadAccountDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so the result is the same as calling the four-argument form
    // with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentPayout2UploadAccountDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the returned binding still wraps the inflated layout root, not
    // the parent passed in.
    return ViewDataBinding.<FragmentPayout2UploadAccountDocBinding>inflateInternal(inflater, R.layout.fragment_payout2_upload_account_doc, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPayout2UploadAccountDocBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless form with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentPayout2UploadAccountDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params until it is added somewhere.
    return ViewDataBinding.<FragmentPayout2UploadAccountDocBinding>inflateInternal(inflater, R.layout.fragment_payout2_upload_account_doc, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of
   * fragment_payout2_upload_account_doc.
   */
  public static FragmentPayout2UploadAccountDocBinding bind(@NonNull View view) {
    // The view must be the tagged root of this layout from inflation; a view from another layout
    // cannot be bound here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentPayout2UploadAccountDocBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this layout's concrete binding class.
    return (FragmentPayout2UploadAccountDocBinding)bind(component, view, R.layout.fragment_payout2_upload_account_doc);
  }
}
