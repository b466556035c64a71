/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.melribex.voca.view.adapters;

class UnusedPlaceholder
{
}
