/*
 * Formats a date by setting a Calendar in its stored zone and locale and letting each rule append
 * to one buffer.
 */
package dateformat;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Prints dates in its time zone and locale, rule by rule. */
public class DatePrinter {

    public final TimeZone timeZone;
    public final Locale locale;
    public final int maxLengthEstimate;
    public final PrinterRule[] rules;

    DatePrinter(String pattern, TimeZone timeZone, Locale locale) {
        this.timeZone = timeZone;
        this.locale = locale;
        // A starting buffer size only; longer output still fits, because StringBuilder grows.
        maxLengthEstimate = pattern.length() + 16;
        rules = new PrinterRule[]{new PrinterRule(pattern, locale)};
    }

    public String format(Date date) {
        // A new Calendar is made on each call, so calls to format share no mutable state.
        Calendar calendar = Calendar.getInstance(timeZone, locale);
        calendar.setTime(date);
        StringBuilder sb = new StringBuilder(maxLengthEstimate);
        for (PrinterRule rule : rules) {
            rule.appendTo(sb, calendar);
        }
        return sb.toString();
    }
}
