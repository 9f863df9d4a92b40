/*
 * Receives a CatalogSecondItemLayout's posted width together with the layout itself.
 */
package com.zalsafen.ydsteacher.widget.catalogview;

public interface ICatalogSecondItem {
	void returnWidth(int width,CatalogSecondItemLayout itemLayout);
}
