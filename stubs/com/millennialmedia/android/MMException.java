// Stand-in for the Millennial Media SDK type of the same name: why a request failed.
package com.millennialmedia.android;

public class MMException extends Exception {
}
