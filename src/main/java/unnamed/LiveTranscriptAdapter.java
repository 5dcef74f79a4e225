package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvenex.game.LiveTranscript;
import com.lorvenex.playerActivity.LiveTranscriptActivity;

/**
 * Reads the activity's transcript list directly, so count and items always follow that list.
 */
public class LiveTranscriptAdapter extends BaseAdapter {
    final LiveTranscriptActivity activity;

    public LiveTranscriptAdapter(LiveTranscriptActivity paramLiveTranscriptActivity) {
        this.activity = paramLiveTranscriptActivity;
    }

    public int getCount() {
        return LiveTranscriptActivity.getTranscripts(this.activity).size();
    }

    public Object getItem(int paramInt) {
        return LiveTranscriptActivity.getTranscripts(this.activity).get(paramInt);
    }

    /**
     * The id is just the position, so ids are not stable across insertions.
     */
    public long getItemId(int paramInt) {
        return paramInt;
    }

    /**
     * Inflates a row and attaches a holder only when no view is recycled. A recycled view must
     * carry the holder tag set here, or the cast fails. Every field is set each time so no old
     * text remains from a recycled row.
     */
    public View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        LiveTranscriptViewHolder localLiveTranscriptViewHolder;
        if (paramView == null) {
            paramView = LiveTranscriptActivity.getInflater(this.activity).inflate(2130903049, paramViewGroup, false);
            localLiveTranscriptViewHolder = new LiveTranscriptViewHolder(this.activity, paramView);
            paramView.setTag(localLiveTranscriptViewHolder);
        } else {
            localLiveTranscriptViewHolder = (LiveTranscriptViewHolder) paramView.getTag();
        }
        LiveTranscript localLiveTranscript = (LiveTranscript) LiveTranscriptActivity.getTranscripts(this.activity).get(paramInt);
        localLiveTranscriptViewHolder.teamView.setText(localLiveTranscript.getTeam());
        localLiveTranscriptViewHolder.contentView.setText(localLiveTranscript.getContent());
        localLiveTranscriptViewHolder.timeView.setText(localLiveTranscript.getTime());
        return paramView;
    }
}
