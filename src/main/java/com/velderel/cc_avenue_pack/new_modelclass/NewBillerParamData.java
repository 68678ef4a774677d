/*
 * Outer Gson wrapper for the biller-info call that uses this package's BillerInfoResponse, paired
 * with an untyped xml value. toString labels itself Data{ and prints the nested reply down through
 * Biller, so one call dumps the whole tree.
 */
package com.velderel.cc_avenue_pack.new_modelclass;

import com.google.gson.annotations.SerializedName;

public class NewBillerParamData
{

	@SerializedName("billerInfoResponse")
	private BillerInfoResponse billerInfoResponse;

	@SerializedName("xml")
	private Object xml;

	public void setBillerInfoResponse(BillerInfoResponse billerInfoResponse){
		this.billerInfoResponse = billerInfoResponse;
	}

	public BillerInfoResponse getBillerInfoResponse(){
		return billerInfoResponse;
	}

	public void setXml(Object xml){
		this.xml = xml;
	}

	public Object getXml(){
		return xml;
	}

	@Override
 	public String toString(){
		return 
			"Data{" + 
			"billerInfoResponse = '" + billerInfoResponse + '\'' + 
			",xml = '" + xml + '\'' + 
			"}";
		}
}
