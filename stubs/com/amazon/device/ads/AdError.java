// Stand-in for the Amazon ads SDK type of the same name: why a load failed.
package com.amazon.device.ads;

public class AdError {
}
