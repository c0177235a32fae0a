// Stand-in for the Kotlin runtime's Result, of which only the failure holder is used.
package w4;

public final class c_2 {
    public static final class a_2 {
        public final Throwable exception;

        public a_2(Throwable exception) {
            this.exception = exception;
        }
    }
}
