/*
 * A name/value pair that Gson reads from one element of the "info" array. Both parts are plain
 * strings and are not parsed further.
 */
package com.velderel.cc_avenue_pack.model_class.billfetchmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One further detail of a fetched bill.
 */
public class InfoItem
{
	@SerializedName("infoName")
	private String infoName;

	@SerializedName("infoValue")
	private String infoValue;

	public String getInfoName(){
		return infoName;
	}

	public String getInfoValue(){
		return infoValue;
	}
}
