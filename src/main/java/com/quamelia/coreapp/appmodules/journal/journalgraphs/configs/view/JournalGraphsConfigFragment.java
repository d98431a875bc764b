/*
 * Shows a list of chart configurations that can be reordered and switched on or off, and passes
 * each user edit to a presenter. onCreateView binds the views and wires the adapter, layout
 * manager and ItemTouchHelper. Dependencies are injected only in onActivityCreated, which then
 * gives the presenter the activity-scoped JournalGraphsViewModel and this view before asking it to
 * load; renderConfigsList puts the resulting list into the adapter. Drag starts, finished moves
 * and switch changes come from the adapter and the touch callback and go to the config presenter,
 * while the close button goes to the journal presenter.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.view;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.JournalGraphsConfigContract;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.adapter.JournalGraphsConfigAdapter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.helper.OnStartDragListener;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.helper.SimpleItemTouchHelperCallback;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.ChartConfigPojo;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.configs.presenter.JournalGraphsConfigPresenter;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.JournalGraphsViewModel;
import com.quamelia.coreapp.appmodules.journal.mainsection.presenter.JournalPresenter;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;

import java.util.List;

import javax.inject.Inject;

public class JournalGraphsConfigFragment extends BaseSupportFragment implements JournalGraphsConfigContract.View, OnStartDragListener,
    SimpleItemTouchHelperCallback.OnItemMoveActionFinishedListener, JournalGraphsConfigAdapter.SwitchChangeListener{

  public static final String TAG = "JournalGraphsConfigFragment";

  /**
   * Both presenters stay null until setActivityGraph runs in onActivityCreated, so the callbacks
   * below that use them must not fire before then.
   */
  @Inject JournalPresenter mJournalPresenter;
  @Inject JournalGraphsConfigPresenter mJournalGraphsConfigPresenter;

  @BindView(R.id.recycler_view_graphs) RecyclerView mRecyclerView;

  /**
   * Created in configureViews and given to both the RecyclerView and the touch callback;
   * renderConfigsList fills this same instance and onItemMoveActionFinished reads it.
   */
  private JournalGraphsConfigAdapter mJournalGraphsConfigAdapter;
  /**
   * Kept so onStartDrag can start a drag for a given view holder on demand.
   */
  private ItemTouchHelper mItemTouchHelper;
  /**
   * Obtained through ViewModelProviders.of(getActivity()), so it is the same instance any other
   * fragment of that activity gets for this class.
   */
  private JournalGraphsViewModel mJournalGraphsViewModel;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without this flag, onCreateOptionsMenu is never called for this fragment.
    setHasOptionsMenu(true);
    mJournalGraphsViewModel = ViewModelProviders.of(getActivity()).get(JournalGraphsViewModel.class);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_journal_grpahs_config, container, false);
    ButterKnife.bind(this, view);
    // Must run after ButterKnife.bind, because it uses mRecyclerView, which the binding sets.
    configureViews();
    return view;
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.journal_graph_config_menu, menu);
    // Hides the item with id journal_action_graph_config, so the menu is inflated without that
    // action showing on this screen.
    menu.findItem(R.id.journal_action_graph_config).setVisible(false);
    super.onCreateOptionsMenu(menu, inflater);
  }

  /**
   * Order matters here: injection first so the presenter exists, then the view model and view are
   * set, and only then the load is requested, so its result can reach this view.
   */
  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setActivityGraph();
    mJournalGraphsConfigPresenter.setJournalGraphsViewModel(mJournalGraphsViewModel);
    mJournalGraphsConfigPresenter.setView(this);
    mJournalGraphsConfigPresenter.loadDisableAndEnable();
  }

  @Override protected void setActivityGraph() {
    getComponent(MainComponent.class).inject(this);
  }

  /**
   * The fragment fills both adapter constructor arguments, since it implements OnStartDragListener
   * and SwitchChangeListener, and is the callback's move-finished listener.
   */
  @Override protected void configureViews() {
    mJournalGraphsConfigAdapter = new JournalGraphsConfigAdapter(this, this);

    SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mJournalGraphsConfigAdapter, this);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    mRecyclerView.setAdapter(mJournalGraphsConfigAdapter);

    // Attaching the helper enables, on this RecyclerView, the gestures the callback defines.
    mItemTouchHelper = new ItemTouchHelper(callback);
    mItemTouchHelper.attachToRecyclerView(mRecyclerView);
  }

  /**
   * The configurations go unchanged to the adapter's addItems.
   */
  @Override public void renderConfigsList(List<ChartConfigPojo> configs) {
    mJournalGraphsConfigAdapter.addItems(configs);
  }

  @Override public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
    mItemTouchHelper.startDrag(viewHolder);
  }

  /**
   * fromPosition is not used; after any finished move the presenter gets the adapter's full
   * current list, so the update rests on the whole order, not on one moved index.
   */
  @Override public void onItemMoveActionFinished(int fromPosition) {
    mJournalGraphsConfigPresenter.updateChartPosition(mJournalGraphsConfigAdapter.getItems());
  }

  /**
   * Called by the adapter when a row's switch changes; the changed configuration is passed as is
   * to the presenter.
   */
  @Override public void stateChange(ChartConfigPojo chartConfigPojo) {
    mJournalGraphsConfigPresenter.changeGraphVisibilityState(chartConfigPojo);
  }

  /**
   * Reached through the view binding's click listener on close_view; closing is left to the
   * journal presenter.
   */
  @OnClick(R.id.close_view) public void closeViewClick() {
    mJournalPresenter.closeGraphsConfig();
  }
}
