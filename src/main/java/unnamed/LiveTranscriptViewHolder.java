/*
 * Holds the team, content and time TextViews of one transcript row, found once when the row is
 * inflated, so LiveTranscriptAdapter can refill recycled rows without searching the view tree
 * again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.lorvenex.R;
import com.lorvenex.playerActivity.LiveTranscriptActivity;

public class LiveTranscriptViewHolder {
    final LiveTranscriptActivity activity;
    TextView contentView;
    TextView teamView;
    TextView timeView;

    public LiveTranscriptViewHolder(LiveTranscriptActivity activity, View view) {
        this.activity = activity;
        this.teamView = ((TextView) view.findViewById(R.id.team_name));
        this.contentView = ((TextView) view.findViewById(R.id.live_content));
        this.timeView = ((TextView) view.findViewById(R.id.live_time));
    }
}
