/*
 * Declares an empty class with no members or behaviour.
 */
package com.pelrolio.logincomponent;

public class WBShareActivity {
}
