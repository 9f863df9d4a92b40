package com.zalsafen.ydsteacher.widget.addresssel.bean;

/**
 * Holds one province, with its id and name, as an element of the province-list response.
 */
public class Province {
	public int province_id;
	public String province_name;
}
