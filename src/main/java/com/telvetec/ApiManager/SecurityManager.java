/*
 * Produces the hex digests the app attaches to server requests: a per-request HMAC-SHA1 signature
 * and a password hash, both through one eagerly created singleton. getAppSignature reads the
 * stored secret_key preference and the current UTC second. It builds a signing key with two
 * SHA-256 passes, then signs the post data with hmacSha1Digest. encriptPassword chains md5 and
 * getSHA256, so the server receives only the SHA-256 of the MD5 hex text.
 */
package com.telvetec.ApiManager;

import com.telvetec.utils.SharePref;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * This class builds the app's request signatures and password hashes
 */
public class SecurityManager {


    private static final SecurityManager ourInstance = new SecurityManager();

    public static SecurityManager getInstance() {
        return ourInstance;
    }

    private SecurityManager() {

    }

    //signature: HMAC-SHA1 of the post data, keyed with SHA-256 of the hashed gmt timestamp and stored secret key
    public String getAppSignature(String postdata) {
        // The key changes every second: the seconds count as text is hashed to hex SHA-256, joined
        // with the stored secret, and hashed again. The server must use the same second, so clock
        // skew or a call that crosses a second boundary gives a different signature.
        String signingKey = getSHA256(getSHA256(getcurrentgmttimestamp() + "") + SharePref.getSharePrefStringValue("secret_key"));
        return getInstance().hmacSha1Digest(signingKey, postdata);
    }

    //get current gmt timestamp in seconds
    public long getcurrentgmttimestamp() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Epoch millis do not depend on the Calendar's zone, and integer division truncates, e.g.
        // 1500000999 ms gives 1500000 s.
        long seconds = calendar.getTimeInMillis() / 1000;
        return seconds;
    }

    public static String getSHA256(String inputString) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(inputString.getBytes("UTF-8"));
            StringBuffer hexString = new StringBuffer();

            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                // Pads single-digit bytes so that every byte gives two characters, e.g. 0x0a
                // becomes 0a rather than a. This keeps the result at 64 characters.
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            return hexString.toString();
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public String hmacSha1Digest(String keys, String datas) {
        String signature = null;
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            // getBytes here uses the platform default charset, while getSHA256 uses UTF-8. Any
            // failure leaves the result null, and the caller receives that null as the signature.
            SecretKeySpec secret = new SecretKeySpec(keys.getBytes(), "HmacSHA1");
            mac.init(secret);
            byte[] digest = mac.doFinal(datas.getBytes());
            signature = byteArrayToHexString(digest);
        } catch (Exception exception) {
            // signature stays null on failure
        }
        return signature;
    }

    public static String byteArrayToHexString(byte[] b) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < b.length; ++i) {
            if ((b[i] & 0xFF) < 0x10)
                sb.append("0");
            sb.append(Long.toString(b[i] & 0xFF, 16));
        }
        return sb.toString();
    }

    /**
     * this method gives the hashed password (SHA-256 of its md5 hash)
     */
    public String encriptPassword(String password) {
        // md5 returns null only when MD5 is unavailable; getSHA256 then hits a
        // NullPointerException and rethrows it wrapped in a RuntimeException.
        return getSHA256(md5(password));
    }

    public String md5(String pass) {

        // this method gives the md5 hash of the string in hex

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.reset();
            md.update(pass.getBytes());
            byte[] mdbytes = md.digest();


            //convert the byte to hex format
            StringBuilder sb = new StringBuilder(mdbytes.length << 1);
            for (int i = 0; i < mdbytes.length; i++) {
                sb.append(Character.forDigit((mdbytes[i] & 0xf0) >> 4, 16));
                sb.append(Character.forDigit(mdbytes[i] & 0xf, 16));
            }
            return sb.toString();

        } catch (NoSuchAlgorithmException e) {

            e.printStackTrace();
        }


        return null;
    }


    public String getValidatedResponse(String response) {
        return response;
    }

    public void getHeaders() {

    }


}
