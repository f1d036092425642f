/*
 * Stand-in for the JuHe SDK's config reader (not part of this project): readXmlMsg gives the text
 * of the first element of that name in the XML file of that name in the app's assets, or null.
 */
package com.gartavia.utils;

import android.content.Context;
import android.util.Log;

import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class JuHeXmlTools {
    public static String readXmlMsg(Context context, String fileName, String name) {
        try (InputStream in = context.getAssets().open(fileName)) {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName(name);
            return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
        } catch (Exception e) {
            Log.e("JuHeXmlTools", "read " + fileName + " failed: " + e);
            return null;
        }
    }
}
