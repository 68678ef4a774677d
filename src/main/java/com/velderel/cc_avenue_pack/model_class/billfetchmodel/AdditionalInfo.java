/*
 * Gson fills info from the "info" array. A reply without that array leaves the field null, not an
 * empty list.
 */
package com.velderel.cc_avenue_pack.model_class.billfetchmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Further name/value details of a fetched bill.
 */
public class AdditionalInfo
{
	@SerializedName("info")
	private List<InfoItem> info;

	public List<InfoItem> getInfo(){
		return info;
	}
}
