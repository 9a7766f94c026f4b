package com.obviro.mediation.rest;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.ws.rs.client.Entity;

/**
 * Stand-in for the host platform: posts an entity as JSON to a REST endpoint of an application
 * server. The host's sign-in is not rebuilt: the user, password and sign-in path are not used, and
 * the answer's status code is returned.
 */
public class OWRestCaller {

    private OWRestCaller() {
    }

    public static int executePost(String pDestIP, String pPath, int pPort, boolean pSecure, String pSourceIP,
            String pUser, String pPassword, Entity<?> pEntity, String pAuthPath) throws IOException {
        URL _url = new URL((pSecure ? "https" : "http") + "://" + pDestIP + ":" + pPort + pPath);
        HttpURLConnection _conn = (HttpURLConnection) _url.openConnection();
        try {
            _conn.setRequestMethod("POST");
            _conn.setDoOutput(true);
            _conn.setRequestProperty("Content-Type", String.valueOf(pEntity.getMediaType()));
            byte[] _body = new Gson().toJson(pEntity.getEntity()).getBytes(StandardCharsets.UTF_8);
            OutputStream _out = _conn.getOutputStream();
            try {
                _out.write(_body);
            }
            finally {
                _out.close();
            }
            return _conn.getResponseCode();
        }
        finally {
            _conn.disconnect();
        }
    }
}
