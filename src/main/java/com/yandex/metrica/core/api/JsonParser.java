/*
 * Specialises the parser contract to inputs that are JSONObject values.
 */
package com.yandex.metrica.core.api;

import org.json.JSONObject;

public interface JsonParser<OUT> extends Parser<JSONObject, OUT> {}
