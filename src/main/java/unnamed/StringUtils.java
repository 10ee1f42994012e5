package unnamed;

/** The string helper that Interval and SourceLocation end their toString with: the value, then its suffix. */
public final class StringUtils {

    public static String appendIntWithSuffix(StringBuilder sb, int value, char suffix) {
        return sb.append(value).append(suffix).toString();
    }

    public static String appendLongWithSuffix(StringBuilder sb, long value, String suffix) {
        return sb.append(value).append(suffix).toString();
    }
}
