// Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library.adapter.base), written for this app.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; the type selects the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
