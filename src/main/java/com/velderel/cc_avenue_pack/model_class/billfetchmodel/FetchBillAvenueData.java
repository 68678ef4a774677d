/*
 * Outermost Gson wrapper for a bill fetch: the billFetchResponse key holds the parsed
 * BillFetchResponse, and xml is kept untyped. toString labels its output Data{ rather than the
 * class name and prints the nested response's full toString.
 */
package com.velderel.cc_avenue_pack.model_class.billfetchmodel;

import com.google.gson.annotations.SerializedName;

public class FetchBillAvenueData
{
	@SerializedName("xml")
	private Object xml;

	@SerializedName("billFetchResponse")
	private BillFetchResponse billFetchResponse;

	public void setXml(Object xml){
		this.xml = xml;
	}

	public Object getXml(){
		return xml;
	}

	public void setBillFetchResponse(BillFetchResponse billFetchResponse){
		this.billFetchResponse = billFetchResponse;
	}

	public BillFetchResponse getBillFetchResponse(){
		return billFetchResponse;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"xml = '" + xml + '\'' + 
			",billFetchResponse = '" + billFetchResponse + '\'' + 
			"}";
		}
}
