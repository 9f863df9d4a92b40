// Stand-in for Android-PickerView written for this project.
package com.bigkoo.pickerview.adapter;

import java.util.List;

/** Wheel items taken from a list. */
public class ArrayWheelAdapter<T> {

    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public Object getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : "";
    }
}
