/*
 * Appends the calendar's time, formatted with the whole stored pattern.
 */
package dateformat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/** Renders the whole pattern through SimpleDateFormat. */
public class PrinterRule {

    private final String pattern;
    private final Locale locale;

    PrinterRule(String pattern, Locale locale) {
        this.pattern = pattern;
        this.locale = locale;
    }

    public void appendTo(StringBuilder sb, Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        // Copies the calendar's zone, so the text is in the printer's zone and not the device
        // default.
        format.setTimeZone(calendar.getTimeZone());
        sb.append(format.format(calendar.getTime()));
    }
}
