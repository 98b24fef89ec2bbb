/*
 * Builds a Country object from the app's raw "city" resource. The whole file is read into one
 * string, and Gson then maps that JSON onto Country. If reading fails, the text becomes empty, and
 * Gson returns null for empty input.
 */
package com.seldelin.welfare.util;

import android.content.Context;

import com.seldelin.welfare.R;
import com.seldelin.welfare.mvp.bean.Country;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public class CityLoader {

    public static Country loadCountry(Context context) {
        return new com.google.gson.Gson().fromJson(readCityFile(context), Country.class);
    }

    private static String readCityFile(Context context) {
        // Try-with-resources closes the raw stream, which also releases the reader that readLines
        // wraps around it. That reader is never closed on its own.
        try (InputStream rawResource = context.getResources().openRawResource(R.raw.city)) {
            return readLines(rawResource);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 分行读取
     *
     * @param inputStream
     * @throws Exception
     */
    private static String readLines(InputStream inputStream) throws Exception {
        InputStreamReader in = new InputStreamReader(inputStream);
        BufferedReader reader = new BufferedReader(in);
        StringBuffer buffer = new StringBuffer("");
        String str;
        // Each line gets a "\n" after it, the last line included, so the original line endings are
        // replaced.
        while ((str = reader.readLine()) != null) {
            buffer.append(str);
            buffer.append("\n");
        }
        return buffer.toString();
    }

}
