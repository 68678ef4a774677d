/*
 * Gson model for a biller's definition as carried inside BillerInfoResponse: identity, description
 * and settings, all as strings, plus two nested objects. BillerPaymentChannels gives per-channel
 * amount limits, and BillerInputParams holds a ParamInfo describing an input parameter. Every JSON
 * key maps to the field named in its @SerializedName, so the key text, not the Java name, must
 * match the incoming JSON exactly. Keys missing from the JSON leave their fields null, and nothing
 * here checks or converts values.
 */
package com.velderel.cc_avenue_pack.new_modelclass;

import com.google.gson.annotations.SerializedName;

public class Biller
{
	@SerializedName("billerId")
	private String billerId;

	@SerializedName("billerDescription")
	private String billerDescription;

	/**
	 * Flags such as this one are Strings, not booleans, so a caller must compare the text rather
	 * than test a boolean value.
	 */
	@SerializedName("billerSupportBillValidation")
	private String billerSupportBillValidation;

	@SerializedName("billerPaymentExactness")
	private String billerPaymentExactness;

	/**
	 * The timeout is text too, so any numeric use needs a parse, which fails with an exception on
	 * null or non-digit input.
	 */
	@SerializedName("billerTimeout")
	private String billerTimeout;

	/**
	 * The key text billerFetchRequiremet must stay spelled exactly as written here for Gson to
	 * fill this field; renaming the Java field alone is harmless because the annotation fixes the
	 * key.
	 */
	@SerializedName("billerFetchRequiremet")
	private String billerFetchRequiremet;

	/**
	 * Nested object whose paymentChannelInfo list gives each channel's name with its minimum and
	 * maximum amount.
	 */
	@SerializedName("billerPaymentChannels")
	private BillerPaymentChannels billerPaymentChannels;

	@SerializedName("billerName")
	private String billerName;

	@SerializedName("billerAdhoc")
	private String billerAdhoc;

	@SerializedName("billerCategory")
	private String billerCategory;

	/**
	 * Holds a single ParamInfo, not a list, so Gson rejects a JSON array at paramInfo with an
	 * exception.
	 */
	@SerializedName("billerInputParams")
	private BillerInputParams billerInputParams;

	@SerializedName("supportPendingStatus")
	private String supportPendingStatus;

	/**
	 * Plain text here, unlike the AmountOptions object in BillerResponse, so Gson rejects a JSON
	 * object under this key.
	 */
	@SerializedName("billerAmountOptions")
	private String billerAmountOptions;

	@SerializedName("billerPaymentModes")
	private String billerPaymentModes;

	@SerializedName("billerCoverage")
	private String billerCoverage;

	@SerializedName("rechargeAmountInValidationRequest")
	private String rechargeAmountInValidationRequest;

	@SerializedName("supportDeemed")
	private String supportDeemed;

	public void setBillerId(String billerId){
		this.billerId = billerId;
	}

	public String getBillerId(){
		return billerId;
	}

	public void setBillerDescription(String billerDescription){
		this.billerDescription = billerDescription;
	}

	public String getBillerDescription(){
		return billerDescription;
	}

	public void setBillerSupportBillValidation(String billerSupportBillValidation){
		this.billerSupportBillValidation = billerSupportBillValidation;
	}

	public String getBillerSupportBillValidation(){
		return billerSupportBillValidation;
	}

	public void setBillerPaymentExactness(String billerPaymentExactness){
		this.billerPaymentExactness = billerPaymentExactness;
	}

	public String getBillerPaymentExactness(){
		return billerPaymentExactness;
	}

	public void setBillerTimeout(String billerTimeout){
		this.billerTimeout = billerTimeout;
	}

	public String getBillerTimeout(){
		return billerTimeout;
	}

	public void setBillerFetchRequiremet(String billerFetchRequiremet){
		this.billerFetchRequiremet = billerFetchRequiremet;
	}

	public String getBillerFetchRequiremet(){
		return billerFetchRequiremet;
	}

	public void setBillerPaymentChannels(BillerPaymentChannels billerPaymentChannels){
		this.billerPaymentChannels = billerPaymentChannels;
	}

	public BillerPaymentChannels getBillerPaymentChannels(){
		return billerPaymentChannels;
	}

	public void setBillerName(String billerName){
		this.billerName = billerName;
	}

	public String getBillerName(){
		return billerName;
	}

	public void setBillerAdhoc(String billerAdhoc){
		this.billerAdhoc = billerAdhoc;
	}

	public String getBillerAdhoc(){
		return billerAdhoc;
	}

	public void setBillerCategory(String billerCategory){
		this.billerCategory = billerCategory;
	}

	public String getBillerCategory(){
		return billerCategory;
	}

	public void setBillerInputParams(BillerInputParams billerInputParams){
		this.billerInputParams = billerInputParams;
	}

	public BillerInputParams getBillerInputParams(){
		return billerInputParams;
	}

	public void setSupportPendingStatus(String supportPendingStatus){
		this.supportPendingStatus = supportPendingStatus;
	}

	public String getSupportPendingStatus(){
		return supportPendingStatus;
	}

	public void setBillerAmountOptions(String billerAmountOptions){
		this.billerAmountOptions = billerAmountOptions;
	}

	public String getBillerAmountOptions(){
		return billerAmountOptions;
	}

	public void setBillerPaymentModes(String billerPaymentModes){
		this.billerPaymentModes = billerPaymentModes;
	}

	public String getBillerPaymentModes(){
		return billerPaymentModes;
	}

	public void setBillerCoverage(String billerCoverage){
		this.billerCoverage = billerCoverage;
	}

	public String getBillerCoverage(){
		return billerCoverage;
	}

	public void setRechargeAmountInValidationRequest(String rechargeAmountInValidationRequest){
		this.rechargeAmountInValidationRequest = rechargeAmountInValidationRequest;
	}

	public String getRechargeAmountInValidationRequest(){
		return rechargeAmountInValidationRequest;
	}

	public void setSupportDeemed(String supportDeemed){
		this.supportDeemed = supportDeemed;
	}

	public String getSupportDeemed(){
		return supportDeemed;
	}

	/**
	 * Prints each field in declaration order, with null for absent values; the two nested objects
	 * expand through their own toString.
	 */
	@Override
 	public String toString(){
		return 
			"Biller{" + 
			"billerId = '" + billerId + '\'' + 
			",billerDescription = '" + billerDescription + '\'' + 
			",billerSupportBillValidation = '" + billerSupportBillValidation + '\'' + 
			",billerPaymentExactness = '" + billerPaymentExactness + '\'' + 
			",billerTimeout = '" + billerTimeout + '\'' + 
			",billerFetchRequiremet = '" + billerFetchRequiremet + '\'' + 
			",billerPaymentChannels = '" + billerPaymentChannels + '\'' + 
			",billerName = '" + billerName + '\'' + 
			",billerAdhoc = '" + billerAdhoc + '\'' + 
			",billerCategory = '" + billerCategory + '\'' + 
			",billerInputParams = '" + billerInputParams + '\'' + 
			",supportPendingStatus = '" + supportPendingStatus + '\'' + 
			",billerAmountOptions = '" + billerAmountOptions + '\'' + 
			",billerPaymentModes = '" + billerPaymentModes + '\'' + 
			",billerCoverage = '" + billerCoverage + '\'' + 
			",rechargeAmountInValidationRequest = '" + rechargeAmountInValidationRequest + '\'' + 
			",supportDeemed = '" + supportDeemed + '\'' + 
			"}";
		}
}
