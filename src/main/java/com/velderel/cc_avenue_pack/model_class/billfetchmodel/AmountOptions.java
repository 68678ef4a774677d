/*
 * Gson reads the "option" array into OptionItem objects. When the reply lacks that key, the list
 * stays null instead of empty.
 */
package com.velderel.cc_avenue_pack.model_class.billfetchmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The amounts a fetched bill may be paid with, besides the bill amount.
 */
public class AmountOptions
{
	@SerializedName("option")
	private List<OptionItem> option;

	public List<OptionItem> getOption(){
		return option;
	}
}
