// Stand-in for MagicIndicator written for this project.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title that follows the pager. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The page of this title comes into view by fraction (0..1). */
    void onEnter(int index, int totalCount, float fraction);

    /** The page of this title leaves the view by fraction (0..1). */
    void onLeave(int index, int totalCount, float fraction);
}
