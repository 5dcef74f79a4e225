package unnamed;

import android.view.View;
import android.widget.TextView;

import com.lorvenex.playerActivity.LiveTranscriptActivity;

/**
 * Holds team, content and time views for one transcript row; it keeps the activity field but never
 * reads it.
 */
public class LiveTranscriptViewHolder {
    final LiveTranscriptActivity activity;
    TextView contentView;
    TextView teamView;
    TextView timeView;

    public LiveTranscriptViewHolder(LiveTranscriptActivity paramLiveTranscriptActivity, View paramView) {
        this.activity = paramLiveTranscriptActivity;
        this.teamView = ((TextView) paramView.findViewById(2131099697));
        this.contentView = ((TextView) paramView.findViewById(2131099701));
        this.timeView = ((TextView) paramView.findViewById(2131099702));
    }
}
