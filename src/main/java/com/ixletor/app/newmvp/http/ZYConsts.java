package com.ixletor.app.newmvp.http;

/**
 * Hosts of the app's API.
 */
public class ZYConsts {
    public static final String API_URL = "https://api.example";
}
