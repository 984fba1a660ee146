/* Stand-in for Play services' internal mapper of failed statuses to exceptions, handed to GoogleApi. */
package com.google.android.gms.internal;

public class aay {
}
