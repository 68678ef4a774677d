/*
 * Gson model for the bill details inside a fetch reply: amount, due and bill dates, bill number,
 * customer name, period and a nested AmountOptions object. Every scalar is kept as the raw JSON
 * String, so no number or date parsing happens here and callers convert as needed. toString lists
 * each field and prints null for absent ones.
 */
package com.velderel.cc_avenue_pack.model_class.billfetchmodel;

import com.google.gson.annotations.SerializedName;

public class BillerResponse
{

	/**
	 * Held as text, so arithmetic needs a parse such as new BigDecimal, which rejects null and
	 * non-numeric text with an exception.
	 */
	@SerializedName("billAmount")
	private String billAmount;

	@SerializedName("amountOptions")
	private AmountOptions amountOptions;

	/**
	 * No date format is checked here; the value is whatever text the JSON carried.
	 */
	@SerializedName("dueDate")
	private String dueDate;

	@SerializedName("billDate")
	private String billDate;

	@SerializedName("billNumber")
	private String billNumber;

	@SerializedName("customerName")
	private String customerName;

	@SerializedName("billPeriod")
	private String billPeriod;

	public void setBillAmount(String billAmount){
		this.billAmount = billAmount;
	}

	public String getBillAmount(){
		return billAmount;
	}

	public void setAmountOptions(AmountOptions amountOptions){
		this.amountOptions = amountOptions;
	}

	public AmountOptions getAmountOptions(){
		return amountOptions;
	}

	public void setDueDate(String dueDate){
		this.dueDate = dueDate;
	}

	public String getDueDate(){
		return dueDate;
	}

	public void setBillDate(String billDate){
		this.billDate = billDate;
	}

	public String getBillDate(){
		return billDate;
	}

	public void setBillNumber(String billNumber){
		this.billNumber = billNumber;
	}

	public String getBillNumber(){
		return billNumber;
	}

	public void setCustomerName(String customerName){
		this.customerName = customerName;
	}

	public String getCustomerName(){
		return customerName;
	}

	public void setBillPeriod(String billPeriod){
		this.billPeriod = billPeriod;
	}

	public String getBillPeriod(){
		return billPeriod;
	}

	@Override
 	public String toString(){
		return 
			"BillerResponse{" + 
			"billAmount = '" + billAmount + '\'' + 
			",amountOptions = '" + amountOptions + '\'' + 
			",dueDate = '" + dueDate + '\'' + 
			",billDate = '" + billDate + '\'' + 
			",billNumber = '" + billNumber + '\'' + 
			",customerName = '" + customerName + '\'' + 
			",billPeriod = '" + billPeriod + '\'' + 
			"}";
		}
}
