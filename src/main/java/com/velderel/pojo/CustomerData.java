/*
 * Holds one sender-customer record that Gson builds from the JSON keys in the SerializedName
 * annotations, covering names, contact numbers, address, KYC and PAN card status, balances and
 * dates. Every field is a boxed or reference type with a plain getter and setter, so any key
 * absent from the JSON stays null. No value is checked or converted beyond Gson's own parsing.
 */
package com.velderel.pojo;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class  CustomerData{

    /**
     * The Boolean flags stay null when their key is missing, so testing one directly with if or !
     * unboxes it and throws NullPointerException, while Boolean.TRUE.equals(flag) treats null as
     * false.
     */
    @SerializedName("AADHARCARD_FLAG")
    private Boolean mAADHARCARDFLAG;
    @SerializedName("CITY")
    private String mCITY;
    @SerializedName("CUSTDOC_REJECT_FLAG")
    private Boolean mCUSTDOCREJECTFLAG;
    @SerializedName("PANCARD_FLAG")
    private Boolean mPANCARDFLAG;
    /**
     * PAN number, status, reject reason and remarks are kept as raw strings; this class enforces
     * no format or allowed values.
     */
    @SerializedName("PANCARD_NO")
    private String mPANCARDNO;
    @SerializedName("PANCARD_REJECT_REASON")
    private String mPANCARDREJECTREASON;
    /**
     * The key PANCARD_REJET_REMARKS is spelled as shown, and Gson matches keys literally, so the
     * annotation must keep that exact spelling for the field to receive a value.
     */
    @SerializedName("PANCARD_REJET_REMARKS")
    private String mPANCARDREJETREMARKS;
    @SerializedName("PANCARD_STATUS")
    private String mPANCARDSTATUS;
    /**
     * PINCODE is a String, so leading zeros survive, unlike in the Long mobile-number fields.
     */
    @SerializedName("PINCODE")
    private String mPINCODE;
    @SerializedName("PREPAID_INSTRUMENTFLAG")
    private Boolean mPREPAIDINSTRUMENTFLAG;
    @SerializedName("PROOF_NUMBER")
    private String mPROOFNUMBER;
    /**
     * Likewise SEDNER_FNAME and SEDNER_GENDER must match the JSON spelling exactly; changing only
     * the annotation would leave these fields null.
     */
    @SerializedName("SEDNER_FNAME")
    private String mSEDNERFNAME;
    @SerializedName("SEDNER_GENDER")
    private String mSEDNERGENDER;
    /**
     * Dates arrive and stay as strings; Gson does not parse them, so their format is whatever the
     * JSON held.
     */
    @SerializedName("SENDER_ACTIVATIONDATE")
    private String mSENDERACTIVATIONDATE;
    @SerializedName("SENDER_ADDRESS1")
    private String mSENDERADDRESS1;
    @SerializedName("SENDER_ADDRESS2")
    private String mSENDERADDRESS2;
    /**
     * Mobile numbers are parsed into Long, which drops any leading zero, and a non-numeric value
     * makes parsing of the whole response fail.
     */
    @SerializedName("SENDER_ALTMOBILENO")
    private Long mSENDERALTMOBILENO;
    /**
     * Balances are binary doubles, so a decimal amount such as 0.1 is stored as the nearest double
     * rather than exactly.
     */
    @SerializedName("SENDER_AVAILBAL")
    private Double mSENDERAVAILBAL;
    @SerializedName("SENDER_CUSTTYPE")
    private String mSENDERCUSTTYPE;
    @SerializedName("SENDER_DOB")
    private String mSENDERDOB;
    @SerializedName("SENDER_EMAIL")
    private String mSENDEREMAIL;
    /**
     * KYC status and type are free strings, and this class checks no allowed values for them.
     */
    @SerializedName("SENDER_KYCSTATUS")
    private String mSENDERKYCSTATUS;
    @SerializedName("SENDER_KYCTYPE")
    private String mSENDERKYCTYPE;
    @SerializedName("SENDER_LNAME")
    private String mSENDERLNAME;
    @SerializedName("SENDER_MOBILENO")
    private Long mSENDERMOBILENO;
    @SerializedName("SENDER_MONTHLYBAL")
    private Double mSENDERMONTHLYBAL;
    @SerializedName("SENDER_REGISTERDATE")
    private String mSENDERREGISTERDATE;
    @SerializedName("SENDER_TITLE")
    private String mSENDERTITLE;
    /**
     * SENDER_VERIFICATIONCODE is mapped to a Boolean rather than a number or text, so it holds
     * only true, false or null.
     */
    @SerializedName("SENDER_VERIFICATIONCODE")
    private Boolean mSENDERVERIFICATIONCODE;
    @SerializedName("STATE")
    private String mSTATE;

    /**
     * Getters return the stored value directly with no defaulting, so each one may return null.
     */
    public Boolean getAADHARCARDFLAG() {
        return mAADHARCARDFLAG;
    }

    /**
     * Setters only assign the field, without validation, so a later Gson serialization writes back
     * exactly what was set under the annotated key.
     */
    public void setAADHARCARDFLAG(Boolean aADHARCARDFLAG) {
        mAADHARCARDFLAG = aADHARCARDFLAG;
    }

    public String getCITY() {
        return mCITY;
    }

    public void setCITY(String cITY) {
        mCITY = cITY;
    }

    public Boolean getCUSTDOCREJECTFLAG() {
        return mCUSTDOCREJECTFLAG;
    }

    public void setCUSTDOCREJECTFLAG(Boolean cUSTDOCREJECTFLAG) {
        mCUSTDOCREJECTFLAG = cUSTDOCREJECTFLAG;
    }

    public Boolean getPANCARDFLAG() {
        return mPANCARDFLAG;
    }

    public void setPANCARDFLAG(Boolean pANCARDFLAG) {
        mPANCARDFLAG = pANCARDFLAG;
    }

    public String getPANCARDNO() {
        return mPANCARDNO;
    }

    public void setPANCARDNO(String pANCARDNO) {
        mPANCARDNO = pANCARDNO;
    }

    public String getPANCARDREJECTREASON() {
        return mPANCARDREJECTREASON;
    }

    public void setPANCARDREJECTREASON(String pANCARDREJECTREASON) {
        mPANCARDREJECTREASON = pANCARDREJECTREASON;
    }

    public String getPANCARDREJETREMARKS() {
        return mPANCARDREJETREMARKS;
    }

    public void setPANCARDREJETREMARKS(String pANCARDREJETREMARKS) {
        mPANCARDREJETREMARKS = pANCARDREJETREMARKS;
    }

    public String getPANCARDSTATUS() {
        return mPANCARDSTATUS;
    }

    public void setPANCARDSTATUS(String pANCARDSTATUS) {
        mPANCARDSTATUS = pANCARDSTATUS;
    }

    public String getPINCODE() {
        return mPINCODE;
    }

    public void setPINCODE(String pINCODE) {
        mPINCODE = pINCODE;
    }

    public Boolean getPREPAIDINSTRUMENTFLAG() {
        return mPREPAIDINSTRUMENTFLAG;
    }

    public void setPREPAIDINSTRUMENTFLAG(Boolean pREPAIDINSTRUMENTFLAG) {
        mPREPAIDINSTRUMENTFLAG = pREPAIDINSTRUMENTFLAG;
    }

    public String getPROOFNUMBER() {
        return mPROOFNUMBER;
    }

    public void setPROOFNUMBER(String pROOFNUMBER) {
        mPROOFNUMBER = pROOFNUMBER;
    }

    public String getSEDNERFNAME() {
        return mSEDNERFNAME;
    }

    public void setSEDNERFNAME(String sEDNERFNAME) {
        mSEDNERFNAME = sEDNERFNAME;
    }

    public String getSEDNERGENDER() {
        return mSEDNERGENDER;
    }

    public void setSEDNERGENDER(String sEDNERGENDER) {
        mSEDNERGENDER = sEDNERGENDER;
    }

    public String getSENDERACTIVATIONDATE() {
        return mSENDERACTIVATIONDATE;
    }

    public void setSENDERACTIVATIONDATE(String sENDERACTIVATIONDATE) {
        mSENDERACTIVATIONDATE = sENDERACTIVATIONDATE;
    }

    public String getSENDERADDRESS1() {
        return mSENDERADDRESS1;
    }

    public void setSENDERADDRESS1(String sENDERADDRESS1) {
        mSENDERADDRESS1 = sENDERADDRESS1;
    }

    public String getSENDERADDRESS2() {
        return mSENDERADDRESS2;
    }

    public void setSENDERADDRESS2(String sENDERADDRESS2) {
        mSENDERADDRESS2 = sENDERADDRESS2;
    }

    /**
     * Returns the alternate number as a Long, so turning it back into text gives no leading zero.
     */
    public Long getSENDERALTMOBILENO() {
        return mSENDERALTMOBILENO;
    }

    public void setSENDERALTMOBILENO(Long sENDERALTMOBILENO) {
        mSENDERALTMOBILENO = sENDERALTMOBILENO;
    }

    /**
     * Returns null, not 0.0, when the balance key was absent.
     */
    public Double getSENDERAVAILBAL() {
        return mSENDERAVAILBAL;
    }

    public void setSENDERAVAILBAL(Double sENDERAVAILBAL) {
        mSENDERAVAILBAL = sENDERAVAILBAL;
    }

    public String getSENDERCUSTTYPE() {
        return mSENDERCUSTTYPE;
    }

    public void setSENDERCUSTTYPE(String sENDERCUSTTYPE) {
        mSENDERCUSTTYPE = sENDERCUSTTYPE;
    }

    public String getSENDERDOB() {
        return mSENDERDOB;
    }

    public void setSENDERDOB(String sENDERDOB) {
        mSENDERDOB = sENDERDOB;
    }

    public String getSENDEREMAIL() {
        return mSENDEREMAIL;
    }

    public void setSENDEREMAIL(String sENDEREMAIL) {
        mSENDEREMAIL = sENDEREMAIL;
    }

    public String getSENDERKYCSTATUS() {
        return mSENDERKYCSTATUS;
    }

    public void setSENDERKYCSTATUS(String sENDERKYCSTATUS) {
        mSENDERKYCSTATUS = sENDERKYCSTATUS;
    }

    public String getSENDERKYCTYPE() {
        return mSENDERKYCTYPE;
    }

    public void setSENDERKYCTYPE(String sENDERKYCTYPE) {
        mSENDERKYCTYPE = sENDERKYCTYPE;
    }

    public String getSENDERLNAME() {
        return mSENDERLNAME;
    }

    public void setSENDERLNAME(String sENDERLNAME) {
        mSENDERLNAME = sENDERLNAME;
    }

    public Long getSENDERMOBILENO() {
        return mSENDERMOBILENO;
    }

    public void setSENDERMOBILENO(Long sENDERMOBILENO) {
        mSENDERMOBILENO = sENDERMOBILENO;
    }

    public Double getSENDERMONTHLYBAL() {
        return mSENDERMONTHLYBAL;
    }

    public void setSENDERMONTHLYBAL(Double sENDERMONTHLYBAL) {
        mSENDERMONTHLYBAL = sENDERMONTHLYBAL;
    }

    public String getSENDERREGISTERDATE() {
        return mSENDERREGISTERDATE;
    }

    public void setSENDERREGISTERDATE(String sENDERREGISTERDATE) {
        mSENDERREGISTERDATE = sENDERREGISTERDATE;
    }

    public String getSENDERTITLE() {
        return mSENDERTITLE;
    }

    public void setSENDERTITLE(String sENDERTITLE) {
        mSENDERTITLE = sENDERTITLE;
    }

    /**
     * Returns null if the key was absent, so check for null before unboxing.
     */
    public Boolean getSENDERVERIFICATIONCODE() {
        return mSENDERVERIFICATIONCODE;
    }

    public void setSENDERVERIFICATIONCODE(Boolean sENDERVERIFICATIONCODE) {
        mSENDERVERIFICATIONCODE = sENDERVERIFICATIONCODE;
    }

    public String getSTATE() {
        return mSTATE;
    }

    public void setSTATE(String sTATE) {
        mSTATE = sTATE;
    }

}
