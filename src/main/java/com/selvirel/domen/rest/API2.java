package com.selvirel.domen.rest;

/**
 * Retrofit service of the openFDA web API, created by Application.
 */
public interface API2 {
}
