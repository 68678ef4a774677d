/*
 * Carries one commission and service-charge entry that Gson fills from a JSON object, using the
 * keys given in the SerializedName annotations, such as CommPer and ServiceChargeVal. It has no
 * logic beyond plain getters and setters, so each value is exactly what the JSON held.
 */
package com.velderel.money_transfer_ez.pojo.splitecommission;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class  CommisionResData{

        /**
         * Gson matches the JSON key in the annotation, not the field name, so renaming an
         * m-prefixed field is harmless but changing an annotation string breaks the mapping.
         */
        @SerializedName("CommPer")
        private Double mCommPer;
        @SerializedName("CommVal")
        private Double mCommVal;
        @SerializedName("ImageUrl")
        private String mImageUrl;
        @SerializedName("OperatorName")
        private String mOperatorName;
        @SerializedName("ServiceChargePer")
        private Double mServiceChargePer;
        @SerializedName("ServiceChargeVal")
        private Double mServiceChargeVal;
        @SerializedName("ServiceName")
        private String mServiceName;

        /**
         * Amounts are boxed Double, so a key missing from the JSON yields null here, and unboxing
         * that into a double throws NullPointerException.
         */
        public Double getCommPer() {
            return mCommPer;
        }

        public void setCommPer(Double commPer) {
            mCommPer = commPer;
        }

        public Double getCommVal() {
            return mCommVal;
        }

        public void setCommVal(Double commVal) {
            mCommVal = commVal;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public String getOperatorName() {
            return mOperatorName;
        }

        public void setOperatorName(String operatorName) {
            mOperatorName = operatorName;
        }

        public Double getServiceChargePer() {
            return mServiceChargePer;
        }

        public void setServiceChargePer(Double serviceChargePer) {
            mServiceChargePer = serviceChargePer;
        }

        public Double getServiceChargeVal() {
            return mServiceChargeVal;
        }

        public void setServiceChargeVal(Double serviceChargeVal) {
            mServiceChargeVal = serviceChargeVal;
        }

        public String getServiceName() {
            return mServiceName;
        }

        public void setServiceName(String serviceName) {
            mServiceName = serviceName;
        }

    }
