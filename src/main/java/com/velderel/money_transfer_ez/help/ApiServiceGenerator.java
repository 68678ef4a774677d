/*
 * Turns a service interface such as ServiceCallApi into a Retrofit proxy built by the client that
 * ApiService.getApiClient returns, so every generated service shares that client's configuration.
 */
package com.velderel.money_transfer_ez.help;

import com.velderel.services.ApiService;

/**
 * Creates the money-transfer services on the app's one Retrofit client, so they use the same
 * base URL setting, ApiService.BASE_URL.
 */
public class ApiServiceGenerator {

    public static <S> S createService(Class<S> serviceClass) {
        return ApiService.getApiClient().create(serviceClass);
    }
}
