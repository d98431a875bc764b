/*
 * Holds one chart row: a title, the axis maximum, flags that decide how its value text is built,
 * and two entry lists that the caller fills. A new row starts empty, disabled and at position 0;
 * position and enable state are set later, and compareTo sorts rows by ascending position.
 */
package com.quamelia.coreapp.appmodules.journal.journalgraphs.mainsection.adapter;

import android.support.annotation.NonNull;

import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class GraphRowItem implements Comparable<GraphRowItem> {

  private final String graphTitle;
  private final List<Entry> graphEntries;
  private final List<Entry> graphEmptyEntries;
  private final boolean isAvg;
  /**
   * True from the constructor on; only setEmpty changes it.
   */
  private boolean isEmpty;
  private boolean mIsCalorieRelatedValue;
  private boolean mIsTotalValue;
  private int position;
  private boolean isEnable;
  private final float mAxisMax;

  public GraphRowItem(String graphTitle, float axisMax, boolean isAvgRelatedValue, boolean isCalorieRelatedValue, boolean isTotalValue) {
    this.graphTitle = graphTitle;
    mAxisMax = axisMax;
    this.isAvg = isAvgRelatedValue;
    // The getters return these list objects themselves, so callers add entries straight into them;
    // no setter replaces either list.
    this.graphEntries = new ArrayList<>();
    this.isEmpty = true;
    mIsTotalValue = isTotalValue;
    graphEmptyEntries = new ArrayList<>();
    mIsCalorieRelatedValue = isCalorieRelatedValue;
  }

  public String getGraphTitle() {
    return graphTitle;
  }

  public List<Entry> getGraphEntries() {
    return graphEntries;
  }

  public boolean isEmpty() {
    return isEmpty;
  }

  public void setEmpty(boolean empty) {
    isEmpty = empty;
  }

  public boolean isAvg() {
    return isAvg;
  }

  public boolean isIsCalorieRelatedValue() {
    return mIsCalorieRelatedValue;
  }

  public boolean isIsTotalValue() {
    return mIsTotalValue;
  }

  public int getPosition() {
    return position;
  }

  public boolean isEnable() {
    return isEnable;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public void setEnable(boolean enable) {
    isEnable = enable;
  }

  public List<Entry> getGraphEmptyEntries() {
    return graphEmptyEntries;
  }

  public float getAxisMax() {
    return mAxisMax;
  }

  /**
   * Ascending by position: a row at 2 compared with one at 5 gives 2 - 5 = -3, so the row at 2
   * sorts first.
   */
  @Override public int compareTo(@NonNull GraphRowItem itemToCompare) {
    int comparePoint = itemToCompare.getPosition();
    return position - comparePoint;
  }
}
