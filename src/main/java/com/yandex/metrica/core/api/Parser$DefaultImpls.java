package com.yandex.metrica.core.api;

import androidx.appcompat.widget.o_2;

import w4.c_2;

public final class Parser$DefaultImpls {
    public static Object parseOrNull(Parser parser, Object obj) {
        Object result;
        try {
            result = parser.parse(obj);
        } catch (Throwable th2) {
            // wrap the error as a failure result
            result = o_2.a(th2);
        }
        // Any exception from parse, including non-Exception throwables, comes back as null, so
        // callers cannot tell failure from a parser returning null.
        if (result instanceof c_2.a_2) {
            return null;
        }
        return result;
    }
}
