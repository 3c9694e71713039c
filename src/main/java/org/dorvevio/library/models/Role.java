/*
 * Carries a role name as a single string value.
 */
package org.dorvevio.library.models;

public record Role(String name) {
}
