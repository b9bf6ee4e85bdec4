/*
 * Exposes MainActivity's ad and analytics behaviour under the class name Main.
 */
package com.calmeto.eastereggsse;

public class Main extends MainActivity {
}
