/*
 * Callback that receives one chosen province, city, county and school together as a single
 * selection.
 */
package com.zalsafen.ydsteacher.widget.addresssel;

import com.zalsafen.ydsteacher.widget.addresssel.bean.City;
import com.zalsafen.ydsteacher.widget.addresssel.bean.County;
import com.zalsafen.ydsteacher.widget.addresssel.bean.Province;
import com.zalsafen.ydsteacher.widget.addresssel.bean.SchoolResp;

public interface OnAddressSelectedListener {
	void onAddressSelected(Province province, City city, County county, SchoolResp school);
}
