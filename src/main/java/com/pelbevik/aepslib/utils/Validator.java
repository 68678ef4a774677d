/*
 * Static input checks for forms, each returning false on null input or on any exception rather
 * than throwing. Exceptions are only printed.
 */
package com.pelbevik.aepslib.utils;

public class Validator {
    public static boolean commonValidate(String data) {
        boolean result = false;
        if (data != null) {
            try {
                if (data.length() > 0)
                    result = true;
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return result;
    }

    public static boolean amountValidate(String data) {
        boolean result = false;
        if (data != null) {
            try {
                // Both bounds are strict: "11" and "9999" pass, "10" and "10000" fail. Non-numeric
                // text such as "12a" throws NumberFormatException, which is caught and gives
                // false.
                if (data.length() > 0 && Integer.parseInt(data) > 10 && Integer.parseInt(data) < 10000) {
                    result = true;

                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return result;
    }

    public static boolean mobileValidate(String mobile) {
        boolean result = false;
        if (mobile != null) {
            try {
                // Only the length and the first character are checked. The first character must be
                // 6, 7, 8 or 9, and the other nine characters are not inspected.
                if (mobile.length() == 10) {
                    if (mobile.startsWith("9") || mobile.startsWith("8") || mobile.startsWith("7") || mobile.startsWith("6"))

                        result = true;
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }
        return result;
    }

    /* validate aadhaar number */
    public static boolean aadhaarValidate(String aadhaarNo) {
        boolean status;
        try {
            // Any exception from the check, including one caused by null or malformed input, is
            // turned into false below.
            status = VerhoeffAlgorithm.validateVerhoeff(aadhaarNo);
        } catch (Exception e) {
            status = false;
            e.printStackTrace();
        }
        return status;
    }
}
