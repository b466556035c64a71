/*
 * Names which step a result toast reports: posting the tweet or signing in.
 */
package com.melribex.voca.services.twitter.auth;

enum TwitterOperation {
	TWITTER_POST,
	TWITTER_LOGIN
}
