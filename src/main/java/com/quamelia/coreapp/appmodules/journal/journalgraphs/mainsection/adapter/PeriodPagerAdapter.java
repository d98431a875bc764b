package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quamelia.coreapp.R;
import com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.view.PagerArrowsListener;

import org.joda.time.DateTime;

import java.util.List;

/**
 * One page per period (week, month or year), from the first period with workouts: its title
 * between the previous and next arrows, and under it a label for each chart point, placed where
 * the charts draw them. Subclasses say where a page starts, its title and a point's label.
 */
public abstract class PeriodPagerAdapter extends PagerAdapter {

    protected final DateTime mStartDate;
    protected final Context mContext;
    private final int mCount;
    private final PagerArrowsListener mListener;
    private final SparseArray<View> mPages = new SparseArray<>();

    public PeriodPagerAdapter(DateTime startDate, Context context, int count, PagerArrowsListener listener) {
        mStartDate = startDate;
        mContext = context;
        mCount = count;
        mListener = listener;
    }


    /** The first day of the page's period. */
    protected abstract DateTime getPageStart(int position);

    protected abstract String getPageTitle(DateTime pageStart);

    /** The label of the chart's point-th point on a page starting at pageStart. */
    protected abstract String getPointLabel(DateTime pageStart, int point);

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(mContext).inflate(R.layout.journal_pager_page, container, false);
        ((TextView) page.findViewById(R.id.journal_page_title)).setText(getPageTitle(getPageStart(position)));
        page.findViewById(R.id.journal_page_prev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.prevClick();
            }
        });
        page.findViewById(R.id.journal_page_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.nextClick();
            }
        });
        container.addView(page);
        mPages.put(position, page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        mPages.remove(position);
    }

    /** Puts the page's labels at the x positions of the chart points, one label a point. */
    public void renderViewPosition(int position, List<Float> xPositions) {
        View page = mPages.get(position);
        if (page == null) {
            return;
        }
        FrameLayout labels = page.findViewById(R.id.journal_page_labels);
        labels.removeAllViews();
        DateTime first = getPageStart(position);
        for (int i = 0; i < xPositions.size(); i++) {
            TextView label = new TextView(mContext);
            label.setText(getPointLabel(first, i));
            label.setTranslationX(xPositions.get(i));
            labels.addView(label);
        }
    }
}
