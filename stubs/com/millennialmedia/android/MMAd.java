// Stand-in for the Millennial Media SDK type of the same name: an ad that a listener hears about.
package com.millennialmedia.android;

public interface MMAd {
}
