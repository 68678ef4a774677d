/*
 * Gson wrapper holding the paymentChannelInfo list of PaymentChannelInfoItem entries; the list is
 * null if the key is absent. The setter stores the given list reference directly, so later changes
 * to that list show here.
 */
package com.velderel.cc_avenue_pack.new_modelclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BillerPaymentChannels
{

	@SerializedName("paymentChannelInfo")
	private List<PaymentChannelInfoItem> paymentChannelInfo;

	public void setPaymentChannelInfo(List<PaymentChannelInfoItem> paymentChannelInfo){
		this.paymentChannelInfo = paymentChannelInfo;
	}

	public List<PaymentChannelInfoItem> getPaymentChannelInfo(){
		return paymentChannelInfo;
	}

	@Override
 	public String toString(){
		return 
			"BillerPaymentChannels{" + 
			"paymentChannelInfo = '" + paymentChannelInfo + '\'' + 
			"}";
		}
}
