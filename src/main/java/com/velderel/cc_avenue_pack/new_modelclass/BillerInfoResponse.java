/*
 * Gson model for a biller-info reply with the same three keys as the model_class variant, but with
 * no @Expose marks and with a toString that nests the full Biller output. toString lists biller,
 * errorInfo, then responseCode, which differs from the order the fields are declared in.
 */
package com.velderel.cc_avenue_pack.new_modelclass;

import com.google.gson.annotations.SerializedName;

public class BillerInfoResponse
{

	@SerializedName("responseCode")
	private String responseCode;

	@SerializedName("biller")
	private Biller biller;

	@SerializedName("errorInfo")
	private Object errorInfo;

	public void setResponseCode(String responseCode){
		this.responseCode = responseCode;
	}

	public String getResponseCode(){
		return responseCode;
	}

	public void setBiller(Biller biller){
		this.biller = biller;
	}

	public Biller getBiller(){
		return biller;
	}

	public void setErrorInfo(Object errorInfo){
		this.errorInfo = errorInfo;
	}

	public Object getErrorInfo(){
		return errorInfo;
	}

	@Override
 	public String toString(){
		return 
			"BillerInfoResponse{" + 
			"biller = '" + biller + '\'' + 
			",errorInfo = '" + errorInfo + '\'' + 
			",responseCode = '" + responseCode + '\'' + 
			"}";
		}
}
