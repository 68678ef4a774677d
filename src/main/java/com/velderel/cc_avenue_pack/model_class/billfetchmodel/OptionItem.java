/*
 * Gson model for one amount choice, a name paired with a value, both kept as raw JSON strings.
 * toString prints the value before the name, with null for any absent key.
 */
package com.velderel.cc_avenue_pack.model_class.billfetchmodel;

import com.google.gson.annotations.SerializedName;

public class OptionItem
{

	@SerializedName("amountValue")
	private String amountValue;

	@SerializedName("amountName")
	private String amountName;

	public void setAmountValue(String amountValue){
		this.amountValue = amountValue;
	}

	public String getAmountValue(){
		return amountValue;
	}

	public void setAmountName(String amountName){
		this.amountName = amountName;
	}

	public String getAmountName(){
		return amountName;
	}

	@Override
 	public String toString(){
		return 
			"OptionItem{" + 
			"amountValue = '" + amountValue + '\'' + 
			",amountName = '" + amountName + '\'' + 
			"}";
		}
}
