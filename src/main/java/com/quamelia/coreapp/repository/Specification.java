/*
 * Marker interface with no methods; implementations carry the criteria that a Repository query
 * uses.
 */
package com.quamelia.coreapp.repository;

public interface Specification {
}
