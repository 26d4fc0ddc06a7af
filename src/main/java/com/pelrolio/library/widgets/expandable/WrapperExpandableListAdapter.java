/*
 * Each override passes its call straight to the wrapped adapter, so counts, ids, items, views and
 * selectability all come from it unchanged. Observers are also registered on the wrapped adapter
 * rather than on this one. As a result, its own notifyDataSetChanged reaches the list, while
 * calling notifyDataSetChanged on this wrapper goes through BaseExpandableListAdapter's own
 * observable, which holds no observers.
 */
package com.pelrolio.library.widgets.expandable;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

/**
 * Hands every call on to the wrapped adapter, so a FloatingGroupExpandableListView can show it.
 */
public class WrapperExpandableListAdapter extends BaseExpandableListAdapter {

    /**
     * The only state. It is set once in the constructor and read by every forwarded call.
     */
    private final BaseExpandableListAdapter wrapped;

    /**
     * No null check: a null adapter fails on the first forwarded call instead of here.
     */
    public WrapperExpandableListAdapter(BaseExpandableListAdapter wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        wrapped.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        wrapped.unregisterDataSetObserver(observer);
    }

    @Override
    public int getGroupCount() {
        return wrapped.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return wrapped.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return wrapped.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return wrapped.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return wrapped.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return wrapped.getChildId(groupPosition, childPosition);
    }

    /**
     * Forwarded so that the list keeps or drops its expanded-group state by id exactly as the
     * wrapped adapter allows.
     */
    @Override
    public boolean hasStableIds() {
        return wrapped.hasStableIds();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return wrapped.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return wrapped.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return wrapped.isChildSelectable(groupPosition, childPosition);
    }
}
