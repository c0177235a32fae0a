/*
 * Default parseOrNull calls parser.parse and yields null instead of throwing when parsing fails.
 */
package com.yandex.metrica.core.api;

import kotlin.Result;
import kotlin.ResultKt;

public final class Parser$DefaultImpls {
    public static Object parseOrNull(Parser parser, Object obj) {
        Object result;
        try {
            result = parser.parse(obj);
        } catch (Throwable throwable) {
            // wrap the error as a failure result
            result = ResultKt.createFailure(throwable);
        }
        // Failures, including the one built in the catch, become null; any other value is returned
        // unchanged.
        if (result instanceof Result.Failure) {
            return null;
        }
        return result;
    }
}
