/*
 * Gson model describing one input parameter a biller asks for: name, data type, optional flag,
 * regular expression and length bounds, all as raw strings. Nothing here checks input against
 * these values; a caller must parse and apply them. toString prints regEx first and isOptional
 * near the end, unlike the declaration order.
 */
package com.velderel.cc_avenue_pack.new_modelclass;

import com.google.gson.annotations.SerializedName;

public class ParamInfo
{

	@SerializedName("isOptional")
	private String isOptional;

	/**
	 * To use it, compile with Pattern.compile, which throws PatternSyntaxException on a malformed
	 * expression and NullPointerException on null.
	 */
	@SerializedName("regEx")
	private String regEx;

	@SerializedName("maxLength")
	private String maxLength;

	@SerializedName("paramName")
	private String paramName;

	@SerializedName("dataType")
	private String dataType;

	@SerializedName("minLength")
	private String minLength;

	public void setIsOptional(String isOptional){
		this.isOptional = isOptional;
	}

	public String getIsOptional(){
		return isOptional;
	}

	public void setRegEx(String regEx){
		this.regEx = regEx;
	}

	public String getRegEx(){
		return regEx;
	}

	public void setMaxLength(String maxLength){
		this.maxLength = maxLength;
	}

	public String getMaxLength(){
		return maxLength;
	}

	public void setParamName(String paramName){
		this.paramName = paramName;
	}

	public String getParamName(){
		return paramName;
	}

	public void setDataType(String dataType){
		this.dataType = dataType;
	}

	public String getDataType(){
		return dataType;
	}

	public void setMinLength(String minLength){
		this.minLength = minLength;
	}

	public String getMinLength(){
		return minLength;
	}

	@Override
 	public String toString(){
		return 
			"ParamInfo{" + 
			"regEx = '" + regEx + '\'' + 
			",dataType = '" + dataType + '\'' + 
			",minLength = '" + minLength + '\'' + 
			",paramName = '" + paramName + '\'' + 
			",isOptional = '" + isOptional + '\'' + 
			",maxLength = '" + maxLength + '\'' + 
			"}";
		}
}
