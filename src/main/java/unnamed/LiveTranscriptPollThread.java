package unnamed;

import android.os.Message;

import com.lorvenex.playerActivity.LiveTranscriptActivity;

/**
 * Posts a what == 0 message every 5000 ms until it is interrupted, which the activity does when it
 * is destroyed.
 */
public class LiveTranscriptPollThread extends Thread {
    final LiveTranscriptActivity activity;

    public LiveTranscriptPollThread(LiveTranscriptActivity paramLiveTranscriptActivity) {
        this.activity = paramLiveTranscriptActivity;
    }

    public void run() {
        super.run();
        while (true) {
            // A fresh message is obtained each round because a sent message cannot be reused.
            Message localMessage = LiveTranscriptActivity.getHelper(this.activity).obtainMessage();
            localMessage.what = 0;
            LiveTranscriptActivity.getHelper(this.activity).sendMessage(localMessage);
            try {
                sleep(5000L);
            } catch (InterruptedException localInterruptedException) {
                return;
            }
        }
    }
}
