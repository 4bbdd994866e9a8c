/*
 * An empty interface with no members, so it adds no behaviour.
 */
package com.evnolia;

public interface Placeholder {
}
