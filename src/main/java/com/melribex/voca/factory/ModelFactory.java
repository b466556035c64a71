/*
 * Builds the given TimestampedValue class by reflection and stamps it with the current time; any
 * failure prints the stack trace and returns null.
 */
package com.melribex.voca.factory;

import com.melribex.voca.model.TimestampedValue;

import java.sql.Date;

public class ModelFactory {

	public static TimestampedValue create(Class clz) {
		TimestampedValue ret = null;
		try {
			ret = (TimestampedValue) clz.newInstance();
			ret.setDate(new Date(System.currentTimeMillis()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
}
