package eu.valsaren.observables;

/**
 * Something that can be measured.
 */
public interface IObservable {
}
