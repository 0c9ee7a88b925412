/*
 * Holds typed references to the views of the upload_doc_adapter_item layout and offers static
 * factories that either inflate that layout or attach to a view that already has it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with the same layout id, and the shorter forms
 * fill in DataBindingUtil's default binding component. The view fields are final and set once in
 * the constructor, so each binding instance stays tied to one view tree.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galriria.life.R;

public abstract class UploadDocAdapterItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout clContainer;

  @NonNull
  public final ImageView ivUploadIcon;

  @NonNull
  public final RelativeLayout rlChooseFile;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvChooseFile;

  @NonNull
  public final TextView tvFileSelected;

  @NonNull
  public final TextView tvNoFileSelected;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views it is given, and passes the binding component, root and local field count
   * straight to ViewDataBinding.
   */
  protected UploadDocAdapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout clContainer, ImageView ivUploadIcon, RelativeLayout rlChooseFile,
      RelativeLayout rlMain, TextView tvChooseFile, TextView tvFileSelected,
      TextView tvNoFileSelected, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContainer = clContainer;
    this.ivUploadIcon = ivUploadIcon;
    this.rlChooseFile = rlChooseFile;
    this.rlMain = rlMain;
    this.tvChooseFile = tvChooseFile;
    this.tvFileSelected = tvFileSelected;
    this.tvNoFileSelected = tvNoFileSelected;
    this.tvTitle = tvTitle;
  }

  /**
   * Delegates to the component overload with a null parent and no attach, so the returned root
   * gets no layout params from a container.
   */
  public static UploadDocAdapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller decides when
   * the view is added.
   */
  public static UploadDocAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadDocAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UploadDocAdapterItemBinding>inflateInternal(inflater, R.layout.upload_doc_adapter_item, root, attachToRoot, component);
  }

  /**
   * Variant taking an explicit binding component; inflates with no parent and does not attach.
   */
  @Deprecated
  public static UploadDocAdapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UploadDocAdapterItemBinding>inflateInternal(inflater, R.layout.upload_doc_adapter_item, null, false, component);
  }

  /**
   * Attaches to an existing view; the cast on the result means the view must have been inflated
   * from upload_doc_adapter_item.
   */
  public static UploadDocAdapterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UploadDocAdapterItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (UploadDocAdapterItemBinding)bind(component, view, R.layout.upload_doc_adapter_item);
  }
}
