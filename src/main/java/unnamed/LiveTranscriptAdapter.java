/*
 * Feeds the live transcript list from the activity's transcript list, which every call reads
 * afresh, so entries added there appear after notifyDataSetChanged. Rows are inflated once, get a
 * LiveTranscriptViewHolder stored in their tag, and are refilled with team, content and time each
 * time they are reused.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvenex.R;
import com.lorvenex.game.LiveTranscript;
import com.lorvenex.playerActivity.LiveTranscriptActivity;

public class LiveTranscriptAdapter extends BaseAdapter {
    final LiveTranscriptActivity activity;

    public LiveTranscriptAdapter(LiveTranscriptActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return LiveTranscriptActivity.getTranscripts(this.activity).size();
    }

    public Object getItem(int position) {
        return LiveTranscriptActivity.getTranscripts(this.activity).get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        LiveTranscriptViewHolder holder;
        // A null convertView means no recycled row is available, so one is inflated against parent
        // without attaching it, because the list adds the row itself, and its holder is cached in
        // the tag.
        if (convertView == null) {
            convertView = LiveTranscriptActivity.getInflater(this.activity).inflate(R.layout.live_transcript_item, parent, false);
            holder = new LiveTranscriptViewHolder(this.activity, convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was set when it was first inflated.
            holder = (LiveTranscriptViewHolder) convertView.getTag();
        }
        LiveTranscript transcript = LiveTranscriptActivity.getTranscripts(this.activity).get(position);
        holder.teamView.setText(transcript.getTeam());
        holder.contentView.setText(transcript.getContent());
        holder.timeView.setText(transcript.getTime());
        return convertView;
    }
}
