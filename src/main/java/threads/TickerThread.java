/*
 * Runs on its own thread. Each second it formats the current hour and minute and posts the text to
 * timeText through runOnUiThread, because views must be changed on the main thread.
 */
package threads;

import com.evtaza.xciptv.ChannelListActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Shows the time in the channel screen's timeText once a second, until interrupted. */
public class TickerThread extends Thread {

    private final ChannelListActivity activity;

    public TickerThread(ChannelListActivity activity, int variant) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // SimpleDateFormat is not thread-safe, so this thread builds its own.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        try {
            while (!isInterrupted()) {
                String time = format.format(new Date());
                activity.runOnUiThread(() -> activity.timeText.setText(time));
                // An interrupt during the sleep throws and ends run. An interrupt between checks
                // ends the loop at isInterrupted.
                Thread.sleep(1000);
            }
        } catch (InterruptedException stopped) {
        }
    }
}
