/*
 * Maps one biller entry within a category from JSON: ids, names, codes, an image URL and two
 * permission flags, each reached through a getter/setter pair. Numbers and flags use boxed Integer
 * and Boolean, so a key missing from the JSON leaves null instead of 0 or false.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubCategoryData {

    @Expose
    @SerializedName("BillercodeCCA")
    private String billerCode_cca;

    @Expose
    @SerializedName("Billerid")
    private Integer billerid;

    @Expose
    @SerializedName("Billername")
    private String billername;

    @Expose
    @SerializedName("Billercode")
    private String billercode;

    @Expose
    @SerializedName("CategoryId")
    private Integer categoryId;

    @Expose
    @SerializedName("Imageurl")
    private String imageurl;

    @Expose
    @SerializedName("Partialallow")
    private Boolean partialallow;

    @Expose
    @SerializedName("Validateallow")
    private Boolean validateallow;

    public String getBillerCode_cca() {
        return billerCode_cca;
    }

    public void setBillerCode_cca(String billerCode_cca) {
        this.billerCode_cca = billerCode_cca;
    }

    public Integer getBillerid() {
        return billerid;
    }

    public void setBillerid(Integer billerid) {
        this.billerid = billerid;
    }

    public String getBillername() {
        return billername;
    }

    public void setBillername(String billername) {
        this.billername = billername;
    }

    public String getBillercode() {
        return billercode;
    }

    public void setBillercode(String billercode) {
        this.billercode = billercode;
    }

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    /**
     * Returns a Boolean that may be null. Using it directly in an if statement unboxes it and
     * throws NullPointerException when the key was absent.
     */
    public Boolean getValidateallow() {
        return validateallow;
    }

    public void setValidateallow(Boolean validateallow) {
        this.validateallow = validateallow;
    }

    public Boolean getPartialallow() {
        return partialallow;
    }

    public void setPartialallow(Boolean partialallow) {
        this.partialallow = partialallow;
    }

    /**
     * Returns null rather than 0 when CategoryId was missing, so any comparison with an int must
     * check for null first.
     */
    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }
}
