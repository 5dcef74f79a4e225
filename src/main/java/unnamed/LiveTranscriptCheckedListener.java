/*
 * Copies the checked state of a toggle straight into the activity's auto-scroll flag, which
 * LiveTranscriptHandler reads to decide whether to jump to the newest entry.
 */
package unnamed;

import android.widget.CompoundButton;

import com.lorvenex.playerActivity.LiveTranscriptActivity;

public class LiveTranscriptCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LiveTranscriptActivity activity;

    public LiveTranscriptCheckedListener(LiveTranscriptActivity activity) {
        this.activity = activity;
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        LiveTranscriptActivity.setAutoScroll(this.activity, isChecked);
    }
}
