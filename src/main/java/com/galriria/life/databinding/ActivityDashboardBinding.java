/*
 * Holds typed references to the views of the activity_dashboard layout: the drawer, the content
 * frame, the bottom app bar and its navigation view, the half-circle view, the add-fund container
 * and the side navigation view. The static inflate and bind factories work as in the other binding
 * classes here: the overloads without a component use DataBindingUtil.getDefaultComponent(), and
 * the deprecated overloads call inflateInternal or bind with R.layout.activity_dashboard.
 */
package com.galriria.life.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.galriria.life.R;
import com.galriria.life.extra.HalfCircleView;

/**
 * All seven view fields are final, set once by the protected constructor and annotated non-null.
 * An activity can therefore wire its drawer, fragment host and bottom navigation right after
 * inflating. The constructor takes the views in the same order as the fields are declared, so a
 * subclass must pass its views in exactly that order. Example: ActivityDashboardBindingImpl passes
 * bindings[2] as bottomAppBar and bindings[0] as drawerLayout.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {  @NonNull
  public final BottomAppBar bottomAppBar;  @NonNull
  public final BottomNavigationView bottomNavigationView;  @NonNull
  public final DrawerLayout drawerLayout;  @NonNull
  public final FrameLayout frameLayout;  @NonNull
  public final HalfCircleView halfCircleView;  @NonNull
  public final NavigationView navigationView;  @NonNull
  public final RelativeLayout rlAddFund;  protected ActivityDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BottomAppBar bottomAppBar, BottomNavigationView bottomNavigationView,
      DrawerLayout drawerLayout, FrameLayout frameLayout, HalfCircleView halfCircleView,
      NavigationView navigationView, RelativeLayout rlAddFund) {    super(_bindingComponent, _root, _localFieldCount);    this.bottomAppBar = bottomAppBar;    this.bottomNavigationView = bottomNavigationView;    this.drawerLayout = drawerLayout;    this.frameLayout = frameLayout;    this.halfCircleView = halfCircleView;    this.navigationView = navigationView;    this.rlAddFund = rlAddFund;  }  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());  }  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);  }  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {    return inflate(inflater, DataBindingUtil.getDefaultComponent());  }  @Deprecated
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);  }  public static ActivityDashboardBinding bind(@NonNull View view) {    return bind(view, DataBindingUtil.getDefaultComponent());  }  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);  }}
