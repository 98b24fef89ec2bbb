/*
 * Holds only an injected ApiService; no request methods are defined on it.
 */
package com.seldelin.welfare.mvp.request;

import com.seldelin.welfare.net.api.ApiService;

import javax.inject.Inject;

public class SessionRequest {
    private final ApiService api;

    @Inject
    public SessionRequest(ApiService apiService) {
        api = apiService;
    }
}
