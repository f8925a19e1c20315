/*
 * Writes a multipart/form-data request body to an HttpURLConnection. The constructor configures
 * the connection and opens its output stream. Callers then add any number of form fields and file
 * parts, and call finish once to write the closing boundary and close the stream. Text goes
 * through a UTF-8 PrintWriter while file bytes go straight to the raw stream, so each method
 * flushes the writer before the raw bytes follow. Reading the response is left to the caller.
 */
package com.altenor.company.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;

/**
 * 专门用上传文件的
 */
public class MultipartUploader {
    private String charset = "utf-8";
    private HttpURLConnection connection;
    private PrintWriter writer;
    private OutputStream outputStream;
    private final String boundary;

    public MultipartUploader(HttpURLConnection conn) throws IOException {
        // Produces "===<millis>===". The same string marks every part, so it must not occur inside
        // any field value or file.
        boundary = "===" + System.currentTimeMillis() + "===";
        connection = conn;
        connection.setUseCaches(false);
        connection.setDoOutput(true);
        connection.setDoInput(true);
        // Request properties can only be set before the connection opens. getOutputStream below
        // opens it, so this order is required.
        connection.setRequestProperty("Content-Type",
                "multipart/form-data; boundary=" + boundary);
        outputStream = connection.getOutputStream();
        // Auto-flush only acts on println, printf and format, not append, which is why every
        // method flushes the writer explicitly.
        writer = new PrintWriter(new OutputStreamWriter(outputStream, charset),
                true);
    }

    public void finish() {
        writer.append("\r\n").flush();
        writer.append("--" + boundary + "--").append("\r\n");
        // Closing the writer also closes the connection's output stream, so nothing can be added
        // after finish.
        writer.close();
    }

    public void addFilePart(String fieldName, File uploadFile, String mime)
            throws IOException {
        String fileName = uploadFile.getName();
        writer.append("--" + boundary).append("\r\n");
        writer.append(
                "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\""
                        + fileName + "\"").append("\r\n");
        writer.append("Content-Type: " + mime).append("\r\n");
        writer.append("\r\n");
        // This flush makes the part headers reach the stream before the file bytes, which bypass
        // the writer. Without it, the bytes could come before the headers.
        writer.flush();

        FileInputStream inputStream = new FileInputStream(uploadFile);
        try {
            byte[] buffer = new byte[4096];
            int bytesRead = -1;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
        } finally {
            // The file is closed even when a read or write fails; the IOException still reaches
            // the caller.
            inputStream.close();
        }
        // The CRLF ends the file data before the next boundary line.
        writer.append("\r\n");
        writer.flush();
    }

    public void addFormField(String name, String value) {
        writer.append("--" + boundary).append("\r\n");
        writer.append("Content-Disposition: form-data; name=\"" + name + "\"")
                .append("\r\n");
        writer.append("\r\n");
        // value is written as UTF-8 text followed by CRLF, and the part is flushed at once.
        writer.append(value).append("\r\n");
        writer.flush();
    }
}
