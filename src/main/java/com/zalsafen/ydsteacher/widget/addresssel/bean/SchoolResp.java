package com.zalsafen.ydsteacher.widget.addresssel.bean;

/**
 * Holds one school, with its id, name and landline, as an element of the school-list response.
 */
public class SchoolResp {
	public String landline;
	public int school_id;
	public String school_name;
}
