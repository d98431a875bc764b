/*
 * Shows the Awards section in one RecyclerView that switches between two modes. In list mode, the
 * presenter's full award list is grouped by type, one row per type, with how many times it was
 * won. Tapping a row switches to detail mode, which lists each award of that type with its value
 * text under a title. mIsDetailViewShown decides which presenter result is accepted, which list
 * the adapter binds and what back does. The adapter's mDetailType keeps the open type so onResume
 * can reload the same detail.
 */
package com.quamelia.coreapp.appmodules.awards.mainsection.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardRowViewHolder;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.mainsection.presenter.AwardsBasePresenterInterface;
import com.quamelia.coreapp.appmodules.base.view.BaseSupportFragment;
import com.quamelia.coreapp.dependencyinjection.components.MainComponent;
import com.quamelia.coreapp.domain.dto.Award;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The Awards section: one row per award type won, newest first, with how often it was won; a tap
 * opens the detail view with every award of that type.
 */
public class AwardsFragment extends BaseSupportFragment implements AwardsBasePresenterInterface.AwardsView {

    /** Told when back leaves the Awards section rather than closing its detail view. */
    public interface OnAwardCallBack {
        void executeBackNavigationFromAwardsSection();
    }

    @Inject
    AwardsBasePresenterInterface mAwardsPresenter;

    @Inject
    AwardValueBuilder mAwardValueBuilder;

    private OnAwardCallBack mOnAwardCallBack;
    private RecyclerView mRecyclerView;
    private TextView mEmptyTextView;
    private TextView mDetailTitleTextView;
    private boolean mIsDetailViewShown;
    private final AwardsAdapter mAdapter = new AwardsAdapter();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnAwardCallBack; otherwise this cast throws
        // ClassCastException on attach.
        mOnAwardCallBack = (OnAwardCallBack) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.awards_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_awards, container, false);
        mRecyclerView = rootView.findViewById(R.id.awards_recycler_view);
        mEmptyTextView = rootView.findViewById(R.id.awards_empty_text_view);
        mDetailTitleTextView = rootView.findViewById(R.id.award_detail_title_text_view);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injects the presenter and attaches this fragment as its view before onResume starts the
        // first load.
        setActivityGraph();
        configureViews();
    }

    @Override
    protected void setActivityGraph() {
        getComponent(MainComponent.class).inject(this);
        mAwardsPresenter.setAwardsView(this);
    }

    @Override
    protected void configureViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAwardsPresenter.onResume();
        // Reloads whichever mode is showing, so coming back to the fragment keeps an open detail
        // view open.
        if (mIsDetailViewShown) {
            mAwardsPresenter.loadAwardsOfType(mAdapter.mDetailType);
        } else {
            mAwardsPresenter.loadAwards();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mAwardsPresenter.onPause();
    }

    @Override
    public void showAwards(List<Award> awards) {
        // A full list that arrives while the detail view is open, such as a reload after a sync,
        // is ignored so it cannot replace the detail rows.
        if (mIsDetailViewShown) {
            return;
        }
        Map<Integer, List<Award>> awardsByType = new LinkedHashMap<>();
        // Walks the awards from last to first. Each group's first element is therefore the latest
        // in the list, and the LinkedHashMap orders the groups by that element. For example, types
        // A1, B1, A2 give the groups A:[A2, A1] and B:[B1].
        for (int i = awards.size() - 1; i >= 0; i--) {
            Award award = awards.get(i);
            if (!awardsByType.containsKey(award.getType().getType())) {
                awardsByType.put(award.getType().getType(), new ArrayList<Award>());
            }
            awardsByType.get(award.getType().getType()).add(award);
        }
        mDetailTitleTextView.setVisibility(View.GONE);
        // The empty text shows only when there are no awards at all; the adapter then has no rows.
        mEmptyTextView.setVisibility(awards.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.showTypes(new ArrayList<>(awardsByType.values()));
    }

    @Override
    public void showAwardsOfType(List<Award> awards) {
        // Drops results that arrive after returning to list mode, and empty results, so get(0)
        // below always has an element.
        if (!mIsDetailViewShown || awards.isEmpty()) {
            return;
        }
        mDetailTitleTextView.setText(mAwardValueBuilder.getAwardTitle(awards.get(0).getType()));
        mDetailTitleTextView.setVisibility(View.VISIBLE);
        mAdapter.showDetail(awards);
    }

    /**
     * Sets the mode and type, then clears the old detail rows, so the list rows disappear until
     * the awards of that type arrive.
     */
    private void openDetailView(int type) {
        mIsDetailViewShown = true;
        mAdapter.mDetailType = type;
        mAdapter.showDetail(new ArrayList<Award>());
        mAwardsPresenter.loadAwardsOfType(type);
    }

    /**
     * Back in the Awards section: closes the detail view, or leaves the section from the list.
     */
    public void closeDetailView() {
        if (mIsDetailViewShown) {
            // The flag is cleared before the reload so the incoming showAwards result is accepted;
            // that call also hides the detail title.
            mIsDetailViewShown = false;
            mAwardsPresenter.loadAwards();
        } else {
            mOnAwardCallBack.executeBackNavigationFromAwardsSection();
        }
    }

    /** Rows of award types (each with its awards) or of the awards of one type. */
    private class AwardsAdapter extends RecyclerView.Adapter<AwardRowViewHolder> {

        /**
         * Both lists are kept at once. getItemCount and onBindViewHolder pick one by
         * mIsDetailViewShown, so the flag must be right before any notifyDataSetChanged.
         */
        private List<List<Award>> mAwardsByType = new ArrayList<>();
        private List<Award> mDetailAwards = new ArrayList<>();
        /**
         * Type number of the open detail view; onResume reads it to reload the same type.
         */
        private int mDetailType;

        void showTypes(List<List<Award>> awardsByType) {
            mAwardsByType = awardsByType;
            notifyDataSetChanged();
        }

        void showDetail(List<Award> awards) {
            mDetailAwards = awards;
            notifyDataSetChanged();
        }

        @Override
        public AwardRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new AwardRowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_award, parent, false));
        }

        @Override
        public void onBindViewHolder(AwardRowViewHolder holder, int position) {
            if (mIsDetailViewShown) {
                Award award = mDetailAwards.get(position);
                holder.bind(mAwardValueBuilder, award.getType(), mAwardValueBuilder.getAwardValue(award), true);
                // Removes any click listener left by a recycled list row, so detail rows do
                // nothing when tapped.
                holder.itemView.setOnClickListener(null);
            } else {
                final List<Award> awardsOfType = mAwardsByType.get(position);
                // The group's first award supplies the icon and title. The value is the group
                // size, so three awards of one type show 3.
                Award latest = awardsOfType.get(0);
                // Passes won as true because only types with at least one award appear in the
                // list.
                holder.bind(mAwardValueBuilder, latest.getType(), getString(R.string.awards_fragment_times_won, awardsOfType.size()), true);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        openDetailView(awardsOfType.get(0).getType().getType());
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mIsDetailViewShown ? mDetailAwards.size() : mAwardsByType.size();
        }
    }
}
