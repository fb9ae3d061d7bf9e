/*
 * Empty generic Serializable base for entries such as Satellite.all.
 */
package app.location2;

import java.io.Serializable;

public abstract class SerialBase<T> implements Serializable {
}
