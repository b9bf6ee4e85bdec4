// Stand-in for the Amazon ads SDK type of the same name: what a loaded ad is.
package com.amazon.device.ads;

public class AdProperties {
}
