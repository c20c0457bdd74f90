/*
 * Base for list adapters whose holders bind views with ButterKnife. It adds no behavior beyond
 * passing the context and list on to RecyclerBaseAdapter.
 */
package com.solraro.mifengtech.mmyueche.driver.ui.adapter;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

import java.util.List;

/**
 * Recycler.Adapter的基类，重用ViewHolder
 *
 * @param <T> Adapter绑定的Data
 */
public abstract class MmRecyclerBaseAdapter<T, VH extends RecyclerBaseAdapter.RecyclerBaseViewHolder>
    extends RecyclerBaseAdapter<T, VH> {

  public MmRecyclerBaseAdapter(Context context) {
    super(context);
  }

  public MmRecyclerBaseAdapter(Context context, List<T> list) {
    super(context, list);
  }

  /**
   * ButterKnife的基类BindViewHolder
   */
  public static class MmBindViewHolder extends RecyclerBaseAdapter.RecyclerBaseViewHolder {

    public MmBindViewHolder(View itemView) {
      super(itemView);
      // Binds the annotated fields of the subclass instance during construction, so they are set
      // before any data binding.
      ButterKnife.bind(this, itemView);
    }

  }
}
