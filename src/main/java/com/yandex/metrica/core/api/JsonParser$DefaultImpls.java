package com.yandex.metrica.core.api;

import e5.e_2;

import org.json.JSONObject;

public final class JsonParser$DefaultImpls {
    /**
     * Delegates to the shared Parser default so a JSON parser gets the same null-on-failure
     * behaviour as any parser.
     */
    public static Object parseOrNull(JsonParser parser, JSONObject rawData) {
        e_2.d(rawData, "rawData");
        return Parser$DefaultImpls.parseOrNull(parser, rawData);
    }
}
