/*
 * Holds a generic item list for list views; subclasses supply getView. Each mutator notifies
 * observers, so the list view redraws after every change.
 */
package com.meldezo.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MeldezoBaseAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList<>();
    protected Context context;
    protected LayoutInflater inflater;

    public MeldezoBaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void addItems(List<T> items){
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        // Appends to the end of the list; passing a null list throws NullPointerException.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItems(List<T> items) {
        this.items.clear();
        // Copies into the existing list instead of keeping the caller's list, so later changes to
        // the argument do not affect the adapter.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns the live list; changes made through it need notifyDataSetChanged to be shown.
     */
    public List<T> getItems() {
        return items;
    }

    public void removeItem(T item) {
        if (items.contains(item)) {
            items.remove(item);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int i) {
        // Returns null for an index past the end; a negative index still throws.
        if (i >= items.size()) return null;
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
