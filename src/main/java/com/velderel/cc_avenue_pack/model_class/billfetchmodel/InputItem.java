/*
 * Gson reads one element of the echoed input list into this name/value pair. The value stays
 * exactly the string the biller returned.
 */
package com.velderel.cc_avenue_pack.model_class.billfetchmodel;

import com.google.gson.annotations.SerializedName;

/**
 * One of the biller's input fields, as the fetch echoes it.
 */
public class InputItem
{
	@SerializedName("paramName")
	private String paramName;

	@SerializedName("paramValue")
	private String paramValue;

	public String getParamName(){
		return paramName;
	}

	public String getParamValue(){
		return paramValue;
	}
}
