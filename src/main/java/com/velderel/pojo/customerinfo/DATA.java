package com.velderel.pojo.customerinfo;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills this from the DATA object of the customer search response. Every field is a boxed
 * type, so a missing key or a JSON null leaves it null rather than false or 0. Null-check each
 * getter before unboxing.
 */
public class DATA {

/**
 * Boolean flags expect JSON true or false. A string value is also accepted and becomes true only
 * for "true" in any letter case. A numeric value makes parsing of the whole response fail.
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
 * PAN, proof and pin code values are kept as strings, so letters and leading zeros survive
 * unchanged.
 */
@SerializedName("PANCARD_NO")
private String mPANCARDNO;
@SerializedName("PANCARD_REJECT_REASON")
private String mPANCARDREJECTREASON;
/**
 * Keys are matched character for character, including "REJET" here and "SEDNER" below. Renaming a
 * Java field or getter is harmless, but editing a key string stops that value from arriving.
 */
@SerializedName("PANCARD_REJET_REMARKS")
private String mPANCARDREJETREMARKS;
@SerializedName("PANCARD_STATUS")
private String mPANCARDSTATUS;
@SerializedName("PINCODE")
private String mPINCODE;
@SerializedName("PREPAID_INSTRUMENTFLAG")
private Boolean mPREPAIDINSTRUMENTFLAG;
@SerializedName("PROOF_NUMBER")
private String mPROOFNUMBER;
@SerializedName("SEDNER_FNAME")
private String mSEDNERFNAME;
@SerializedName("SEDNER_GENDER")
private String mSEDNERGENDER;
/**
 * Dates are kept as strings and nothing here parses them. Their format is whatever the response
 * carries.
 */
@SerializedName("SENDER_ACTIVATIONDATE")
private String mSENDERACTIVATIONDATE;
@SerializedName("SENDER_ADDRESS1")
private String mSENDERADDRESS1;
@SerializedName("SENDER_ADDRESS2")
private String mSENDERADDRESS2;
/**
 * Mobile numbers are held as Long, so a leading zero or a "+" in the response is not kept. A value
 * with other non-digit characters makes Gson throw JsonSyntaxException for the whole response.
 */
@SerializedName("SENDER_ALTMOBILENO")
private Long mSENDERALTMOBILENO;
/**
 * Balances must be whole numbers to fit Long. A fractional value such as 150.75 fails parsing
 * rather than being rounded.
 */
@SerializedName("SENDER_AVAILBAL")
private Long mSENDERAVAILBAL;
@SerializedName("SENDER_CUSTTYPE")
private String mSENDERCUSTTYPE;
@SerializedName("SENDER_DOB")
private String mSENDERDOB;
@SerializedName("SENDER_EMAIL")
private String mSENDEREMAIL;
@SerializedName("SENDER_KYCSTATUS")
private String mSENDERKYCSTATUS;
@SerializedName("SENDER_KYCTYPE")
private String mSENDERKYCTYPE;
@SerializedName("SENDER_LNAME")
private String mSENDERLNAME;
@SerializedName("SENDER_MOBILENO")
private Long mSENDERMOBILENO;
@SerializedName("SENDER_MONTHLYBAL")
private Long mSENDERMONTHLYBAL;
@SerializedName("SENDER_REGISTERDATE")
private String mSENDERREGISTERDATE;
@SerializedName("SENDER_TITLE")
private String mSENDERTITLE;
/**
 * This field is held as a Boolean, so the response must send true, false or a string to give a
 * value.
 */
@SerializedName("SENDER_VERIFICATIONCODE")
private Boolean mSENDERVERIFICATIONCODE;
@SerializedName("STATE")
private String mSTATE;

/**
*
* @return
* The aADHARCARDFLAG
*/
public Boolean getAADHARCARDFLAG() {
return mAADHARCARDFLAG;
}

/**
*
* @param aADHARCARDFLAG
* The AADHARCARD_FLAG
*/
public void setAADHARCARDFLAG(Boolean aADHARCARDFLAG) {
this.mAADHARCARDFLAG = aADHARCARDFLAG;
}

/**
*
* @return
* The cITY
*/
public String getCITY() {
return mCITY;
}

/**
*
* @param cITY
* The CITY
*/
public void setCITY(String cITY) {
this.mCITY = cITY;
}

/**
*
* @return
* The cUSTDOCREJECTFLAG
*/
public Boolean getCUSTDOCREJECTFLAG() {
return mCUSTDOCREJECTFLAG;
}

/**
*
* @param cUSTDOCREJECTFLAG
* The CUSTDOC_REJECT_FLAG
*/
public void setCUSTDOCREJECTFLAG(Boolean cUSTDOCREJECTFLAG) {
this.mCUSTDOCREJECTFLAG = cUSTDOCREJECTFLAG;
}

/**
*
* @return
* The pANCARDFLAG
*/
public Boolean getPANCARDFLAG() {
return mPANCARDFLAG;
}

/**
*
* @param pANCARDFLAG
* The PANCARD_FLAG
*/
public void setPANCARDFLAG(Boolean pANCARDFLAG) {
this.mPANCARDFLAG = pANCARDFLAG;
}

/**
*
* @return
* The pANCARDNO
*/
public String getPANCARDNO() {
return mPANCARDNO;
}

/**
*
* @param pANCARDNO
* The PANCARD_NO
*/
public void setPANCARDNO(String pANCARDNO) {
this.mPANCARDNO = pANCARDNO;
}

/**
*
* @return
* The pANCARDREJECTREASON
*/
public String getPANCARDREJECTREASON() {
return mPANCARDREJECTREASON;
}

/**
*
* @param pANCARDREJECTREASON
* The PANCARD_REJECT_REASON
*/
public void setPANCARDREJECTREASON(String pANCARDREJECTREASON) {
this.mPANCARDREJECTREASON = pANCARDREJECTREASON;
}

/**
*
* @return
* The pANCARDREJETREMARKS
*/
public String getPANCARDREJETREMARKS() {
return mPANCARDREJETREMARKS;
}

/**
*
* @param pANCARDREJETREMARKS
* The PANCARD_REJET_REMARKS
*/
public void setPANCARDREJETREMARKS(String pANCARDREJETREMARKS) {
this.mPANCARDREJETREMARKS = pANCARDREJETREMARKS;
}

/**
*
* @return
* The pANCARDSTATUS
*/
public String getPANCARDSTATUS() {
return mPANCARDSTATUS;
}

/**
*
* @param pANCARDSTATUS
* The PANCARD_STATUS
*/
public void setPANCARDSTATUS(String pANCARDSTATUS) {
this.mPANCARDSTATUS = pANCARDSTATUS;
}

/**
*
* @return
* The pINCODE
*/
public String getPINCODE() {
return mPINCODE;
}

/**
*
* @param pINCODE
* The PINCODE
*/
public void setPINCODE(String pINCODE) {
this.mPINCODE = pINCODE;
}

/**
*
* @return
* The pREPAIDINSTRUMENTFLAG
*/
public Boolean getPREPAIDINSTRUMENTFLAG() {
return mPREPAIDINSTRUMENTFLAG;
}

/**
*
* @param pREPAIDINSTRUMENTFLAG
* The PREPAID_INSTRUMENTFLAG
*/
public void setPREPAIDINSTRUMENTFLAG(Boolean pREPAIDINSTRUMENTFLAG) {
this.mPREPAIDINSTRUMENTFLAG = pREPAIDINSTRUMENTFLAG;
}

/**
*
* @return
* The pROOFNUMBER
*/
public String getPROOFNUMBER() {
return mPROOFNUMBER;
}

/**
*
* @param pROOFNUMBER
* The PROOF_NUMBER
*/
public void setPROOFNUMBER(String pROOFNUMBER) {
this.mPROOFNUMBER = pROOFNUMBER;
}

/**
*
* @return
* The sEDNERFNAME
*/
public String getSEDNERFNAME() {
return mSEDNERFNAME;
}

/**
*
* @param sEDNERFNAME
* The SEDNER_FNAME
*/
public void setSEDNERFNAME(String sEDNERFNAME) {
this.mSEDNERFNAME = sEDNERFNAME;
}

/**
*
* @return
* The sEDNERGENDER
*/
public String getSEDNERGENDER() {
return mSEDNERGENDER;
}

/**
*
* @param sEDNERGENDER
* The SEDNER_GENDER
*/
public void setSEDNERGENDER(String sEDNERGENDER) {
this.mSEDNERGENDER = sEDNERGENDER;
}

/**
*
* @return
* The sENDERACTIVATIONDATE
*/
public String getSENDERACTIVATIONDATE() {
return mSENDERACTIVATIONDATE;
}

/**
*
* @param sENDERACTIVATIONDATE
* The SENDER_ACTIVATIONDATE
*/
public void setSENDERACTIVATIONDATE(String sENDERACTIVATIONDATE) {
this.mSENDERACTIVATIONDATE = sENDERACTIVATIONDATE;
}

/**
*
* @return
* The sENDERADDRESS1
*/
public String getSENDERADDRESS1() {
return mSENDERADDRESS1;
}

/**
*
* @param sENDERADDRESS1
* The SENDER_ADDRESS1
*/
public void setSENDERADDRESS1(String sENDERADDRESS1) {
this.mSENDERADDRESS1 = sENDERADDRESS1;
}

/**
*
* @return
* The sENDERADDRESS2
*/
public String getSENDERADDRESS2() {
return mSENDERADDRESS2;
}

/**
*
* @param sENDERADDRESS2
* The SENDER_ADDRESS2
*/
public void setSENDERADDRESS2(String sENDERADDRESS2) {
this.mSENDERADDRESS2 = sENDERADDRESS2;
}

/**
*
* @return
* The sENDERALTMOBILENO
*/
public Long getSENDERALTMOBILENO() {
return mSENDERALTMOBILENO;
}

/**
*
* @param sENDERALTMOBILENO
* The SENDER_ALTMOBILENO
*/
public void setSENDERALTMOBILENO(Long sENDERALTMOBILENO) {
this.mSENDERALTMOBILENO = sENDERALTMOBILENO;
}

/**
*
* @return
* The sENDERAVAILBAL
*/
public Long getSENDERAVAILBAL() {
return mSENDERAVAILBAL;
}

/**
*
* @param sENDERAVAILBAL
* The SENDER_AVAILBAL
*/
public void setSENDERAVAILBAL(Long sENDERAVAILBAL) {
this.mSENDERAVAILBAL = sENDERAVAILBAL;
}

/**
*
* @return
* The sENDERCUSTTYPE
*/
public String getSENDERCUSTTYPE() {
return mSENDERCUSTTYPE;
}

/**
*
* @param sENDERCUSTTYPE
* The SENDER_CUSTTYPE
*/
public void setSENDERCUSTTYPE(String sENDERCUSTTYPE) {
this.mSENDERCUSTTYPE = sENDERCUSTTYPE;
}

/**
*
* @return
* The sENDERDOB
*/
public String getSENDERDOB() {
return mSENDERDOB;
}

/**
*
* @param sENDERDOB
* The SENDER_DOB
*/
public void setSENDERDOB(String sENDERDOB) {
this.mSENDERDOB = sENDERDOB;
}

/**
*
* @return
* The sENDEREMAIL
*/
public String getSENDEREMAIL() {
return mSENDEREMAIL;
}

/**
*
* @param sENDEREMAIL
* The SENDER_EMAIL
*/
public void setSENDEREMAIL(String sENDEREMAIL) {
this.mSENDEREMAIL = sENDEREMAIL;
}

/**
*
* @return
* The sENDERKYCSTATUS
*/
public String getSENDERKYCSTATUS() {
return mSENDERKYCSTATUS;
}

/**
*
* @param sENDERKYCSTATUS
* The SENDER_KYCSTATUS
*/
public void setSENDERKYCSTATUS(String sENDERKYCSTATUS) {
this.mSENDERKYCSTATUS = sENDERKYCSTATUS;
}

/**
*
* @return
* The sENDERKYCTYPE
*/
public String getSENDERKYCTYPE() {
return mSENDERKYCTYPE;
}

/**
*
* @param sENDERKYCTYPE
* The SENDER_KYCTYPE
*/
public void setSENDERKYCTYPE(String sENDERKYCTYPE) {
this.mSENDERKYCTYPE = sENDERKYCTYPE;
}

/**
*
* @return
* The sENDERLNAME
*/
public String getSENDERLNAME() {
return mSENDERLNAME;
}

/**
*
* @param sENDERLNAME
* The SENDER_LNAME
*/
public void setSENDERLNAME(String sENDERLNAME) {
this.mSENDERLNAME = sENDERLNAME;
}

/**
*
* @return
* The sENDERMOBILENO
*/
public Long getSENDERMOBILENO() {
return mSENDERMOBILENO;
}

/**
*
* @param sENDERMOBILENO
* The SENDER_MOBILENO
*/
public void setSENDERMOBILENO(Long sENDERMOBILENO) {
this.mSENDERMOBILENO = sENDERMOBILENO;
}

/**
*
* @return
* The sENDERMONTHLYBAL
*/
public Long getSENDERMONTHLYBAL() {
return mSENDERMONTHLYBAL;
}

/**
*
* @param sENDERMONTHLYBAL
* The SENDER_MONTHLYBAL
*/
public void setSENDERMONTHLYBAL(Long sENDERMONTHLYBAL) {
this.mSENDERMONTHLYBAL = sENDERMONTHLYBAL;
}

/**
*
* @return
* The sENDERREGISTERDATE
*/
public String getSENDERREGISTERDATE() {
return mSENDERREGISTERDATE;
}

/**
*
* @param sENDERREGISTERDATE
* The SENDER_REGISTERDATE
*/
public void setSENDERREGISTERDATE(String sENDERREGISTERDATE) {
this.mSENDERREGISTERDATE = sENDERREGISTERDATE;
}

/**
*
* @return
* The sENDERTITLE
*/
public String getSENDERTITLE() {
return mSENDERTITLE;
}

/**
*
* @param sENDERTITLE
* The SENDER_TITLE
*/
public void setSENDERTITLE(String sENDERTITLE) {
this.mSENDERTITLE = sENDERTITLE;
}

/**
*
* @return
* The sENDERVERIFICATIONCODE
*/
public Boolean getSENDERVERIFICATIONCODE() {
return mSENDERVERIFICATIONCODE;
}

/**
*
* @param sENDERVERIFICATIONCODE
* The SENDER_VERIFICATIONCODE
*/
public void setSENDERVERIFICATIONCODE(Boolean sENDERVERIFICATIONCODE) {
this.mSENDERVERIFICATIONCODE = sENDERVERIFICATIONCODE;
}

/**
*
* @return
* The sTATE
*/
public String getSTATE() {
return mSTATE;
}

/**
*
* @param sTATE
* The STATE
*/
public void setSTATE(String sTATE) {
this.mSTATE = sTATE;
}

}
