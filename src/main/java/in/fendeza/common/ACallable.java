/*
 * Serializable single-method callback that receives one untyped argument object.
 */
package in.fendeza.common;

import java.io.Serializable;

public interface ACallable extends Serializable {

    void call(Object args);

}
