// Stand-in for the Amazon ads SDK type of the same name: an ad that a listener hears about.
package com.amazon.device.ads;

public interface Ad {
}
