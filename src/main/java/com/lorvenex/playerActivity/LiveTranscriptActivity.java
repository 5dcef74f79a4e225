/*
 * Shows a live text commentary screen. onCreate sets the layout, and initViews finds the views,
 * seeds the transcript list with one welcome entry stamped with the current time, binds a
 * LiveTranscriptAdapter to the list and then starts a LiveTranscriptPollThread, which onDestroy
 * interrupts. The handler, adapter, check-box listener and poll thread are each built with this
 * activity. They reach its list view, entries, inflater, adapter, handler, auto-scroll flag and
 * current time through the static accessors, all of which are filled in during initViews.
 */
package com.lorvenex.playerActivity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvenex.R;
import com.lorvenex.game.LiveTranscript;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;

import unnamed.LiveTranscriptAdapter;
import unnamed.LiveTranscriptCheckedListener;
import unnamed.LiveTranscriptHandler;
import unnamed.LiveTranscriptPollThread;

/**
 * 文字直播界面
 */
public class LiveTranscriptActivity extends Activity {
    /**
     * The list view, transcript list, inflater, adapter and handler are exposed through static
     * accessors so helper classes outside this package can reach them.
     */
    private ListView listView;
    private CheckBox checkBox;
    private LiveTranscriptHandler handler;
    private LinkedList<LiveTranscript> transcripts;
    private LayoutInflater inflater;
    private LiveTranscriptAdapter adapter;
    private TextView titleView;
    /**
     * Starts true; only the static isAutoScroll and setAutoScroll accessors read or change it.
     */
    private boolean autoScroll = true;
    private TextView timeView;
    private LiveTranscriptPollThread pollThread;

    public static ListView getListView(LiveTranscriptActivity activity) {
        return activity.listView;
    }

    public static LinkedList<LiveTranscript> getTranscripts(LiveTranscriptActivity activity) {
        return activity.transcripts;
    }

    public static LayoutInflater getInflater(LiveTranscriptActivity activity) {
        return activity.inflater;
    }

    public static LiveTranscriptAdapter getAdapter(LiveTranscriptActivity activity) {
        return activity.adapter;
    }

    public static LiveTranscriptHandler getHandler(LiveTranscriptActivity activity) {
        return activity.handler;
    }

    public static void setAutoScroll(LiveTranscriptActivity activity, boolean autoScroll) {
        activity.autoScroll = autoScroll;
    }

    public static boolean isAutoScroll(LiveTranscriptActivity activity) {
        return activity.autoScroll;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.livetranscript);
        initViews();
    }

    private void initViews() {
        inflater = LayoutInflater.from(this);
        handler = new LiveTranscriptHandler(this);
        titleView = (TextView) findViewById(R.id.live_transcript_text_title);
        timeView = (TextView) findViewById(R.id.live_transcript_text_time);
        checkBox = (CheckBox) findViewById(R.id.live_transcript_checkbox);
        checkBox.setOnCheckedChangeListener(new LiveTranscriptCheckedListener(this));
        listView = (ListView) findViewById(R.id.live_transcript_list);
        // A null divider plus a zero divider height draws the entries with no separator lines or
        // gaps between them.
        listView.setDivider(null);
        listView.setDividerHeight(0);
        transcripts = new LinkedList<LiveTranscript>();
        // The welcome entry gives the list one row before any poll runs; its time comes from
        // formatTime, for example 09:30.
        LiveTranscript transcript = new LiveTranscript("管理员", "欢迎使用直播时刻文字直播！", formatTime());
        transcripts.add(transcript);
        adapter = new LiveTranscriptAdapter(this);
        listView.setAdapter(adapter);
        // Refreshes the list once so the seeded entry is drawn right after binding.
        adapter.notifyDataSetChanged();
        // The poll thread is started last, once the list, adapter and handler all exist; onDestroy
        // stops it.
        pollThread = new LiveTranscriptPollThread(this);
        pollThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupting is the only stop signal the poll thread gets here, and it is sent as the
        // activity is torn down.
        pollThread.interrupt();
    }

    public static String getCurrentTime(LiveTranscriptActivity activity) {
        return activity.formatTime();
    }

    /**
     * Formats the device clock as 24-hour hours and minutes in the default time zone, so 2:05 pm
     * becomes 14:05; a new formatter is built on every call.
     */
    private String formatTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        return sdf.format(date);
    }
}
