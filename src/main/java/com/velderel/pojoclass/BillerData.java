/*
 * The MinLenght key is spelt the same in the annotation and the getter, and it must match the JSON
 * exactly. The int and boolean fields default to 0 and false when their keys are missing, so an
 * absent Ismandatory reads as optional and absent limits read as 0.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One input field of a biller: its label, length limits, mandatory flag and type (TEXT or NUMERIC).
 */
public class BillerData {
    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("MinLenght")
    @Expose
    private int minLenght;

    @SerializedName("MaxLength")
    @Expose
    private int maxLength;

    @SerializedName("Ismandatory")
    @Expose
    private boolean ismandatory;

    @SerializedName("FieldType")
    @Expose
    private String fieldType;

    public String getName() {
        return name;
    }

    public int getMinLenght() {
        return minLenght;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public boolean getIsmandatory() {
        return ismandatory;
    }

    public String getFieldType() {
        return fieldType;
    }
}
