// Stand-in for the Kotlin runtime helper that wraps a throwable as a failed Result.
package androidx.appcompat.widget;

import w4.c_2;

public final class o_2 {
    public static Object a(Throwable exception) {
        return new c_2.a_2(exception);
    }
}
