/*
 * One transcript line made of team, content and time strings; this class sets them only in its
 * constructor and then only reads them.
 */
package com.lorvenex.game;

public class LiveTranscript {
	protected String team;
	protected String content;
	protected String time;

	public LiveTranscript(String team, String content, String time) {
		this.team = team;
		this.content = content;
		this.time = time;
	}

	public String getTeam() {
		return team;
	}

	public String getContent() {
		return content;
	}

	public String getTime() {
		return time;
	}
}
