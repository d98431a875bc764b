/*
 * Converts From objects into To, either fully, into an existing target, or at lighter depths.
 */
package com.quamelia.coreapp.repository;

public interface Mapper<From, To> {

    To map(From source);

    To map(From from, To to);

    To mapOneLevel(From source);

    To mapTwoLevelsLight(From source);

    To mapLight(From source);
}
