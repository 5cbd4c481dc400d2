package dateformat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/** A date format for one pattern and locale; parsing and printing are handed on to SimpleDateFormat. */
public class DateFormatter {

    public static final Cache cache = new Cache();

    public final DatePrinter printer;
    private final String pattern;
    private final Locale locale;

    private DateFormatter(String pattern, Locale locale) {
        this.pattern = pattern;
        this.locale = locale;
        printer = new DatePrinter(pattern, TimeZone.getDefault(), locale);
    }

    public static DateFormatter getInstance(String pattern) {
        return cache.get(pattern, Locale.getDefault());
    }

    public Date parse(String source) throws ParseException {
        return new SimpleDateFormat(pattern, locale).parse(source);
    }

    /** One formatter per pattern and locale. */
    public static final class Cache {
        private final Map<String, DateFormatter> formatters = new ConcurrentHashMap<>();

        public DateFormatter get(String pattern, Locale locale) {
            return formatters.computeIfAbsent(pattern + '\u0000' + locale, k -> new DateFormatter(pattern, locale));
        }
    }
}
