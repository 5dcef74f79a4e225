package unnamed;

import android.os.Message;

import com.lorvenex.playerActivity.LiveTranscriptActivity;

/**
 * Posts a what == 0 message every 5000 ms until it is interrupted, which the activity does when it
 * is destroyed.
 */
public class LiveTranscriptPollThread extends Thread {
    final LiveTranscriptActivity activity;

    public LiveTranscriptPollThread(LiveTranscriptActivity activity) {
        this.activity = activity;
    }

    public void run() {
        super.run();
        while (true) {
            // A fresh message is obtained each round because a sent message cannot be reused.
            Message message = LiveTranscriptActivity.getHandler(this.activity).obtainMessage();
            message.what = 0;
            LiveTranscriptActivity.getHandler(this.activity).sendMessage(message);
            try {
                sleep(5000L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
