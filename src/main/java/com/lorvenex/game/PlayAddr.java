/*
 * Carries one play source (name, type, url, speed) between activities as a Parcelable, and orders
 * sources by speed through compareTo. writeToParcel and CREATOR must handle the four fields in the
 * same order.
 */
package com.lorvenex.game;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One play source of a game. Sorted fastest first, so the first shown is the recommended one.
 */
public class PlayAddr implements Parcelable, Comparable<PlayAddr> {
	protected String name;
	protected String type;
	protected String url;
	protected int speed;

	public static final Parcelable.Creator<PlayAddr> CREATOR = new Parcelable.Creator<PlayAddr>() {
		public PlayAddr createFromParcel(Parcel in) {
			PlayAddr addr = new PlayAddr();
			// Reads the fields in writeToParcel's order: name, type, url, speed. Changing one side
			// alone shifts every field after it.
			addr.name = in.readString();
			addr.type = in.readString();
			addr.url = in.readString();
			addr.speed = in.readInt();
			return addr;
		}

		public PlayAddr[] newArray(int size) {
			return new PlayAddr[size];
		}
	};

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	public int getSpeed() {
		return speed;
	}

	@Override
	public int compareTo(PlayAddr other) {
		// Higher speed sorts first. Comparing a source of speed 5 with one of speed 9 gives 9 - 5
		// = 4, so the 5 is placed after the 9.
		return other.speed - speed;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(name);
		dest.writeString(type);
		dest.writeString(url);
		dest.writeInt(speed);
	}
}
