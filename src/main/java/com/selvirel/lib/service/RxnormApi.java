package com.selvirel.lib.service;

/**
 * Retrofit service of the NLM RxNav web API, created by Application.
 */
public interface RxnormApi {
}
