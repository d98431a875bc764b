package com.quamelia.coreapp.appmodules.journal.journalgraphs.year.adapter;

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
import org.joda.time.format.DateTimeFormat;

import java.util.List;
import java.util.Locale;

/**
 * One page per year, from the first year with workouts: its title between the previous and next
 * arrows, and under it the month names of the chart points, placed where the charts draw them.
 */
public class YearPagerAdapter extends PagerAdapter {

    private final DateTime mStartDate;
    private final Context mContext;
    private final int mCount;
    private final PagerArrowsListener mListener;
    private final SparseArray<View> mPages = new SparseArray<>();

    public YearPagerAdapter(DateTime startDate, Context context, int count, PagerArrowsListener listener) {
        mStartDate = startDate;
        mContext = context;
        mCount = count;
        mListener = listener;
    }

    /** The first day of the page's year. */
    public DateTime getDateForYearPosition(int position) {
        return mStartDate.plusYears(position).withDayOfYear(1).withTimeAtStartOfDay();
    }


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
        ((TextView) page.findViewById(R.id.journal_page_title)).setText(getDateForYearPosition(position).toString("yyyy", Locale.getDefault()));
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
        DateTime first = getDateForYearPosition(position);
        for (int i = 0; i < xPositions.size(); i++) {
            TextView label = new TextView(mContext);
            label.setText(first.plusMonths(i).monthOfYear().getAsShortText(Locale.getDefault()));
            label.setTranslationX(xPositions.get(i));
            labels.addView(label);
        }
    }
}
