/*
 * Shows every award type as a row_award row. onCreate builds the Dagger component, sets up the
 * adapter and asks the presenter for the rows. When showAwardTypes receives them, it also counts
 * the current user's awards per type from the award repository into mTimesWon, which the adapter
 * reads together with mRowItems. A row that has a latest award shows the count and that award's
 * value text at full opacity; a row without one is dimmed and shows the not-won text. The up
 * button finishes the activity.
 */
package com.quamelia.coreapp.appmodules.awards.typesection.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardRowViewHolder;
import com.quamelia.coreapp.appmodules.awards.mainsection.adapters.AwardValueBuilder;
import com.quamelia.coreapp.appmodules.awards.typesection.AwardTypesContract;
import com.quamelia.coreapp.appmodules.awards.typesection.adapter.AwardTypeRowItem;
import com.quamelia.coreapp.appmodules.base.view.BaseActivity;
import com.quamelia.coreapp.dependencyinjection.components.DaggerAwardTypesComponent;
import com.quamelia.coreapp.dependencyinjection.modules.AwardTypesModule;
import com.quamelia.coreapp.domain.dto.Award;
import com.quamelia.coreapp.domain.dto.User;
import com.quamelia.coreapp.permissions.Action;
import com.quamelia.coreapp.permissions.PermissionCallbacks;
import com.quamelia.coreapp.permissions.PermissionPresenter;
import com.quamelia.coreapp.repository.awards.specifications.AllAwardsSpecification;
import com.quamelia.coreapp.repository.users.specifications.CurrentUserSpecification;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Lists every award type with how often the current user won it and the latest award of it; types
 * never won are dimmed.
 */
public class AwardTypesActivity extends BaseActivity implements AwardTypesContract.AwardTypesView, PermissionCallbacks {

    @Inject
    AwardTypesContract.AwardTypesPresenter mAwardTypesPresenter;

    @Inject
    AwardValueBuilder mAwardValueBuilder;

    @Inject
    PermissionPresenter mPermissionPresenter;

    /**
     * Filled in place and read by the adapter, which holds no copy of its own.
     */
    private final List<AwardTypeRowItem> mRowItems = new ArrayList<>();
    /**
     * Maps an award type number to how many awards of that type the user has. A type that was
     * never added reads as 0 from get.
     */
    private final SparseIntArray mTimesWon = new SparseIntArray();
    private RecyclerView.Adapter<AwardRowViewHolder> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_types);
        setActivityGraph();
        configureViews();
        // Must come after setActivityGraph and configureViews, because the presenter must be
        // injected and mAdapter created before a result can arrive.
        mAwardTypesPresenter.loadAwardTypes();
    }

    @Override
    protected void setActivityGraph() {
        DaggerAwardTypesComponent.builder()
                .appComponent(getApplicationComponent())
                .awardTypesModule(new AwardTypesModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void configureViews() {
        // getSupportActionBar can return null, for example under a theme without an action bar, so
        // the title and up arrow are set only when it exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(R.string.award_types_title);
        }
        RecyclerView recyclerView = findViewById(R.id.award_types_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecyclerView.Adapter<AwardRowViewHolder>() {
            @Override
            public AwardRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new AwardRowViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_award, parent, false));
            }

            @Override
            public void onBindViewHolder(AwardRowViewHolder holder, int position) {
                AwardTypeRowItem rowItem = mRowItems.get(position);
                // Whether a row counts as won depends only on its latest award, not on the count
                // in mTimesWon.
                boolean won = rowItem.getLastWonAward() != null;
                holder.bind(mAwardValueBuilder, rowItem.getAwardType(), won
                        ? getString(R.string.award_types_times_won_and_last, mTimesWon.get(rowItem.getAwardType().getType()),
                                mAwardValueBuilder.getAwardValue(rowItem.getLastWonAward()))
                        : getString(R.string.award_types_not_won), won);
            }

            @Override
            public int getItemCount() {
                return mRowItems.size();
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showAwardTypes(List<AwardTypeRowItem> awardTypeRowItems) {
        // Cleared first, so repeated calls recount instead of adding to the previous totals.
        mTimesWon.clear();
        User user = getApplicationComponent().getUserRepository().queryForFirst(new CurrentUserSpecification());
        // Counts the awards that AllAwardsSpecification returns for the current user and the app's
        // initial day type, adding one per award to its type. Awards of types 2, 2 and 5 give 2→2
        // and 5→1.
        for (Award award : getApplicationComponent().getAwardRespository().query(
                new AllAwardsSpecification(user, getApplicationComponent().getInitialDay().getType()))) {
            mTimesWon.put(award.getType().getType(), mTimesWon.get(award.getType().getType()) + 1);
        }
        mRowItems.clear();
        mRowItems.addAll(awardTypeRowItems);
        // The counts and rows are both replaced before one refresh, so bound rows never mix old
        // and new data.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow turned on in configureViews.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void permissionAccepted(int requestCode) {
    }

    @Override
    public void permissionDenied(int requestCode, List<String> notGrantedPermissions) {
    }

    @Override
    public void showRationale(int requestCode, String[] permissions, Action action) {
    }
}
