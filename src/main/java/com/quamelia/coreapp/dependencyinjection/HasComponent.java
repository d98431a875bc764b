package com.quamelia.coreapp.dependencyinjection;

/**
 * Implemented by the activities that hold a Dagger component, so that their fragments can reach
 * it.
 */
public interface HasComponent<C> {
    C getComponent();
}
