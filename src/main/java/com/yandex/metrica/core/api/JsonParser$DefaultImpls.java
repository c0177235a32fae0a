/*
 * Supplies the default parseOrNull for JSON parsers: it rejects a null rawData, then defers to the
 * generic Parser default.
 */
package com.yandex.metrica.core.api;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class JsonParser$DefaultImpls {
    public static Object parseOrNull(JsonParser parser, JSONObject rawData) {
        Intrinsics.checkNotNullParameter(rawData, "rawData");
        return Parser$DefaultImpls.parseOrNull(parser, rawData);
    }
}
