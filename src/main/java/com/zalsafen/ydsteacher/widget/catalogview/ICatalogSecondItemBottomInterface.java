/*
 * Receives a CatalogSecondItemBottomLayout's posted width together with the layout itself.
 */
package com.zalsafen.ydsteacher.widget.catalogview;

public interface ICatalogSecondItemBottomInterface {
	void returnWidth(int width,CatalogSecondItemBottomLayout itemLayout);
}
