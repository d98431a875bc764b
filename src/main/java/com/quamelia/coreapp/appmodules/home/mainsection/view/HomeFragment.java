/*
 * Home screen fragment that builds the options menu from a stored user mode, passes lifecycle
 * events to an injected presenter, and hosts pop-up child fragments over a mesh view. Once
 * injected, the presenter calls back through the view methods to set icons, titles and colors on
 * the cached menu items. The tag of the open pop-up is kept in an activity-scoped view model.
 * onResume uses it to decide whether the mesh stays visible. Pop-ups are added once under fixed
 * tags and later shown or hidden, not recreated.
 */
package com.quamelia.coreapp.appmodules.home.mainsection.view;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.achievements.view.AchievementsFragment;
import com.quamelia.coreapp.appmodules.home.feedfm.playlist.view.FeedfmPlaylistFragment;
import com.quamelia.coreapp.appmodules.home.mainsection.HomeContract;
import com.quamelia.coreapp.appmodules.home.mainsection.presenter.HomePresenter;
import com.quamelia.coreapp.appmodules.home.mainsection.viewmodel.HomeViewModel;
import com.quamelia.coreapp.appmodules.home.records.view.RecordsFragment;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.util.MenuItemsUtil;

import javax.inject.Inject;

public class HomeFragment extends BaseSupportFragment implements HomeContract.View {

    /**
     * Log tag for the lifecycle debug messages.
     */
    public static final String TAG = "HomeFragment";
    /**
     * Each pop-up tag below serves three purposes: the child fragment tag, the back stack entry
     * name, and the value stored in the view model while that pop-up is open.
     */
    public static final String GOALS_DIALOG_FRAGMENT = "GOALS_DIALOG_FRAGMENT";
    public static final String RECORDS_DIALOG_FRAGMENT = "RECORDS_DIALOG_FRAGMENT";
    public static final String FEEDFM_PLAYLIST_DIALOG_FRAGMENT = "FEEDFM_PLAYLIST_DIALOG_FRAGMENT";
    /**
     * Argument key under which newInstance stores the section string.
     */
    private static final String SECTION = "section";

    @Inject
    HomePresenter mHomePresenter;

    @BindView(R.id.feed_fm_app_bar_layout)
    AppBarLayout mFeedFmAppBarLayout;

    /**
     * Optional binding: the layout may lack this view, so every use checks for null first.
     */
    @Nullable
    @BindView(R.id.pop_up_mesh)
    RelativeLayout mPopUpMesh;

    /**
     * Assigned in onCreateView; it must be set before inflateMenuBasedOnUserMode reads the user
     * mode from it.
     */
    private SharedPreferences mPreferences;
    /**
     * Obtained with the activity as scope, so it is the same instance any other caller in this
     * activity gets for HomeViewModel.
     */
    private HomeViewModel mHomeViewModel;
    /**
     * Kept from onCreateOptionsMenu so the menu can be inflated again later without a new
     * framework callback.
     */
    private MenuInflater mMenuInflater;
    /**
     * These stay null until the menu exists and are reassigned after each inflation. The
     * MenuItemsUtil calls receive them as they are.
     */
    private MenuItem mConnectionMenuItem, mUserMenuItem, mUserArrowItem;
    private Menu mHomeMenu;

    /**
     * Passing the section through arguments rather than a field lets the framework restore it when
     * the fragment is recreated.
     */
    public static HomeFragment newInstance(String section) {
        HomeFragment homeFragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(SECTION, section);
        homeFragment.setArguments(args);
        return homeFragment;
    }

    @Override
    protected void configureViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "DEBUG - ON CREATE - HOME FRAGMENT...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // Must run before the options menu is built, since the menu choice reads these
        // preferences.
        mPreferences = getActivity().getSharedPreferences("CORE_APP_PREFERENCES", Context.MODE_PRIVATE);

        showFeedfmBarForLateralApp();

        Log.d(TAG, "DEBUG - ON CREATE VIEW - HOME FRAGMENT...");

