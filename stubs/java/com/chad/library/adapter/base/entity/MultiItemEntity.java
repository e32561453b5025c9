/*
 * Stand-in for BaseRecyclerViewAdapterHelper (com.chad.library), which no registry here serves:
 * only the members this app calls. A row that says which of a multi-type adapter's layouts it uses.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
