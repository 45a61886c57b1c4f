/*
 * Sends one file to a URL as a multipart/form-data POST with a single part and reduces the outcome
 * to SUCCESS or FAILURE. uploadFile writes the part header, streams the file in 1 KB chunks,
 * writes the closing boundary and then reads only the response status. Any IOException, including
 * a file that cannot be opened, yields FAILURE, and the connection is disconnected on every path.
 */
package com.meldezo.utils;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

/**
 * Uploads one file as a multipart form to the image server.
 */
public class UploadUtils {

    /**
     * Ten seconds, used both for connecting and for waiting on each read.
     */
    private static final int TIME_OUT = 10 * 1000;
    public static final String SUCCESS = "1";
    public static final String FAILURE = "0";

    /**
     * Posts the file as the form field "file"; SUCCESS when the server answers 200, FAILURE
     * otherwise or when the file cannot be read or sent.
     */
    public static String uploadFile(File file, String requestURL) {
        // A random UUID as boundary is very unlikely to appear inside the file's bytes, where it
        // would end the part early.
        String boundary = UUID.randomUUID().toString();
        String lineEnd = "\r\n";
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(requestURL).openConnection();
            conn.setReadTimeout(TIME_OUT);
            conn.setConnectTimeout(TIME_OUT);
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "utf-8");
            conn.setRequestProperty("Connection", "keep-alive");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            // Opening boundary, then the field and file names, then the content type, then the
            // blank line that separates the headers from the file bytes.
            out.write(("--" + boundary + lineEnd
                    + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + lineEnd
                    + "Content-Type: application/octet-stream; charset=utf-8" + lineEnd + lineEnd).getBytes("UTF-8"));
            InputStream in = new FileInputStream(file);
            try {
                byte[] bytes = new byte[1024];
                int len;
                while ((len = in.read(bytes)) != -1) {
                    out.write(bytes, 0, len);
                }
            } finally {
                // The file is closed even when writing to the connection fails partway.
                in.close();
            }
            // The CRLF ends the file bytes, and the "--" after the boundary marks the last part.
            out.write((lineEnd + "--" + boundary + "--" + lineEnd).getBytes("UTF-8"));
            out.flush();
            out.close();
            // Only status 200 counts; 201 or 204, for example, also give FAILURE.
            return conn.getResponseCode() == HttpURLConnection.HTTP_OK ? SUCCESS : FAILURE;
        } catch (IOException e) {
            e.printStackTrace();
            return FAILURE;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
