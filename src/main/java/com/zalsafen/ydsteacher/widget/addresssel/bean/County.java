package com.zalsafen.ydsteacher.widget.addresssel.bean;

/**
 * Holds one area as an element of the area-list response, linked to its parent by city_id.
 */
public class County {
	public int area_id;
	public String area_name;
	public int city_id;
}
