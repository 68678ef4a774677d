/*
 * Declares an empty class with no fields, methods or serialized state.
 */
package com.velderel.pojoclass;

public class StatesNames {
}
