/*
 * Empty abstract base class that Session extends.
 */
package com.melribex.voca.session;

public abstract class BaseSession {

}
