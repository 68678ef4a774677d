/*
 * Holds a registration response parsed by Gson: a status, a response type id and status id, a
 * message, and the nested RegisterDataDetails under the data key.
 */
package com.velderel.money_transfer_ez.pojo.user_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class  RegisterData{

    /**
     * Expose only takes effect when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; every field here carries it, so all five are read
     * either way.
     */
    @SerializedName("data")
    @Expose
    private RegisterDataDetails data;
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Integer wrappers stay null when a key is absent, unlike int, which would default to zero.
     */
    @SerializedName("response_status_id")
    @Expose
    private Integer responseStatusId;
    @SerializedName("response_type_id")
    @Expose
    private Integer responseTypeId;
    @SerializedName("status")
    @Expose
    private Integer status;
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getResponseTypeId() {
        return responseTypeId;
    }

    public void setResponseTypeId(Integer responseTypeId) {
        this.responseTypeId = responseTypeId;
    }

    public Integer getResponseStatusId() {
        return responseStatusId;
    }

    public void setResponseStatusId(Integer responseStatusId) {
        this.responseStatusId = responseStatusId;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public RegisterDataDetails getData() {
        return data;
    }

    public void setData(RegisterDataDetails data) {
        this.data = data;
    }
}
