/*
 * STAND-IN for the fingerprint RD (registered device) service that a phone reaches for an AEPS
 * transaction. No device is here: capture() answers what a device answers after a finger scan, a PID
 * block with success and a fresh random sample, so that the AEPS screens can run.
 */
package rdservice;

import android.util.Base64;

import java.security.SecureRandom;

public class RdService {
    public static String capture() {
        byte[] sample = new byte[32];
        new SecureRandom().nextBytes(sample);
        return "<PidData><Resp errCode=\"0\" errInfo=\"Capture Success\" fCount=\"1\"/><Data type=\"X\">"
                + Base64.encodeToString(sample, Base64.NO_WRAP) + "</Data></PidData>";
    }
}
