/*
 * Empty class that exists only to be referenced from this package.
 */
package com.galriria.life;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {
}
