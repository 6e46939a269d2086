/*
 * Empty public class that declares no fields, constructors or methods.
 */
package com.galvezo.centreweighmentweb;

public class DataBindingTriggerClass {
}
