/*
 * Empty marker interface that DatabaseHelper implements without gaining any members from it.
 */
package com.melribex.voca.database;

public interface Database {

}
