/*
 * Gson-mapped model of a single game. JSON keys "_id" and "playAddrs" map to id and playAddr. cid,
 * the text-live status fields, the start/end display strings and the reminder state sit alongside
 * the server data. Most String setters ignore null, so defaults and earlier values survive partial
 * updates. equals compares id, name and start, while hashCode uses id only.
 */
package com.lorvenex.game;

import com.google.gson.annotations.SerializedName;
import com.lorvenex.StringUtils;

import java.util.ArrayList;

public class Game {
	/**
	 * id, name and league default to "", so a game built without them still returns non-null
	 * values.
	 */
	@SerializedName("_id")
	protected String id = "";
	protected String name = "";
	protected String league = "";
	protected Long start;
	protected Long end;
	protected Boolean significant;
	protected String teamA;
	protected String teamB;
	protected int rank;
	protected String textLive;
	@SerializedName("playAddrs")
	protected ArrayList<PlayAddr> playAddr;
	
	//对应文字直播的cid和status和url
	protected String cid;
	protected String textLiveStatus;
	protected Boolean textLiveReady;
	protected String textLivePage;

	protected String startString;
	protected String endString;
	protected boolean isRemind;
	protected int alarmCount;

	/**
	 * Copies only the server-side fields; cid, text-live status, display strings, isRemind and
	 * alarmCount keep their defaults. playAddr is shared by reference, not copied. A null argument
	 * yields a game with only the defaults.
	 */
	public Game(Game game) {
		super();
		
		if(game!=null){
			this.id = game.id;
			this.name = game.name;
			this.league = game.league;
			this.start = game.start;
			this.end = game.end;
			this.significant = game.significant;
			this.teamA = game.teamA;
			this.teamB = game.teamB;
			this.rank = game.rank;
			this.textLive = game.textLive;
			this.playAddr = game.playAddr;
		}	
	}

	public Game() {}
	
	public String getStartString() {
		return startString;
	}
	public void setStartString(String startString) {
		if(startString != null)
		this.startString = startString;
	}
	public String getEndString() {
		return endString;
	}
	public void setEndString(String endString) {
		if(endString != null)
		this.endString = endString;
	}
	
	/**
	 * Reads the same field as getTextLive, but its setter skips null while setTextLive accepts it.
	 */
	public String gettextLive() {
		return textLive;
	}
	public void settextLive(String textLive) {		
		if (textLive != null)
			this.textLive = textLive;
	}

		
	public int getRank() {
			return rank;
	}
	public void setRank(int rank) {
		this.rank = rank;
    }
	
	public ArrayList<PlayAddr> getPlayAddr() {
		return playAddr;
	}
	public void setPlayAddr(ArrayList<PlayAddr> playAddr) {
		if(playAddr != null)
		this.playAddr = playAddr;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		if(id != null)
		this.id = id;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		if(name != null)
		this.name = name;
	}
	public String getLeague() {
		return league;
	}
	public void setLeague(String league) {
		if(league != null)
		this.league = league;
	}
	public Long getStart() {
		return start;
	}
	public void setStart(Long start) {
		this.start = start;
	}
	public Long getEnd() {
		return end;
	}
	public void setEnd(Long end) {
		this.end = end;
	}
	public boolean getSignificant() {
		// A game sent without the field is not a hot one.
		return significant != null && significant;
	}
	/**
	 * The Boolean overload can store null, which getSignificant reports as false. The boolean
	 * overload autoboxes.
	 */
	public void setSignificant(Boolean significant) {
		this.significant = significant;
	}
	public void setSignificant(boolean significant) {
		this.significant = significant;
	}
	public String getTeamA() {
		return teamA;
	}
	public void setTeamA(String teamA) {
		if(teamA != null)
		this.teamA = teamA;
	}
	public String getTeamB() {
		return teamB;
	}
	public void setTeamB(String teamB) {
		if(teamB != null)
		this.teamB = teamB;
	}

	public String getTextLive() {
		return textLive;
	}

	public void setTextLive(String textLive) {
		this.textLive = textLive;
	}
	
	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getTextLiveStatus() {
		return textLiveStatus;
	}

	public void setTextLiveStatus(String textLiveStatus) {
		this.textLiveStatus = textLiveStatus;
	}

	public Boolean getTextLiveReady() {
		return textLiveReady;
	}

	public void setTextLiveReady(Boolean textLiveReady) {
		this.textLiveReady = textLiveReady;
	}

	public String getTextLivePage() {
		return textLivePage;
	}

	public void setTextLivePage(String textLivePage) {
		this.textLivePage = textLivePage;
	}

	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof Game)) {
			return false;
		}
		Game other = (Game) obj;
		return (!StringUtils.notEquals(this.id, other.getId()) && !StringUtils
				.notEquals(this.name, other.getName()))
				&& (this.getStart() == null ? other.getStart() == null
						: this.getStart().equals(other.getStart()));
	}

	@Override
	public int hashCode() {
		return id == null ? 0 : id.hashCode();
	}

	public boolean isRemind() {
		return isRemind;
	}

	public void setRemind(boolean isRemind) {
		this.isRemind = isRemind;
	}

	public int getAlarmCount() {
		return alarmCount;
	}

	public void setAlarmCount(int alarmCount) {
		this.alarmCount = alarmCount;
	}

	@Override
	public String toString() {
		return "Game [id=" + id + ", name=" + name + ", start=" + start
				+ ", startString=" + startString + "]";
	}
	
	
}
