/*
 * Holds a bundled PEM certificate and a Runnable that wakes one thread blocked in the inherited
 * tryLock about three seconds after it starts. get substitutes the bundled certificate when the
 * caller passes none, and returns an empty string in every case. Running this on a background
 * thread while another thread waits in tryLock bounds that wait to roughly three seconds, provided
 * the wait begins before the delay ends.
 */
package com.qy.engine.util.helper;

import android.content.Context;
import android.text.TextUtils;

/**
 * 安卓10 唯一码
 */
public class OaidHelper2 extends Helper implements Runnable{

    public static final String TAG = "ZeOaid";

    private boolean isCertInit = false;
    public boolean isSDKLogOn = true;
    private String oaid = "";


    /***
     * Mdid 证书
     */
    private String oaidPermStr = "-----BEGIN CERTIFICATE-----\n" +
            "MIIFkDCCA3igAwIBAgICZf8wDQYJKoZIhvcNAQELBQAwgYAxCzAJBgNVBAYTAkNO\n" +
            "MRAwDgYDVQQIDAdCZWlqaW5nMQwwCgYDVQQKDANNU0ExETAPBgNVBAsMCE9BSURf\n" +
            "U0RLMR4wHAYDVQQDDBVjb20uYnVuLm1paXRtZGlkLnNpZ24xHjAcBgkqhkiG9w0B\n" +
            "CQEWD21zYUBjYWljdC5hYy5jbjAeFw0yMzA3MzAxNTU5MzNaFw0yNDA3MzAxNTU5\n" +
            "MzNaMIGCMQswCQYDVQQGEwJDTjEQMA4GA1UECAwHQmVpamluZzEQMA4GA1UEBwwH\n" +
            "QmVpamluZzEVMBMGA1UECgwMZ3VhbnlpbmcyMDIwMRYwFAYDVQQDDA1neS5jb20u\n" +
            "ZDg4cXlrMSAwHgYJKoZIhvcNAQkBFhEyNDQwMDcxMzE0QHFxLmNvbTCCAiIwDQYJ\n" +
            "KoZIhvcNAQEBBQADggIPADCCAgoCggIBALIYL1PcZbgFKy+dU2pvz4eWeMkBC9M9\n" +
            "3sfXebV/3jm5SxRhgxppm4gJiNvip59lTJCDLEFRNh8E5OkTtxx1w2hmAKnTlFOe\n" +
            "DfTO+RzimNrAkiQ14gLY0aU3tGq47gpr/TotK6rk35t8vvwTQzBkCKejFKzB//I1\n" +
            "jlHUsnZvcjsGdbutVJvspsHRDjPkqa4nTiE9WXsG1J19We+dFVMENGb9wyDK6kSX\n" +
            "4IIZbwdR6PM8d0d4dErWvHt+7BAj7mOAyYNhE1dkPgCYnS8KW6tBHlq83bE67EHw\n" +
            "du0H6VCK2w2dAK9hjVenizsW1+ZPonMM1D/+9GBfFis5pUV+hj+6Cs75J9m2p6P6\n" +
            "Z0pHcqA5oADvm3zNwl8zpYats8mXfEdzZuEPiQbBGRMBwcntZA4itbPzkI8J8ihi\n" +
            "HydmUGWwI1qYkmHo+XacC2ad8y0O5hkmj/ZAron8oW3LCxgh6RTp+JGwlpq6cF/m\n" +
            "wP0jFu8lxFEH4dEKzJIpgSDzPteWH3R8eKZ9SBPQa3jj+j6fM+HsKr0DLp1a0zFg\n" +
            "XHvxnV6lqk4l1Q2llYgRPzBAeuImZsnXxOWJ0ZEBbzmRbaRrZyvi7oR3rwlBr6c3\n" +
            "6RtLR0N6684EY6yKqoLLlp4DSjPzwdFZYiBrTY8tNlsSzg91is3MdYIhKOeTfgqn\n" +
            "DDFglSfpmnLXAgMBAAGjEDAOMAwGA1UdEwEB/wQCMAAwDQYJKoZIhvcNAQELBQAD\n" +
            "ggIBAA1YhVp7+iz8ZeVZOUw42FKe3UApJ8aGCpCyNKi2Kox/AOl/QzCSl2sOZHfB\n" +
            "u/edetlAl9CPY7wa9R5XUYYOouVbeUiDHTesbGFrH6oBFnT5x/rrf3yr83onlx6R\n" +
            "RapF0yczplyRQ0UKE9ivqKbPUl+xCdkbkX7kiUoY7o4bEUOs46jzwhXSOx4Z2VTK\n" +
            "PhAVTpO7KwORm/BJmlebSBIV50k2YX58XG5nvay7facPN4M6vc/y42K3WHNj0mXC\n" +
            "j56Twws95qQ/XhhabifOkH7zHuqcZGvC3xemiwkVBDU86fdIDelMFd3i+YPrntxa\n" +
            "VQh7bOeH6eR03CqjncqAfK608rw5HKve5YyRxYE/i2JgJaG97ztsZ0KL39WrZix4\n" +
            "kDuztERBFKk4UnB7k7c0+lkol/o8kXh3bzxhzlmhIQHiERdFllkwnWYOyYpBsKHx\n" +
            "3aEIWl5XtxUNSqwWQKNFzmb7Tadl6oAWj7NJF5nmwH333+ZZx47KRJKGgBvPvOrp\n" +
            "KmhTcYfvL9PJn3K7Kd2hkgcKr3TRtpQIZVPCHjAJNR+0RZBX13kSJ1jUbPqL8bDJ\n" +
            "W91vGmQ4YMUoSzwMxcNgdTO/TzpTGy3853UBimaL69RXPuVpiLslXPzjcM7gmtU3\n" +
            "5wXofnjPKYqHTp0LaCsUBXWB7YoNN1CfG3DLu151SSPkzYsz\n" +
            "-----END CERTIFICATE-----\n";

    public String get(Context context, String oaidCertStr) {
        // Null and empty input both select the bundled certificate, since TextUtils.isEmpty treats
        // them alike.
        if (TextUtils.isEmpty(oaidCertStr)) {
            oaidCertStr = oaidPermStr;
        }
        return "";
    }

    @Override
    public void run() {
        try {
            // Fixed three-second delay before releasing the waiter. An interrupt ends the sleep
            // early, and the code still falls through to the release.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // If no thread is waiting on the monitor yet, this notify is dropped, and a later tryLock
        // call is not woken by it.
        tryRelease();
    }
}
