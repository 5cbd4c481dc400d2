/*
 * Builds the fragment's whole view as one TextView. The TextView shows the host activity's
 * serverName, read once when the view is made. The host must be an ORPlayerMainActivity, or the
 * cast throws ClassCastException.
 */
package home;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evtaza.xciptv.ORPlayerMainActivity;

/** Shows the main screen's serverName. */
public class MainFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        text.setText(((ORPlayerMainActivity) getActivity()).serverName);
        return text;
    }
}
