/*
 * Declares an empty final class with no fields or methods.
 */
package com.melribex.voca;

public final class ResourcesStub {
}
