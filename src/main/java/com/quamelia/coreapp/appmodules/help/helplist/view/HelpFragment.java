/*
 * Shows five help topics as tappable layouts and passes each tap to the presenter, which decides
 * what to open; the presenter can call back showHelpDetail to start the detail screen for a help
 * type. setPresenter must be called before the activity is created, because onActivityCreated
 * calls the presenter right away. Clicks arrive through itemClick, which first runs the presenter
 * action for the tapped id and then updates the highlight. Highlighting only happens when the
 * is_tablet boolean resource is true: all five rows are reset to transparent and then the tapped
 * row is tinted, so at most one row stands out.
 */
package com.quamelia.coreapp.appmodules.help.helplist.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.help.helpdetail.view.HelpDetailActivity;
import com.quamelia.coreapp.appmodules.help.helplist.HelpContract;

public class HelpFragment extends Fragment implements HelpContract.View{

    /**
     * Assigned only by setPresenter; onActivityCreated and every click use it, so a click or
     * activity creation before assignment throws NullPointerException.
     */
    private HelpContract.Presenter presenter;

    /**
     * These five fields are filled by ButterKnife.bind in onCreateView and stay null before it
     * runs; the same five ids are also the click targets of itemClick.
     */
    @BindView(R.id.cant_connect_m5_layout)
    LinearLayout mCantConnectM5Layout;

    @BindView(R.id.cant_connect_m7_layout)
    LinearLayout mCantConnectM7Layout;

    @BindView(R.id.cant_sync_m5_layout)
    LinearLayout mCantSyncM5Layout;

    @BindView(R.id.cant_sync_m7_layout)
    LinearLayout mCantSYNCM7Layout;

    @BindView(R.id.feel_better_layout)
    LinearLayout mFeelBetterLayout;

    public HelpFragment() {
    }


    /**
     * Sets no arguments Bundle, so the fragment needs no saved state to rebuild.
     */
    public static HelpFragment newInstance() {
        return new HelpFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_help, container, false);
        // Binding has to happen before any layout field is used; it fills the five LinearLayout
        // fields and wires their clicks to itemClick.
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // By now onCreateView has run, so the layout fields are bound when the presenter responds.
        presenter.loadSelectedPosition();
    }

    @Override
    public void setPresenter(HelpContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showHelpDetail(int helpType) {
        // The int from the presenter goes through unchanged under the "EXTRA_HELP_TYPE" key, so
        // the receiving screen must read that exact key.
        Intent intent = new Intent(getContext(), HelpDetailActivity.class);
        intent.putExtra("EXTRA_HELP_TYPE", helpType);
        startActivity(intent);
    }

    /*
     * Handles item clicks.
     * */
    @OnClick({R.id.cant_connect_m5_layout, R.id.cant_connect_m7_layout, R.id.cant_sync_m5_layout, R.id.cant_sync_m7_layout, R.id.feel_better_layout})
    public void itemClick(View view) {
        // Both calls take the clicked view's id: the presenter action runs first, and then the
        // tablet highlight is redrawn for the same row.
        showSelectedOption(view.getId());
        showSelectedOptionUI(view.getId());
    }


    /**
     * Maps a layout id to one presenter action; any other id hits default, which only clears the
     * tablet highlighting.
     */
    public void showSelectedOption(int resId) {
        restoreItemsBackgroundColor();

        switch (resId) {
            case R.id.cant_connect_m5_layout:
                presenter.openCantConnectToMaxTrainerM5();
                break;
            case R.id.cant_connect_m7_layout:
                presenter.openCantConnectToMaxTrainerM7();
                break;
            case R.id.cant_sync_m5_layout:
                presenter.openCantSyncWithMaxTrainerM5();
                break;
            case R.id.cant_sync_m7_layout:
                presenter.openCantSyncWithMaxTrainerM7();
                break;
            case R.id.feel_better_layout:
                presenter.openFeelBetter();
                break;
            default:
                break;
        }
    }

    /**
     * Clears every row first and then tints only the matching one; an unknown id leaves all rows
     * cleared.
     */
    public void showSelectedOptionUI(int resId) {
        restoreItemsBackgroundColor();

        switch (resId) {
            case R.id.cant_connect_m5_layout:
                setSelectedViewBackgroundColor(mCantConnectM5Layout);
                break;
            case R.id.cant_connect_m7_layout:
                setSelectedViewBackgroundColor(mCantConnectM7Layout);
                break;
            case R.id.cant_sync_m5_layout:
                setSelectedViewBackgroundColor(mCantSyncM5Layout);
                break;
            case R.id.cant_sync_m7_layout:
                setSelectedViewBackgroundColor(mCantSYNCM7Layout);
                break;
            case R.id.feel_better_layout:
                setSelectedViewBackgroundColor(mFeelBetterLayout);
                break;
            default:
                break;
        }
    }

    /*Sets a background color for selected view in two pane (tablet) mode*/
    private void setSelectedViewBackgroundColor(View view) {
        // is_tablet is a boolean resource chosen by the device configuration, so on phones this
        // method changes nothing.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.help_selected_option_background_color));
        }
    }

    /*Restores items background color*/
   public void restoreItemsBackgroundColor() {
        // Reads all five bound fields, so on a tablet it must not run before onCreateView has
        // bound them.
        if (getResources().getBoolean(R.bool.is_tablet)) {
            mCantConnectM5Layout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            mCantConnectM7Layout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            mCantSyncM5Layout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            mCantSYNCM7Layout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            mFeelBetterLayout.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        }
    }
}