        return view;
    }

    /**
     * Shows the bar for playing Feed.fm tracks in the lateral trainer app.
     */
    private void showFeedfmBarForLateralApp(){
        if("lateraltrainer".equals("lateraltrainer")){
            mFeedFmAppBarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "DEBUG - ON ACTIVITY CREATED - HOME FRAGMENT...");
        // Injection comes before the options menu is requested, because building the menu calls
        // into mHomePresenter.
        setActivityGraph();
        setHasOptionsMenu(true);
    }

    @Override
    protected void setActivityGraph() {
        // Fills mHomePresenter. The view is then registered before the two queries, so their
        // results have a view to call back.
        getComponent(MainComponent.class).inject(this);
        mHomePresenter.setHomeView(this);
        mHomePresenter.getCurrentUserFromDatabase();
        mHomePresenter.getCurrentDeviceInfo();

        // Must be set here because onStart and onResume run later and rely on it.
        mHomeViewModel = ViewModelProviders.of(getActivity()).get(HomeViewModel.class);

        Log.d(TAG, "DEBUG - PRESENTER INJECTED AND INITIZLIZED - HOME FRAGMENT...");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "DEBUG - ON RESUME - HOME FRAGMENT...");
        mHomePresenter.onResume();
        // Runs after the presenter resumes and re-syncs the mesh with the pop-up tag stored in the
        // view model.
        setPopUpMeshVisibility();
    }

    @Override
    public void onStart() {
        super.onStart();
        mHomePresenter.start();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        Log.d(TAG, "DEBUG - ON CREATE OPTIONS MENU - HOME FRAGMENT...");

        // Both are stored so inflateMenuBasedOnUserMode can rebuild the menu outside this
        // callback.
        mHomeMenu = menu;
        mMenuInflater = inflater;

        inflateMenuBasedOnUserMode();

        super.onCreateOptionsMenu(menu, inflater);

        // Must follow inflation: clear() drops the old items, so earlier references point at items
        // no longer in the menu.
        updateMenuItemsReferences();
    }

    public void inflateMenuBasedOnUserMode() {
        // Does nothing until onCreateOptionsMenu has supplied both menu and inflater.
        if (mHomeMenu != null && mMenuInflater != null) {
            mHomeMenu.clear();
            // A missing key reads as 1 and gives the single-user menu; any other stored value
            // selects the multi-user menu.
            if (mPreferences.getInt("USER_MODE_SELECTED", 1) == 1) {
                mMenuInflater.inflate(R.menu.home_menu, mHomeMenu);
            } else {
                mMenuInflater.inflate(R.menu.home_menu_multiuser, mHomeMenu);
            }
        }
    }

    public void updateMenuItemsReferences() {
        if (mHomeMenu != null) {
            mConnectionMenuItem = mHomeMenu.findItem(R.id.action_bluetooth);
            mUserMenuItem = mHomeMenu.findItem(R.id.action_user_number);
            mUserArrowItem = mHomeMenu.findItem(R.id.action_user_arrow);
        }
        // Called after the references are refreshed so the presenter's callbacks reach the new
        // items. It runs even when mHomeMenu is null.
        mHomePresenter.showConnectionMenuStateFlow();
        mHomePresenter.checkIfShouldShowUserAndConnectionMenuItems();
    }

    @Override
    public void onStop() {
        // The presenter is stopped before the framework stop, the reverse of onStart's order.
        mHomePresenter.stop();
        super.onStop();
    }

    @Override
    public void hideUserAndConnectionMenuIcons() {
        MenuItemsUtil.hideMenuItemIcon(mUserMenuItem);
        MenuItemsUtil.hideMenuItemIcon(mConnectionMenuItem);
    }

    @Override
    public void showCurrentUserMenuForSingleUser(int asset) {
        MenuItemsUtil.setMenuItemIcon(mUserMenuItem, asset);
    }

    @Override
    public void showCurrentUserMenuForMultiUser(String nickname) {
        MenuItemsUtil.setMenuItemTitle(mUserMenuItem, nickname);
    }

    @Override
    public void disableChangeUserMenuOption(int asset) {
        // getResources needs the fragment attached to a context, hence the isAdded and isDetached
        // checks.
        if (mUserMenuItem != null && isAdded() && !isDetached()) {
            final Spannable spannableTitle = new SpannableString(mUserMenuItem.getTitle());

            // Colors the whole title, from 0 to its length, with the disabled color. The arrow
            // item gets the given icon.
            spannableTitle.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(),
                    R.color.home_user_menu_disabled_color, null)), 0, spannableTitle.length(), 0);

            mUserMenuItem.setTitle(spannableTitle);
            MenuItemsUtil.setMenuItemIcon(mUserArrowItem, asset);
        }
    }

    @Override
    public void enableChangeUserMenuOption(int asset) {
        // Same as disableChangeUserMenuOption, but recolors the title white.
        if (mUserMenuItem != null && isAdded() && !isDetached()) {
            final Spannable spannableTitle = new SpannableString(mUserMenuItem.getTitle());

            spannableTitle.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(),
                    R.color.white, null)), 0, spannableTitle.length(), 0);

            mUserMenuItem.setTitle(spannableTitle);
            MenuItemsUtil.setMenuItemIcon(mUserArrowItem, asset);
        }
    }

    @Override
    public void updateConnectionIconIcon(@DrawableRes int drawableId) {
        MenuItemsUtil.setMenuItemIcon(mConnectionMenuItem, drawableId);
    }

    @Override
    public void showMenuItemSyncFlow(SharedPreferences preferences, MenuItemsUtil.MenuItemSyncFlowFinishListener syncFlowFinishListener) {
        MenuItemsUtil.showMenuItemSyncFlow(mConnectionMenuItem, preferences, syncFlowFinishListener);
    }

    /**
     * If no tag is stored, or no child fragment carries the stored tag, the tag is cleared and the
     * mesh hidden. For example, RECORDS_DIALOG_FRAGMENT stored with no such child yields a hidden
     * mesh. Otherwise the mesh is shown.
     */
    private void setPopUpMeshVisibility() {
        isPopUpFragmentVisible();
        String popUpTag = mHomeViewModel.getOpenPopUpFragmentTag();
        if (popUpTag.equals("") || getCurrentFragmentInstance() == null) {
            if (mPopUpMesh != null) {
                // The tag is only cleared when the mesh view exists.
                mHomeViewModel.setOpenPopUpFragmentTag("");
                mPopUpMesh.setVisibility(View.GONE);
            }
        } else {
            if (mPopUpMesh != null) {
                mPopUpMesh.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showAwardsAndGoalsPopUp() {
        // An existing child under this tag is reused; a new instance is made only when none is
        // found or it is of another type.
        Fragment f = getChildFragmentManager().findFragmentByTag(GOALS_DIALOG_FRAGMENT);
        Fragment fragment = f;
        if (f == null || !(f instanceof AchievementsFragment)) {
            fragment = AchievementsFragment.newInstance(true);
        }
        showPopUpFragment(fragment, GOALS_DIALOG_FRAGMENT, R.id.pop_up_container);
        // Recorded after the transaction so onResume and hidePopUpFragment can find this pop-up by
        // tag.
        mHomeViewModel.setOpenPopUpFragmentTag(GOALS_DIALOG_FRAGMENT);
    }

    @Override
    public void showRecordsPopUp() {
        Fragment f = getChildFragmentManager().findFragmentByTag(RECORDS_DIALOG_FRAGMENT);
        Fragment fragment = f;
        if (f == null || !(f instanceof RecordsFragment)) {
            fragment = RecordsFragment.newInstance(true);
        }
        showPopUpFragment(fragment, RECORDS_DIALOG_FRAGMENT, R.id.pop_up_container);
        mHomeViewModel.setOpenPopUpFragmentTag(RECORDS_DIALOG_FRAGMENT);
    }

    @Override
    public void showFeedfmPopup() {
        Fragment f = getChildFragmentManager().findFragmentByTag(FEEDFM_PLAYLIST_DIALOG_FRAGMENT);
        Fragment fragment = f;
        if (f == null || !(f instanceof FeedfmPlaylistFragment)) {
            fragment = FeedfmPlaylistFragment.newInstance();
        }
        showPopUpFragment(fragment, FEEDFM_PLAYLIST_DIALOG_FRAGMENT, R.id.pop_up_container);
        mHomeViewModel.setOpenPopUpFragmentTag(FEEDFM_PLAYLIST_DIALOG_FRAGMENT);
    }


    private void showPopUpFragment(Fragment fragment, String tag, int container) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.setCustomAnimations(R.anim.anim_slide_up, R.anim.anim_slide_down);
        // A fragment hidden earlier is still added, so it is shown again rather than added twice
        // under the same tag.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(container, fragment, tag);
        }
        // Named by the tag, so pressing Back pops this entry and reverses the show or add.
        ft.addToBackStack(tag);
        // Commits even after the state is saved; such a change may be lost if the activity is
        // later restored.
        ft.commitAllowingStateLoss();

        if (mPopUpMesh != null) {
            mPopUpMesh.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hidePopUpFragment() {
        FragmentManager fm = getChildFragmentManager();
        // Looks up the pop-up through the stored tag. If nothing is found, an empty transaction is
        // committed, but the tag is still cleared and the mesh hidden.
        String tag = mHomeViewModel.getOpenPopUpFragmentTag();
        Fragment opennedFragment = fm.findFragmentByTag(tag);
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.anim_slide_up, R.anim.anim_slide_down);
        if (opennedFragment != null) {
            // Hides rather than removes, so showPopUpFragment can later show the same instance
            // again.
            ft.hide(opennedFragment);
        }
        ft.commit();
        mHomeViewModel.setOpenPopUpFragmentTag("");

        if (mPopUpMesh != null) {
            mPopUpMesh.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isPopUpFragmentVisible() {

        Fragment f = getCurrentFragmentInstance();
        // True only when the child under the stored tag is added and visible; a fragment hidden by
        // hidePopUpFragment is not visible.
        if (f != null && f.isAdded() && f.isVisible()) {
            return true;
        }

        return false;
    }

    private Fragment getCurrentFragmentInstance() {
        Fragment fragment = null;
        // The child fragment manager is only queried while attached; otherwise null is returned.
        if (isAdded()) {
            fragment = getChildFragmentManager().findFragmentByTag(mHomeViewModel.getOpenPopUpFragmentTag());
        }
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is paused after the framework pause, mirroring onResume's order.
        mHomePresenter.onPause();
    }
}
