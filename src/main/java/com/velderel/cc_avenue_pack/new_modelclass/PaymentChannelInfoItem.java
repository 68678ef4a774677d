/*
 * Gson model for one payment channel and its amount limits: channel name, minimum amount and
 * maximum amount, all as strings. Comparing amounts needs a numeric parse, since as text "900"
 * sorts after "1000".
 */
package com.velderel.cc_avenue_pack.new_modelclass;

import com.google.gson.annotations.SerializedName;

public class PaymentChannelInfoItem
{

	@SerializedName("maxAmount")
	private String maxAmount;

	@SerializedName("minAmount")
	private String minAmount;

	@SerializedName("paymentChannelName")
	private String paymentChannelName;

	public void setPaymentChannelName(String paymentChannelName){
		this.paymentChannelName = paymentChannelName;
	}

	public String getPaymentChannelName(){
		return paymentChannelName;
	}

	public void setMinAmount(String minAmount){
		this.minAmount = minAmount;
	}

	public String getMinAmount(){
		return minAmount;
	}

	public void setMaxAmount(String maxAmount){
		this.maxAmount = maxAmount;
	}

	public String getMaxAmount(){
		return maxAmount;
	}

	/**
	 * Prints the name, minimum, then maximum, with null for any absent key.
	 */
	@Override
 	public String toString(){
		return 
			"PaymentChannelInfoItem{" + 
			"paymentChannelName = '" + paymentChannelName + '\'' + 
			",minAmount = '" + minAmount + '\'' + 
			",maxAmount = '" + maxAmount + '\'' + 
			"}";
		}
}
