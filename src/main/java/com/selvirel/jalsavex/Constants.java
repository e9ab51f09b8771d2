/*
 * Shared constants: JSON key names, the HTTP timeout in seconds used by Application, the FDA base
 * address, a page field name and a policy link.
 */
package com.selvirel.jalsavex;

public interface
Constants {
    public  static final String[]JSONKey=new String[]{
            "id",
            "ndc11",
            "name",
            "labeler",
            "imageUrl"

    };

    public static final long KEY_TIMEOUT=60L;
    public static final String ENDPOINT_FDA_GOV = "https://api.fda.gov/";
    public static final  String FIELD_PAGE="rPage";
    public static final String URL_PRIVACY_POLICY="https://app-docs.example/privacy_policy.html";
    }
