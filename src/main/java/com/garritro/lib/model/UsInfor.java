/*
 * User profile snapshot holding nickname, icon, level, score, sign-in state, baby name, dates, and
 * gestation height and weight. Flags stored as ints are exposed as booleans that are true only for
 * the value 1, and most fields have getters only.
 */
package com.garritro.lib.model;

public class UsInfor {
	private int level;
	private String backico;
	private String unickname;
	private String uicon;
	private String expected_date;
	private String birthday;
	private String babyname;
	private int score;
	private int addscore;
	private int signday;
	private int issign;
	private int isgestation;
	private int prematureOpen;
	private float gestationHeight;
	private float gestationWeight;

	public int getAddscore() {
		return addscore;
	}

	public String getBabyname() {
		return babyname;
	}

	public String getBackico() {
		return backico;
	}

	public String getBirthday() {
		return birthday;
	}

	public String getExpectedDate() {
		return expected_date;
	}

	public float getGestationHeight() {
		return gestationHeight;
	}

	public float getGestationWeight() {
		return gestationWeight;
	}

	public boolean getIssign() {
		// Any value other than 1, such as 2 or -1, reads as false.
		return 1 == issign;
	}

	public int getLevel() {
		return level;
	}

	public boolean getPrematureOpen() {
		return 1 == prematureOpen;
	}

	public int getScore() {
		return score;
	}

	public int getSignday() {
		return signday;
	}

	public int getStatus() {
		// Returns the raw isgestation int rather than a boolean, unlike the other int flags.
		return isgestation;
	}

	public String getUicon() {
		return uicon;
	}

	public String getUnickname() {
		return unickname;
	}

	public void setGestationHeight(float gestationHeight) {
		this.gestationHeight = gestationHeight;
	}

	public void setGestationWeight(float gestationWeight) {
		this.gestationWeight = gestationWeight;
	}

	public void setIsSign(boolean isSign) {
		// Stores true as 1 and false as 0, matching the test in getIssign.
		this.issign = isSign ? 1 : 0;
	}

	public void setPrematureOpen(int prematureOpen) {
		// Takes the raw int, so a stored 2 reads as false from getPrematureOpen.
		this.prematureOpen = prematureOpen;
	}

}
