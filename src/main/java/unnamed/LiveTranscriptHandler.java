/*
 * For each message with what == 0, appends a fixed welcome entry stamped with the activity's
 * current time, refreshes the list and, if auto-scroll is on, moves to the end; other what values
 * are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.lorvenex.game.LiveTranscript;
import com.lorvenex.playerActivity.LiveTranscriptActivity;

public class LiveTranscriptHandler extends Handler {
    final LiveTranscriptActivity activity;

    public LiveTranscriptHandler(LiveTranscriptActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (0 == msg.what) {
            LiveTranscriptActivity.getTranscripts(this.activity).add(new LiveTranscript("管理员", "欢迎使用星河文字直播！",
                    LiveTranscriptActivity.getCurrentTime(this.activity)));
            LiveTranscriptActivity.getAdapter(this.activity).notifyDataSetChanged();
            // Selecting count - 1 shows the last row: with 3 entries after the append, row 2 is
            // selected.
            if (LiveTranscriptActivity.isAutoScroll(this.activity))
                LiveTranscriptActivity.getListView(this.activity).setSelection(LiveTranscriptActivity.getAdapter(this.activity).getCount() - 1);
        }
    }
}
