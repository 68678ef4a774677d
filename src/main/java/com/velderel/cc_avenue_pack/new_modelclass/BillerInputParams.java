/*
 * Gson wrapper holding one ParamInfo under the paramInfo key; it is null when the key is missing,
 * and toString nests ParamInfo's output.
 */
package com.velderel.cc_avenue_pack.new_modelclass;

import com.google.gson.annotations.SerializedName;

public class BillerInputParams
{

	@SerializedName("paramInfo")
	private ParamInfo paramInfo;

	public void setParamInfo(ParamInfo paramInfo){
		this.paramInfo = paramInfo;
	}

	public ParamInfo getParamInfo(){
		return paramInfo;
	}

	@Override
 	public String toString(){
		return 
			"BillerInputParams{" + 
			"paramInfo = '" + paramInfo + '\'' + 
			"}";
		}
}
