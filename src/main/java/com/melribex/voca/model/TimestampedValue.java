/*
 * Plain holder that pairs an int value with a java.sql.Date; ModelFactory sets the date when it
 * creates one.
 */
package com.melribex.voca.model;

import java.sql.Date;

public class TimestampedValue implements Timestamped {

	private int value;
	
	private Date date;

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public Date getDate() {
		return date;
	}

	public void setDate(Date date) {
		this.date = date;
	}
	
	

	
}
