/*
 * Gson model holding the list under the input key; the list is null when the key is absent and
 * empty for an empty JSON array.
 */
package com.velderel.cc_avenue_pack.model_class.billfetchmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InputParams
{

	@SerializedName("input")
	private List<InputItem> input;

	public void setInput(List<InputItem> input){
		this.input = input;
	}

	public List<InputItem> getInput(){
		return input;
	}

	@Override
 	public String toString(){
		return 
			"InputParams{" + 
			"input = '" + input + '\'' + 
			"}";
		}
}
