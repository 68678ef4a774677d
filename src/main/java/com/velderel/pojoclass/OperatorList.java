/*
 * Gson target for one operator row. ServiceName and OperatorName are two String keys, each null
 * when the JSON omits it, and only getters expose them.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An operator of a recharge service, as the operator list gives it.
 */
public class OperatorList {
    @SerializedName("ServiceName")
    @Expose
    private String serviceName;

    @SerializedName("OperatorName")
    @Expose
    private String operatorName;

    public String getServiceName() {
        return serviceName;
    }

    public String getOperatorName() {
        return operatorName;
    }
}
