// Stand-in for the compiler's string-concatenation helper, called under its machine-made name.
package c2;

public final class g_2 {
    public static String b(StringBuilder builder, String value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
