package settings;

public class NetworkScanSetting {

    public static final String SKIP_NETWORK_SCAN = "skip_network_scan";

    /** Whether the network scan is skipped. */
    public static boolean isSkipped() {
        return AppSettings.store().getBoolean(SKIP_NETWORK_SCAN, false);
    }
}
