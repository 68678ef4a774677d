/*
 * Gson model for a bill-fetch reply that groups the bill details, the input parameters, additional
 * info, an untyped errorInfo and a string responseCode. Each JSON key maps to the field named in
 * its @SerializedName, and a key missing from the JSON leaves that field null. toString nests the
 * toString of each child object, so printing one instance prints the whole tree.
 */
package com.velderel.cc_avenue_pack.model_class.billfetchmodel;

import com.google.gson.annotations.SerializedName;

public class BillFetchResponse
{

	@SerializedName("billerResponse")
	private BillerResponse billerResponse;

	@SerializedName("inputParams")
	private InputParams inputParams;

	@SerializedName("additionalInfo")
	private AdditionalInfo additionalInfo;

	/**
	 * Declared as Object so any JSON shape decodes without a fixed class; callers must check its
	 * runtime type before using it.
	 */
	@SerializedName("errorInfo")
	private Object errorInfo;

	@SerializedName("responseCode")
	private String responseCode;

	public void setBillerResponse(BillerResponse billerResponse){
		this.billerResponse = billerResponse;
	}

	public BillerResponse getBillerResponse(){
		return billerResponse;
	}

	public void setInputParams(InputParams inputParams){
		this.inputParams = inputParams;
	}

	public InputParams getInputParams(){
		return inputParams;
	}

	public void setAdditionalInfo(AdditionalInfo additionalInfo){
		this.additionalInfo = additionalInfo;
	}

	public AdditionalInfo getAdditionalInfo(){
		return additionalInfo;
	}

	public void setErrorInfo(Object errorInfo){
		this.errorInfo = errorInfo;
	}

	public Object getErrorInfo(){
		return errorInfo;
	}

	public void setResponseCode(String responseCode){
		this.responseCode = responseCode;
	}

	public String getResponseCode(){
		return responseCode;
	}

	@Override
 	public String toString(){
		return 
			"BillFetchResponse{" + 
			"billerResponse = '" + billerResponse + '\'' + 
			",inputParams = '" + inputParams + '\'' + 
			",additionalInfo = '" + additionalInfo + '\'' + 
			",errorInfo = '" + errorInfo + '\'' + 
			",responseCode = '" + responseCode + '\'' + 
			"}";
		}
}
