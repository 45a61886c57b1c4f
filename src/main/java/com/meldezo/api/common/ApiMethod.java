package com.meldezo.api.common;

/**
 * The .NET back end: the base of its api/... actions (old layer and Retrofit), of the chat hub
 * (signalr/...) and of chat media paths.
 */
public class ApiMethod {

    public static final String API_URL = "http://upload.example/";
}
