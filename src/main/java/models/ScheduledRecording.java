/*
 * A mutable holder for the single date string of a recording.
 */
package models;

/** One scheduled recording. */
public class ScheduledRecording {
    public String date;

    public ScheduledRecording(String date) {
        this.date = date;
    }
}
