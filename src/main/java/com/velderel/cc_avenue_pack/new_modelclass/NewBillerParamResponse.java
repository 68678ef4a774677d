/*
 * Gson maps the reply onto four read-only fields. ResponseStatus and Status are both kept as
 * strings, and Data stays null when the reply has no Data object.
 */
package com.velderel.cc_avenue_pack.new_modelclass;

import com.google.gson.annotations.SerializedName;

/**
 * The biller lookup reply in its single-parameter form: ResponseStatus "1" and the biller in Data.
 */
public class NewBillerParamResponse
{
	@SerializedName("ResponseStatus")
	private String responseStatus;

	/**
	 * A separate key from ResponseStatus; the two are read independently.
	 */
	@SerializedName("Status")
	private String status;

	@SerializedName("Remarks")
	private String remarks;

	@SerializedName("Data")
	private NewBillerParamData data;

	public String getResponseStatus(){
		return responseStatus;
	}

	public String getStatus(){
		return status;
	}

	public String getRemarks(){
		return remarks;
	}

	public NewBillerParamData getData(){
		return data;
	}
}
