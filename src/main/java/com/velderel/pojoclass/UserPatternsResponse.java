/*
 * Gson target for the pattern list. StatusCode and Message give the outcome, and Data holds
 * SchemeDetails rows, each pairing a PatternID with a Name.
 */
package com.velderel.pojoclass;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of UserPatterns: the schemes (patterns) offered for a user type. StatusCode "0" means an error.
 */
public class UserPatternsResponse {
    @SerializedName("StatusCode")
    @Expose
    private String statusCode;

    @SerializedName("Message")
    @Expose
    private String message;

    @SerializedName("Data")
    @Expose
    private List<SchemeDetails> data;

    public String getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public List<SchemeDetails> getData() {
        return data;
    }

    /**
     * Static nested, so Gson can build rows on its own. PatternID is kept as a String, so the id
     * passes on exactly as received, with no numeric conversion.
     */
    public static class SchemeDetails {
        @SerializedName("PatternID")
        @Expose
        private String patternID;

        @SerializedName("Name")
        @Expose
        private String name;

        public String getPatternID() {
            return patternID;
        }

        public String getName() {
            return name;
        }
    }
}
