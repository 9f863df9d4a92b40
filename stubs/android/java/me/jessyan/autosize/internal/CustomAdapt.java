// Stand-in for AndroidAutoSize written for this project.
package me.jessyan.autosize.internal;

/** A screen that picks its own design size for AutoSize. */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
