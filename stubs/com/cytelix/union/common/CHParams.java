/*
 * Stand-in for the AE union SDK's CHParams (not part of this project): the channel's parameters,
 * read from assets/ae_channel.properties.
 */
package com.cytelix.union.common;

import java.io.InputStream;
import java.util.Properties;

public class CHParams {
    private static Properties params;

    public static synchronized String getParams(String key) {
        if (params == null) {
            params = new Properties();
            try (InputStream in = AESession.application.getAssets().open("ae_channel.properties")) {
                params.load(in);
            } catch (Exception e) {
                AEHelper.uploadLog("CHParams: " + e);
            }
        }
        return params.getProperty(key);
    }
}
