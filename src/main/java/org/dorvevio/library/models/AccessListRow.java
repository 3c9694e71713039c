/*
 * Wraps one primary-key value of any type; SQLBuilder reads only the list size.
 */
package org.dorvevio.library.models;

public record AccessListRow(Object primaryKeyValue) {
}
