package com.melribex.voca.services.twitter.auth;

/**
 * An empty class that declares no fields or methods.
 */
class AuthPlaceholder {
}
