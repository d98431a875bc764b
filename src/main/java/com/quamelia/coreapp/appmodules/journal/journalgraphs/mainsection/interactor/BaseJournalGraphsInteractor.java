/*
 * Base use case for one period's charts: executeUseCase only forwards the request to
 * executeGraphUseCase, which subclasses implement, and their result exposes a GraphRowItemParent.
 * The two point drawables are loaded once, in the constructor, for subclasses to use.
 * RequestValues declares nothing, so each subclass defines its own request fields.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.interactor;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter.GraphRowItemParent;
import com.quamelia.coreapp.usecasehandler.UseCase;

/**
 * The charts of one period. Points of days with data carry the visible dot; the others a
 * transparent one.
 */
public abstract class BaseJournalGraphsInteractor extends UseCase<BaseJournalGraphsInteractor.RequestValues, BaseJournalGraphsInteractor.ResponseValue> {

    protected Context mContext;
    /**
     * Loaded once per interactor and reused for every point it builds.
     */
    protected Drawable visibleIcon;
    protected Drawable invisibleIcon;

    public BaseJournalGraphsInteractor(Context context) {
        mContext = context;
        visibleIcon = ContextCompat.getDrawable(context, R.drawable.ic_graph_point);
        invisibleIcon = ContextCompat.getDrawable(context, R.drawable.ic_graph_point_empty);
    }

    @Override
    protected void executeUseCase(RequestValues requestValues) {
        // Any handling common to all graph use cases would go here; for now the request passes
        // through unchanged.
        executeGraphUseCase(requestValues);
    }

    protected abstract void executeGraphUseCase(RequestValues requestValues);

    public interface RequestValues extends UseCase.RequestValues {
    }

    public interface ResponseValue extends UseCase.ResponseValue {
        GraphRowItemParent getGraphRowItem();
    }
}
