/*
 * A RecyclerView subclass that adds no behavior: each constructor only forwards to the matching
 * RecyclerView constructor, so it can be used in layouts exactly like a plain RecyclerView.
 */
package com.jaydenxiao.common.commonwidget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SelectRecyclerView extends RecyclerView {
  public SelectRecyclerView(Context context) {
    super(context);
  }

  public SelectRecyclerView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public SelectRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
