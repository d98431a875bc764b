/*
 * Binds MainActivity's drawer, toolbar, navigation and snackbar views for ButterKnife. The
 * constructor looks up each id in the source view and casts the result to the field's type, and
 * unbind clears the fields again. The one-argument constructor uses the window's decor view as
 * source, so it must run after the content view has been set. unbind may be called only once; a
 * second call throws.
 */
package com.quamelia.coreapp.appmodules.main.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.quamelia.coreapp.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has a different type; the
    // quoted field name appears in that error message.
    target.mDrawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawer'", DrawerLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    target.mBottomNavigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'mBottomNavigationView'", BottomNavigationView.class);
    target.mImgViewToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_image_view, "field 'mImgViewToolbar'", ImageView.class);
    target.mTxtViewToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTxtViewToolbarTitle'", TextView.class);
    target.mSnackBarLayout = Utils.findRequiredViewAsType(source, R.id.snackbar_layout, "field 'mSnackBarLayout'", CoordinatorLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases this activity's references to the bound views.
    target.mDrawer = null;
    target.mToolbar = null;
    target.mNavigationView = null;
    target.mBottomNavigationView = null;
    target.mImgViewToolbar = null;
    target.mTxtViewToolbarTitle = null;
    target.mSnackBarLayout = null;
  }
}
