/*
 * Gson maps the reply's four keys onto read-only fields. ResponseStatus is kept as a string, so it
 * is compared with "1" as text, not as a number.
 */
package com.velderel.cc_avenue_pack.model_class.billfetchmodel;

import com.google.gson.annotations.SerializedName;

/**
 * The bill fetch reply: ResponseStatus "1", Remarks, the request id in ErrorCode and the bill in Data.
 */
public class FetchBillCCAvenueResponse
{
	@SerializedName("ResponseStatus")
	private String responseStatus;

	@SerializedName("Remarks")
	private String remarks;

	@SerializedName("ErrorCode")
	private String errorCode;

	/**
	 * Stays null when the reply carries no Data object.
	 */
	@SerializedName("Data")
	private FetchBillAvenueData data;

	public String getResponseStatus(){
		return responseStatus;
	}

	public String getRemarks(){
		return remarks;
	}

	public String getErrorCode(){
		return errorCode;
	}

	public FetchBillAvenueData getData(){
		return data;
	}
}
