// Stand-in for the Kotlin runtime's parameter null check, called under its machine-made name.
package e5;

public final class e_2 {
    public static void d(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter " + paramName + " is null");
        }
    }
}
