/*
 * Declares an empty class with no members.
 */
package com.zaldelia.coursepatriarch.utils;

public class Sleep {}
