package eu.valsaren.base.algorithm;

import eu.valsaren.observables.IObservable;

/**
 * An algorithm family.
 */
public interface IFamily {

    /**
     * The states a family can be switched to.
     */
    public enum State {
    }

    /**
     * Switches the family to {@code state}.
     *
     * @param state the new state
     */
    public void switchState(State state);

    /**
     * Returns the current measurement of {@code observable}.
     *
     * @param observable the observable
     * @return the measurement, or null if none is available
     */
    public Double getMeasurement(IObservable observable);

}
