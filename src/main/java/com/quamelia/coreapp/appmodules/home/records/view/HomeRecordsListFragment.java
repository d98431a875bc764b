/*
 * Shows the record rows in a vertical RecyclerView and acts as the view that RecordsPresenter
 * fills. The pop-up flag arrives through the fragment arguments and is passed to the adapter with
 * each list. Setup follows the fragment lifecycle: onCreateView builds an empty adapter,
 * onActivityCreated injects the presenter and attaches this view, and onResume asks the presenter
 * for the rows. The rows come back through loadRecycleViewItems(List).
 */
package com.quamelia.coreapp.appmodules.home.records.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.home.records.RecordsContract;
import com.quamelia.coreapp.appmodules.home.records.adapter.RecordRowItem;
import com.quamelia.coreapp.appmodules.home.records.adapter.RecordsAdapter;
import com.quamelia.coreapp.appmodules.home.records.presenter.RecordsPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Dedicated to displaying the list of records
 */
public class HomeRecordsListFragment extends BaseSupportFragment implements RecordsContract.View {

    /**
     * Argument key; RecordsFragment uses the same string for its own flag and forwards that flag's
     * value here.
     */
    public static final String IS_POP_UP = "IS_POP_UP";

    @Inject
    RecordsPresenter mPresenter;
    /**
     * Created in onCreateView, and loadRecycleViewItems writes into it, so rows are expected only
     * after the view is built.
     */
    RecordsAdapter mAdapter;

    @BindView(R.id.records_fragment_list)
    RecyclerView mRecyclerViewRecords;

    private boolean mIsPopUp;


    public HomeRecordsListFragment() {
    }

    public static HomeRecordsListFragment newInstance(boolean isPopUp) {
        Bundle args = new Bundle();
        // Stored in the arguments Bundle so the flag is restored if the system recreates the
        // fragment.
        args.putBoolean(IS_POP_UP, isPopUp);
        HomeRecordsListFragment fragment = new HomeRecordsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Defaults to false when the key is absent.
            mIsPopUp = getArguments().getBoolean(IS_POP_UP, false);

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_home_records_list, container, false);
        ButterKnife.bind(this, rootView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(rootView.getContext());
        mRecyclerViewRecords.setLayoutManager(linearLayoutManager);
        // Changes to item content do not resize the RecyclerView itself.
        mRecyclerViewRecords.setHasFixedSize(true);
        // Scroll gestures inside the list are not coordinated with an enclosing scrolling parent.
        mRecyclerViewRecords.setNestedScrollingEnabled(false);

        // The adapter starts empty; rows arrive later through loadRecycleViewItems.
        mAdapter = new RecordsAdapter(new ArrayList<>());
        mRecyclerViewRecords.setAdapter(mAdapter);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection happens here, before onResume, which depends on mPresenter being set.
        setActivityGraph();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are reloaded every time the fragment resumes, so the records reflect data stored
        // while it was paused.
        mPresenter.loadRecycleViewItems();
        mPresenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter is paused before super.onPause(), mirroring onResume, where it resumes
        // after super.
        mPresenter.onPause();
        super.onPause();
    }

    @Override
    protected void configureViews() {

    }

    @Override
    protected void setActivityGraph() {

        getComponent(MainComponent.class).inject(this);
        // Attaching the view right after injection gives the presenter a target for the rows it
        // loads.
        mPresenter.setView(this);
    }

    @Override
    public void loadRecycleViewItems(List<RecordRowItem> rowItems) {

        // Replaces the adapter's rows and hands it the pop-up flag read from the arguments.
        mAdapter.setItems(rowItems, mIsPopUp);
    }

}
