/*
 * Holds one city as an element of the city-list response, linked to its parent by province_id.
 */
package com.zalsafen.ydsteacher.widget.addresssel.bean;

public class City {
	public int city_id;
	public String city_name;
	public int province_id;
}
