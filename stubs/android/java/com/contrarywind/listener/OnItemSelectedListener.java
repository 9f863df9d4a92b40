// Stand-in for Android-PickerView written for this project.
package com.contrarywind.listener;

/** Told which item a wheel settled on. */
public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
