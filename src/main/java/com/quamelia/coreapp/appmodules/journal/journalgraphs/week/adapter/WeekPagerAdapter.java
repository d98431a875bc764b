package com.quamelia.coreapp.appmodules.journal.journalgraphs.week.adapter;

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
 * One page per week, from the first week with workouts: its title between the previous and next
 * arrows, and under it the days of the chart points, placed where the charts draw them.
 */
public class WeekPagerAdapter extends PagerAdapter {

    private final DateTime mStartDate;
    private final Context mContext;
    private final int mCount;
    private final PagerArrowsListener mListener;
    private final SparseArray<View> mPages = new SparseArray<>();

    public WeekPagerAdapter(DateTime startDate, Context context, int count, PagerArrowsListener listener) {
        mStartDate = startDate;
        mContext = context;
        mCount = count;
        mListener = listener;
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
        ((TextView) page.findViewById(R.id.journal_page_title)).setText(mContext.getString(R.string.journal_week_of, mStartDate.plusWeeks(position).toString(DateTimeFormat.mediumDate().withLocale(Locale.getDefault()))));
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
        DateTime first = mStartDate.plusWeeks(position);
        for (int i = 0; i < xPositions.size(); i++) {
            TextView label = new TextView(mContext);
            label.setText(first.plusDays(i).dayOfWeek().getAsShortText(Locale.getDefault()));
            label.setTranslationX(xPositions.get(i));
            labels.addView(label);
        }
    }
}
