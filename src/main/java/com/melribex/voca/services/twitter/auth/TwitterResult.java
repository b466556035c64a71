/*
 * Outcomes that showResultToast maps to a message; CANCELLED has no message there.
 */
package com.melribex.voca.services.twitter.auth;

enum TwitterResult {
	SUCCESS,
	DUPLICATE,
	FAILED,
	CANCELLED
}
